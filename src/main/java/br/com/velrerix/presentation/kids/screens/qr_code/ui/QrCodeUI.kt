/*
 * Parcelable state for the kids QR code screen: the code to encode, the kids' cards and the screen
 * texts. Every field has a default, so QrCodeUI() gives an empty check-in state.
 */
package br.com.velrerix.presentation.kids.screens.qr_code.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class QrCodeUI(
    public val code: String = "",
    public val cardsUI: List<KidCardUI> = emptyList(),
    public val title: String = "",
    public val subtitle: String = "",
    public val qrCodeTitle: String = "",
    public val dialogTitle: String = "",
    public val dialogText: String = "",
    public val toolbarTitle: String = "",
    public val isCheckIn: Boolean = true
) : Parcelable
