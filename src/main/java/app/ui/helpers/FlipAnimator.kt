/*
 * Turns a two-sided view pair over in 3D by running flip_out on the visible face and flip_in on
 * the other at the same time. showBack and showFront only choose which view goes out. Both go
 * through flip, which drops both elevations to zero for the turn, then hides the outgoing view and
 * restores elevation when the incoming animation ends.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show

class FlipAnimator(private val backView: View, private val frontView: View) {
    fun showBack(context: Context) {
        flip(context, frontView, backView)
    }

    fun showFront(context: Context) {
        flip(context, backView, frontView)
    }

    private fun flip(context: Context, outView: View, inView: View) {
        // The saved value comes from outView and is later applied to both views, so after a flip
        // they share one elevation.
        val elevation = outView.elevation

        // With elevation at zero, neither view casts a shadow while it rotates.
        outView.elevation = 0f
        inView.elevation = 0f

        // The incoming view is shown first; the flip_in animator rotates it into place.
        inView.show()
        // Camera distance grows with screen density so rotation looks the same across screens: on
        // a 2.0-density screen it is 8000 × 2.0 = 16000. A small distance makes the rotated view
        // look distorted.
        val scale = context.resources.displayMetrics.density * 8000
        inView.cameraDistance = scale
        outView.cameraDistance = scale

        val outAnim =
            AnimatorInflater.loadAnimator(context, R.animator.flip_out)
        outAnim.setTarget(outView)
        val inAnim =
            AnimatorInflater.loadAnimator(context, R.animator.flip_in)
        inAnim.setTarget(inView)
        outAnim.start()
        inAnim.start()

        // The listener is registered after start, which works because start returns while the
        // animator is still running. A cancel also reaches onAnimationEnd.
        inAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // outView is hidden at the end so only the incoming face stays visible afterwards.
                outView.hide()

                outView.elevation = elevation
                inView.elevation = elevation
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
