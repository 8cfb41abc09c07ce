package br.com.velrerix.presentation.paymentnew.fragments

/** What is paid for: the donation type, its name and the least and most a donation of it may be (0: no most). */
data class PaymentArgs(val donationTypeId: Int, val title: String, val minValue: Double, val maxValue: Double)
