/*
 * ImageView helpers that load a URL through Glide with the given disk cache strategy and a
 * cross-fade, and skip Glide when the URL is null or blank.
 */
package br.com.velrerix.presentation.base.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.appcompat.content.res.AppCompatResources

fun ImageView.loadImageWithFallback(
    url: String?,
    @DrawableRes fallbackResId: Int,
    cacheStrategy: DiskCacheStrategy
) {
    // A null or blank URL shows the fallback drawable right away, without starting a Glide
    // request.
    if (url.isNullOrBlank()) {
        this.setImageDrawable(AppCompatResources.getDrawable(this.context, fallbackResId))
    } else {
        // The fallback also serves as the placeholder while loading and as the error image if
        // loading fails.
        Glide.with(this.context)
            .load(url)
            .placeholder(fallbackResId)
            .error(fallbackResId)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun ImageView.loadImage(
    url: String?,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) {
    // With no fallback here, a null or blank URL clears whatever drawable the view was showing.
    if (url.isNullOrBlank()) {
        this.setImageDrawable(null)
    } else {
        Glide.with(this.context)
            .load(url)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}
