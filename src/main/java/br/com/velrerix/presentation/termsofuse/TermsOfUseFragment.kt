/*
 * Renders TermsOfUseViewModel's single terms state: a spinner while loading, an error message, and
 * on success a list of titled terms, each with an accepted or pending label. The accept button
 * shows only when a loaded list has at least one pending term. It sends all pending terms through
 * the view model, which reloads the list afterwards. The adapter holds a plain list that is
 * replaced whole on each successful load.
 */
package br.com.velrerix.presentation.termsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.FragmentTermsOfUseBinding
import app.binding.ticket.ItemTermsOfUserBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.model.termsofuse.TermOfUse
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** Lists the terms, each with whether the member accepted it, and accepts those still pending. */
class TermsOfUseFragment : Fragment() {
    private val viewModel: TermsOfUseViewModel by viewModel()
    private lateinit var binding: FragmentTermsOfUseBinding
    /**
     * Created with the fragment rather than with the view, so it outlives a recreated view and
     * keeps its last list.
     */
    private val adapter = TermsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTermsOfUseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.acceptButton.setOnClickListener { viewModel.acceptAll() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.terms.collect { state ->
                binding.progress.visibility = if (state is KidState.Loading) View.VISIBLE else View.GONE
                // Any non-error state sets the text to null, which clears an earlier error.
                binding.message.text = (state as? KidState.Error)?.error
                // Only Processed replaces the list, so while loading or after an error the
                // previous rows stay on screen.
                val terms = (state as? KidState.Processed)?.result
                if (terms != null) adapter.submit(terms)
                // The button hides in every state but Processed. For example, after a tap the
                // Loading state hides it until the reload shows whether anything is still pending.
                if (terms?.any { !it.accepted } == true) binding.acceptButton.visible() else binding.acceptButton.gone()
            }
        }
    }

    private class TermsAdapter : RecyclerView.Adapter<TermsAdapter.ViewHolder>() {
        private val terms = mutableListOf<TermOfUse>()

        class ViewHolder(val binding: ItemTermsOfUserBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<TermOfUse>) {
            terms.clear()
            terms.addAll(list)
            // The whole list is rebound because rows are not compared one by one.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemTermsOfUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val term = terms[position]
            holder.binding.title.text = term.title
            holder.binding.content.text = term.content
            // setText with a resource id picks the localized label from the accepted flag.
            holder.binding.status.setText(
                if (term.accepted) R.string.terms_of_use_accepted else R.string.terms_of_use_pending
            )
        }

        override fun getItemCount() = terms.size
    }
}
