package progressbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bar filled to [progress], from 0 to 1. */
@Composable
fun LinearProgressBar(progress: Float) = LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
