package toolbar

import androidx.compose.runtime.Composable
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar

/** The top bar with the screen's title and a back button. */
@Composable
fun BackTopBar(text: String, onBack: () -> Unit) = TopBar(text, onBack)
