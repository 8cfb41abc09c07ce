package br.com.velrerix.presentation.kids.screens.check_in_with_printer.ui

import android.os.Parcelable
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI
import kotlinx.parcelize.Parcelize

/** The kids to check in at a printer: their cards, and each kid's resource with its classroom's. */
@Parcelize
data class PrinterUI(val cards: List<KidCardUI>, val tags: Map<String, String>) : Parcelable

/** The printer check-in's two views: the kids, and the reader of the printer's QR code. */
enum class PrinterScreens { Main, QrCodeReader }
