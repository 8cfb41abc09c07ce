/*
 * Holds one composable lambda with a LazyItemScope receiver that draws the kids term header. The
 * header is a bold 24sp title in the theme's primary colour, then 24dp of space, a full-width
 * divider and 16dp more space. Because it is a field of a singleton object, every list that uses
 * it shares the same lambda instance.
 */
package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Suppress("ktlint:standard:max-line-length")
internal object ComposableSingletonsKidTermPageKt {
    /**
     * The LazyItemScope receiver means this can only run inside an item slot of a lazy list. The
     * divider's colour is the current theme's onSurface at 0.2 alpha, so it follows the theme.
     */
    val kidTermPageLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.kids_term_title),
            color = MaterialTheme.colors.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
