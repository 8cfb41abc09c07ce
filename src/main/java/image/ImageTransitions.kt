/*
 * Gives Glide a cross-fade transition; each call builds new options.
 */
package image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The transition images fade in with. */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
