/*
 * Turns a code string into a 750 by 750 QR bitmap usable in Compose, and builds a capitalized "day
 * of week, date" label for today; neither method keeps state.
 */
package br.com.velrerix.presentation.kids.screens.qr_code

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import net.glxn.qrgen.android.QRCode
import app.util.DateFormatter
import java.time.LocalDate
import java.util.Locale

public class QrCodeViewModel : ViewModel() {
    fun createQrCodeImage(code: String): ImageBitmap =
        QRCode.from(code)
            .withSize(750, 750)
            .bitmap()
            .asImageBitmap()

    fun formatTodayDate(context: Context): String =
        LocalDate.now().let {
            "${DateFormatter.formatDayOfWeek(it)}, ${DateFormatter.formatDate(it.toString(), context)}"
        }.replaceFirstChar {
            // Only the first character changes: "monday, ..." becomes "Monday, ...", and a start
            // that is already uppercase is kept.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
}
