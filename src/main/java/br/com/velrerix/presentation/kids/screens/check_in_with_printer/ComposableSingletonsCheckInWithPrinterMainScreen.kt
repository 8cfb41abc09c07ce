package br.com.velrerix.presentation.kids.screens.check_in_with_printer

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon

// Shared composable pieces of the check-in with printer screen.
internal object ComposableSingletonsCheckInWithPrinterMainScreenKt {
    // Error icon shown when the check-in fails.
    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_error),
            null,
            Modifier.size(48.dp),
            colorResource(R.color.error)
        )
    }

    // Success icon shown when the check-in succeeds.
    val lambda2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_success),
            null,
            Modifier.size(48.dp),
            colorResource(R.color.success)
        )
    }

    // Header item with the printer icon, title and subtitle.
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        TitleWithIcon(
            icon = R.drawable.ic_printer,
            iconSize = 24.dp,
            firstTitle = stringResource(R.string.kids_check_in_with_printer_title),
            firstSubtitle = stringResource(R.string.kids_check_in_with_printer_subtitle)
        )
    }
}
