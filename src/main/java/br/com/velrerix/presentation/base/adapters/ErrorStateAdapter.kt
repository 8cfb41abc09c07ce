/*
 * Supplies a list with at most one row, showing an error message with a retry action, for placing
 * next to other adapters. FULL gives a screen-high row with an optional icon, where a tap anywhere
 * retries. BOTTOM gives a wrap-height row with a retry button. Each show call stores the message
 * and callback first, then setErrorType sends the matching notification, and onBindViewHolder
 * hands the stored values to the holder.
 */
package br.com.velrerix.presentation.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import app.binding.ticket.PageStateItemBinding as ErrorStateBinding
import drawables.loadDrawable

class ErrorStateAdapter(private val iconRes: Int? = null) : RecyclerView.Adapter<ErrorStateAdapter.ViewHolder>() {

    private var errorType: ErrorType = ErrorType.NONE

    private var message = ""

    /**
     * Only the show methods set this. Reading it during bind works because the row exists only
     * after one of them has run.
     */
    private lateinit var onRetryClick: () -> Unit

    fun showFullError(newMessage: String, newOnRetryClick: () -> Unit) {
        message = newMessage
        onRetryClick = newOnRetryClick
        setErrorType(ErrorType.FULL)
    }

    fun showBottomError(newMessage: String, newOnRetryClick: () -> Unit) {
        message = newMessage
        onRetryClick = newOnRetryClick
        setErrorType(ErrorType.BOTTOM)
    }

    fun clearError() {
        setErrorType(ErrorType.NONE)
    }

    private fun setErrorType(errorType: ErrorType) {
        // Calling with the current type returns here without any notification, so the visible row
        // is not rebound.
        if (this.errorType == errorType) return

        // The single row sits at position 0. NONE to FULL inserts it, FULL to NONE removes it, and
        // FULL to BOTTOM only changes it. The field is assigned before each notify so getItemCount
        // already matches.
        if (errorType == ErrorType.NONE) {
            this.errorType = errorType
            notifyItemRemoved(0)
        } else if (this.errorType == ErrorType.NONE) {
            this.errorType = errorType
            notifyItemInserted(0)
        } else {
            this.errorType = errorType
            notifyItemChanged(0)
        }
    }

    override fun getItemCount(): Int {
        return if (errorType == ErrorType.NONE) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(errorType, iconRes, message, onRetryClick)
    }

    class ViewHolder(private val binding: ErrorStateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            errorType: ErrorType,
            iconRes: Int?,
            message: String,
            onRetryClick: () -> Unit
        ) {
            binding.mainLayout.show()

            // Holders are recycled between the two modes, so height, icon, button and click
            // listeners are reset on every bind.
            binding.mainLayout.layoutParams = binding.mainLayout.layoutParams.apply {
                height = if (errorType == ErrorType.BOTTOM) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            }

            binding.messageTxt.text = message

            if (errorType == ErrorType.BOTTOM) {
                binding.statusImg.hide()
                binding.statusImg.setImageDrawable(null)

                binding.retryBtn.show()

                binding.mainLayout.setOnClickListener(null)
                binding.retryBtn.setOnClickListener { onRetryButtonClick(onRetryClick) }
            } else {
                if (iconRes != null) {
                    binding.statusImg.show()
                    binding.statusImg.setImageDrawable(
                        itemView.context.loadDrawable(
                            iconRes,
                            R.color.on_background
                        )
                    )
                }

                binding.retryBtn.hide()
                binding.retryBtn.setOnClickListener(null)

                // In this mode the whole row triggers the retry, and the hidden button's listener
                // was cleared above.
                binding.mainLayout.setOnClickListener { onRetryLayoutClick(onRetryClick) }
            }

            // Applies pending data-binding changes now instead of waiting for the next frame.
            binding.executePendingBindings()
        }

        private fun onRetryButtonClick(onRetryClick: () -> Unit) {
            onRetryClick.invoke()
        }

        private fun onRetryLayoutClick(onRetryClick: () -> Unit) {
            onRetryClick.invoke()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ErrorStateBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    enum class ErrorType {
        NONE,
        FULL,
        BOTTOM
    }
}
