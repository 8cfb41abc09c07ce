/*
 * Static setters for views: visibility from a flag, a button's icon from a drawable resource, and
 * a view's selected state.
 */
package common

import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

object ViewBindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // False hides the view with GONE, so it takes no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setIcon(button: MaterialButton, @DrawableRes icon: Int) {
        button.setIconResource(icon)
    }

    @JvmStatic
    fun setFlag(view: View, flag: Boolean) {
        view.isSelected = flag
    }
}
