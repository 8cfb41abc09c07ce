package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import graphics.DrawableUtils

/** The drawable tinted with the colour. */
fun Context.loadDrawable(drawableRes: Int, colorRes: Int): Drawable = DrawableUtils.getTintedDrawable(this, drawableRes, colorRes)
