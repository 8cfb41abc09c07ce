package br.com.velrerix.presentation.kids.screens.qr_code.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A kid on the QR code screen: name, photo, the classroom (room) and its hours, and both resources. */
@Parcelize
data class KidCardUI(
    val name: String? = null,
    val photo: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val room: String? = null,
    val kidResource: String? = null,
    val lessonResource: String? = null,
) : Parcelable
