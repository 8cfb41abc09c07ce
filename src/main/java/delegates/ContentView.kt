package delegates

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The activity's content view and its binding, made from the layout on first use. */
fun <T : ViewDataBinding> Activity.contentView(layoutId: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { DataBindingUtil.setContentView<T>(this, layoutId) }
