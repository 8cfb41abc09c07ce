package errorcontent

import androidx.compose.runtime.Composable
import br.com.velrerix.presentation.journey.screens.home.components.ScreenMessage

/** A message with a button to try again. */
@Composable
fun JourneyErrorContent(title: String, btnText: String, onButtonClick: () -> Unit) = ScreenMessage(title, btnText, onButtonClick)
