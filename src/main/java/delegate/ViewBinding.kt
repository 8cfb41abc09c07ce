package delegate

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The activity's content: the layout set and bound on first use (from onCreate on). */
fun <T : ViewDataBinding> AppCompatActivity.viewBinding(layoutId: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { DataBindingUtil.setContentView<T>(this, layoutId) }
