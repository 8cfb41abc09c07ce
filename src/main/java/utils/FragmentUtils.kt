/*
 * Shows fragments in R.id.fragment_container, either stacked on top of what is there with add or
 * in its place with replace.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** Puts a screen's fragment in the fragment container of layout/base_layout. */
object FragmentUtils {
    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, tag: String) {
        // commit() is asynchronous and throws if the state has already been saved. The tag lets
        // findFragmentByTag find the fragment later.
        manager.beginTransaction().add(R.id.fragment_container, fragment, tag).commit()
    }

    /** Replaces whatever the container shows. */
    @JvmStatic
    fun showFragment(manager: FragmentManager, fragment: Fragment, tag: String) {
        manager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit()
    }
}
