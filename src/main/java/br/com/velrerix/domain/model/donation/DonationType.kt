package br.com.velrerix.domain.model.donation

/** Something the church takes donations for (its tithe, an offering, a project); highlighted ones are shown first. */
data class DonationType(
    val id: Int,
    val name: String,
    val image: String?,
    val highlight: Boolean,
    val minValue: Double,
    val maxValue: Double,
    val billet: Boolean,
    val creditCard: Boolean,
    val pix: Boolean,
    val installments: Int,
) : java.io.Serializable

/** A bank account of the church that members can deposit donations in. */
data class BankAccount(val bank: String, val agency: String, val account: String, val holder: String)

/** What the donation screen offers: highlighted types, the other projects and the church's bank accounts. */
data class DonationOptions(
    val highlights: List<DonationType>,
    val projects: List<DonationType>,
    val bankAccounts: List<BankAccount>,
)

/** A donation made: its payment, the billet digits or PIX code to pay it, or what a card needs to authenticate. */
data class DonationPayment(
    val id: Long,
    val payment: app.payment.model.Payment,
    val digits: String?,
    val pixCode: String?,
    val threeDSecure: g6.ThreeDSecure?,
)

/** A donation in the member's report: once or each month on a day. */
data class DonationReportItem(
    val typeName: String,
    val value: br.com.velrerix.domain.model.currency.Money,
    val payment: app.payment.model.Payment,
    val monthlyDay: Int?,
)
