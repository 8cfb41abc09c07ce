/*
 * The adapter owns the options list and fills its rows from it; each row's binding follows its
 * option's selected LiveData, and clicks go to the listener.
 */
package reasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.DeleteAccountRvItemBinding
import option.ReasonOption

/** The reasons for deleting the account; each row shows its option's selection and tells the listener of a click. */
class ReasonsAdapter(
    private val options: ArrayList<ReasonOption>,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: ReasonListener
) : RecyclerView.Adapter<ReasonsAdapter.ViewHolder>() {

    class ViewHolder(val binding: DeleteAccountRvItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the rows in place and redraws them all, since no change is worked out per row.
     */
    fun submitList(list: List<ReasonOption>) {
        options.clear()
        options.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The binding gets the lifecycle owner so that LiveData such as selected updates the row when
     * it changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DeleteAccountRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { lifecycleOwner = this@ReasonsAdapter.lifecycleOwner }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.binding.option = option
        // Applies the new option now rather than on the next frame, so a reused row never shows
        // its previous option.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onOptionClicked(option) }
    }

    override fun getItemCount() = options.size
}
