/*
 * Composables for a centred message screen. MessagePlaceholder stacks an optional icon, the text
 * and optional extra content in a column that fills the space. ErrorPlaceholder only supplies the
 * load-error string as the default message and passes everything to MessagePlaceholder.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** A message in the middle of the space, under its [icon], above more [content]. */
@Composable
fun MessagePlaceholder(message: String, icon: @Composable () -> Unit = {}, content: @Composable () -> Unit = {}) {
    // Fills the parent with 24dp padding; spacedBy with CenterVertically puts 8dp between children
    // and centres the whole group vertically.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The slots default to empty lambdas, which emit no child, so an absent icon or content
        // adds no gap.
        icon()
        Text(message, textAlign = TextAlign.Center)
        content()
    }
}

/** The message that something could not be loaded. */
@Composable
fun ErrorPlaceholder(
    message: String = stringResource(R.string.small_groups_msg_load_error),
    icon: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) = MessagePlaceholder(message, icon, content)
