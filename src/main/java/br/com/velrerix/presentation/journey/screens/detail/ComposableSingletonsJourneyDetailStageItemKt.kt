/*
 * Holds two identical composable lambdas, each drawing the filled check icon tinted with the
 * theme's onPrimary color, kept as object properties so callers reuse the same instances.
 */
package br.com.velrerix.presentation.journey.screens.detail

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable

internal object ComposableSingletonsJourneyDetailStageItemKt {
  /**
   * A null content description marks the icon as decorative, so accessibility services skip it.
   */
  public val lambda_1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = MaterialTheme.colors.onPrimary,
    )
  }

  public val lambda_2: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = MaterialTheme.colors.onPrimary,
    )
  }
}
