/*
 * Supplies zero or one loading row, which fills the list for FULL or fits its content for BOTTOM.
 * Each public call goes through setLoadingType, which compares the old and new type and sends a
 * remove, insert or change at position 0. getItemCount reads the same field, so the field is
 * updated before each notify.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.LoadStateItemBinding as LoadingStateBinding

class LoadingStateAdapter : RecyclerView.Adapter<LoadingStateAdapter.ViewHolder>() {

    private var loadingType: LoadingType = LoadingType.NONE

    fun showFullLoading() {
        setLoadingType(LoadingType.FULL)
    }

    fun showBottomLoading() {
        setLoadingType(LoadingType.BOTTOM)
    }

    fun hideLoading() {
        setLoadingType(LoadingType.NONE)
    }

    private fun setLoadingType(loadingType: LoadingType) {
        // Repeated calls with the same type send no notification.
        if (this.loadingType == loadingType) return

        if (loadingType == LoadingType.NONE) {
            this.loadingType = loadingType
            notifyItemRemoved(0)
        } else if (this.loadingType == LoadingType.NONE) {
            this.loadingType = loadingType
            notifyItemInserted(0)
        } else {
            this.loadingType = loadingType
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int = if (loadingType != LoadingType.NONE) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(loadingType)
    }

    class ViewHolder(private val binding: LoadingStateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(loadingType: LoadingType) {
            // Height is reset on every bind because a recycled holder may have been laid out for
            // the other type.
            binding.container.layoutParams = binding.container.layoutParams.apply {
                height = if (loadingType == LoadingType.FULL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }

            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LoadingStateBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    enum class LoadingType {
        NONE,
        FULL,
        BOTTOM
    }
}
