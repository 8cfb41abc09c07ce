/*
 * Holds a mini button's drawable resource id, its label text and its click action.
 */
package br.com.velrerix.presentation.base.compose.widgets.multi_fab

class MultiFabItem(
    val icon: Int,
    val label: String,
    val action: () -> Unit
)
