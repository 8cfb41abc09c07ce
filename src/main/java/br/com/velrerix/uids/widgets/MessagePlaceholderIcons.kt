/*
 * icon draws the default warning icon with a null content description, so accessibility services
 * skip it.
 */
package br.com.velrerix.uids.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons shown over placeholder messages. */
object MessagePlaceholderIcons {
    @Composable
    fun icon() = Icon(Icons.Default.Warning, contentDescription = null)
}
