package br.com.velrerix.presentation.journey.screens.detail

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import v.k_2

/**
 * Both lambdas build the same icon with no content description, so screen readers skip it; the
 * surrounding item must carry any spoken label.
 */
internal object ComposableSingletonsJourneyDetailStageItemKt {
  public val lambda_1: @Composable () -> Unit = {
    Icon(
        imageVector = k_2.a(u.a_2.a.a()),
        contentDescription = null,
        tint = MaterialTheme.colors.i(),
    )
  }

  public val lambda_2: @Composable () -> Unit = {
    Icon(
        imageVector = k_2.a(u.a_2.a.a()),
        contentDescription = null,
        tint = MaterialTheme.colors.i(),
    )
  }
}
