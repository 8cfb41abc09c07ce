/*
 * Compose loading views: a centered spinner that fills its space, and a blocking dialog with a
 * spinner and a message.
 */
package loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A spinner in the middle of the space. */
@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** While [show], a dialog with a spinner and [text] stands over the screen. */
@Composable
fun LoadingBoundary(show: Boolean, text: String) {
    // Returning early takes the dialog out of composition, so switching show to false closes it.
    if (!show) return
    // The empty dismiss handler means back presses and outside taps do not close the dialog. Only
    // show turning false removes it.
    Dialog(onDismissRequest = {}) {
        Surface {
            // The row has 24dp of padding and 16dp between the spinner and the text, and both are
            // centered on the row's height.
            Row(Modifier.padding(24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator()
                Text(text)
            }
        }
    }
}
