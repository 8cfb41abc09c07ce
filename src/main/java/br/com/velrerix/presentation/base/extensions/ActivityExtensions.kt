/*
 * Swaps the fragment in an activity's container through the support fragment manager.
 */
package br.com.velrerix.presentation.base.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean = false
) {
    val fragmentTransaction = this.supportFragmentManager.beginTransaction()
    // The back stack entry is added only when asked for and is named with the fragment's tag, so
    // popping it reverses this replace.
    if (addToBackStack) {
        fragmentTransaction.addToBackStack(tag)
    }
    fragmentTransaction.replace(containerId, fragment, tag)
    fragmentTransaction.commit()
}
