package feedback

import androidx.compose.runtime.Composable
import br.com.velrerix.presentation.journey.screens.home.components.ScreenMessage

/** A message with a button to try again. */
@Composable
fun ErrorMessage(errorMsg: String, errorButtonText: String, onErrorButtonClick: () -> Unit) =
    ScreenMessage(errorMsg, errorButtonText, onErrorButtonClick)
