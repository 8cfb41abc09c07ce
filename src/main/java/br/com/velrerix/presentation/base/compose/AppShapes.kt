package br.com.velrerix.presentation.base.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.unit.dp

/** The app's text styles: Material's. */
val typography = Typography()

/** The app's shapes: rounded corners, smaller for small components. */
object AppShapes {
    val shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp),
    )
}
