/*
 * Hands a loaded Resource's list to a RecyclerView's ListAdapter; every other state leaves the
 * shown list as it was.
 */
package common

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.model.Status
import resource.Resource

object RecyclerViewBindingAdapters {
    /** A loaded list goes to the list's adapter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setResource(recyclerView: RecyclerView, resource: Resource<*>?) {
        // Returns without effect when the view has no ListAdapter.
        val adapter = recyclerView.adapter as? ListAdapter<Any, *> ?: return
        if (resource?.status == Status.SUCCESS) {
            adapter.submitList(resource.data as? List<Any>)
        }
    }
}
