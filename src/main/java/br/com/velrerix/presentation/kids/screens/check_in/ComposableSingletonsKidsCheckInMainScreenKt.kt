/*
 * Holds six fixed composable lambdas as object properties, so each is created once and the same
 * instance is reused wherever it is passed. Two show text labels in a row scope, two show padded
 * icon headers for lazy list items, and two show tinted status icons. None take arguments; all
 * text, drawables and colors are read from resources during composition, so they follow
 * configuration changes.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon

internal object ComposableSingletonsKidsCheckInMainScreenKt {
  // Button content: "with reservation" label
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.kids_with_reservation_label)
    )
  }

  // Button content: "without reservation" label
  val lambda2: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.kids_without_reservation_label)
    )
  }

  /**
   * The LazyItemScope receiver means this fits only where lazy list item content is expected, such
   * as item { }.
   */
  val lambda3: @Composable LazyItemScope.() -> Unit = {
    TitleWithIcon(
      modifier = Modifier.padding(vertical = 16.dp),
      icon = R.drawable.ic_checkin,
      iconSize = 24.dp,
      firstTitle = stringResource(R.string.kids_check_in_with_reservation_title),
      firstSubtitle = stringResource(R.string.kids_check_in_with_reservation_subtitle)
    )
  }

  /**
   * Same icon, size and padding as lambda3; only the string resources differ.
   */
  val lambda4: @Composable LazyItemScope.() -> Unit = {
    TitleWithIcon(
      modifier = Modifier.padding(vertical = 16.dp),
      icon = R.drawable.ic_checkin,
      iconSize = 24.dp,
      firstTitle = stringResource(R.string.kids_check_in_without_reservation_title),
      firstSubtitle = stringResource(R.string.kids_check_in_without_reservation_text)
    )
  }

  /**
   * A null contentDescription makes screen readers skip this icon, so nearby text must carry its
   * meaning.
   */
  val lambda5: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_warning),
      contentDescription = null,
      tint = colorResource(R.color.warning)
    )
  }

  /**
   * Matches lambda5 but uses the success drawable and color.
   */
  val lambda6: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_success),
      contentDescription = null,
      tint = colorResource(R.color.success)
    )
  }
}
