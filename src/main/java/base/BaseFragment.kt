/*
 * Fragment base whose inflateLayout inflates without attaching to the container and keeps the view
 * in rootView.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The base of the app's older fragments. */
open class BaseFragment : Fragment() {
    /** The view inflated by [inflateLayout]. */
    lateinit var rootView: View

    /**
     * Reading rootView before this runs throws.
     */
    fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, layout: Int): View =
        inflater.inflate(layout, container, false).also { rootView = it }
}
