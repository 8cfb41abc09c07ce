/*
 * Full-width Material card with the theme's medium shape, wrapping a form section.
 */
package br.com.velrerix.presentation.base.compose.widgets.form_surface_card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card holding a group of a form's fields. */
@Composable
fun FormCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The caller's modifier comes first, then the full-width fill.
    Card(modifier = modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, content = content)
}
