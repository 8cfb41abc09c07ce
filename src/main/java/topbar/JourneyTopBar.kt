package topbar

import androidx.compose.runtime.Composable
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar

/** The top bar with the screen's title and a back button. */
@Composable
fun JourneyTopBar(title: String, onBackClick: () -> Unit) = TopBar(title, onBackClick)
