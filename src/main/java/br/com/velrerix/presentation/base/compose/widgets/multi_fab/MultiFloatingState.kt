package br.com.velrerix.presentation.base.compose.widgets.multi_fab

/** Whether the floating button's menu is open. */
enum class MultiFloatingState { Expanded, Collapsed }
