/*
 * Provides a delegate that sets the activity's content from a layout on first read, then returns
 * the cached binding.
 */
package delegates

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Property delegates that give a screen the binding of its layout, set as its content on first use. */
object BindingDelegates {

    fun <T : ViewDataBinding> dataBinding(layoutId: Int): ReadOnlyProperty<Activity, T> = object : ReadOnlyProperty<Activity, T> {
        // Each dataBinding call has its own cache, so each property binds once.
        private var binding: T? = null

        override fun getValue(thisRef: Activity, property: KProperty<*>): T =
            binding ?: DataBindingUtil.setContentView<T>(thisRef, layoutId).also { binding = it }
    }
}
