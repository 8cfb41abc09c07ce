/*
 * Shows one restriction field's free text in a titled CustomCard, preceded by an 8 dp gap, or
 * emits nothing when the text is null or empty.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velrerix.presentation.kids.screens.detail.widget.CustomCard

@Composable
fun KidsRestrictionsDetailCard(
    modifier: Modifier = Modifier,
    title: String,
    content: String?,
) {
    // The spacer sits inside the check, so hidden fields leave no gap. Whitespace-only text still
    // renders a card.
    if (!content.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))

        CustomCard(
            title = title,
            content = {
                Text(
                    text = content,
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 18.sp,
                )
            },
        )
    }
}
