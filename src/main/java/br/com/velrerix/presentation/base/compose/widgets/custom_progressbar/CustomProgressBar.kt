package br.com.velrerix.presentation.base.compose.widgets.custom_progressbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A bar filled to [percentage] of 100; none counts as 0. */
@Composable
fun CustomProgressBar(percentage: Int?) = LinearProgressIndicator((percentage ?: 0) / 100f, Modifier.fillMaxWidth())
