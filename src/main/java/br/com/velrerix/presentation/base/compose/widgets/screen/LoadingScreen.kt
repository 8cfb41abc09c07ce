/*
 * Full-screen loading state: a primary-coloured spinner centred above a caption, which defaults to
 * the app's loading string.
 */
package br.com.velrerix.presentation.base.compose.widgets.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** The whole area taken by a spinner and what is loading. */
@Composable
fun LoadingScreen(text: String = stringResource(R.string.loading)) {
    // Fills the available space and centres both children on both axes.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = MaterialTheme.colors.primary)
        // The top padding puts 16 dp between the spinner and the caption.
        Text(text = text, modifier = Modifier.padding(top = 16.dp))
    }
}
