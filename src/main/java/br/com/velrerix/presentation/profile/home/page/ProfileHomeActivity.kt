/*
 * Shows the profile home. It observes the view model's events to switch between loading, error and
 * content, and on content it fills the name, the admin note and a list of flows. Tapping a flow
 * starts ProfileFlowActivity for a result, and a RESULT_OK reply makes the view model reload the
 * profile. The alteration visibilities and the messages flow are observed separately, so they
 * update apart from the main state.
 */
package br.com.velrerix.presentation.profile.home.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.ProfileHomeActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.member_profile.ProfilePendency
import br.com.velrerix.domain.model.profile.ProfileFlow
import br.com.velrerix.presentation.profile.flow.ProfileFlowActivity
import delegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/**
 * The member's profile: the sections of the profile with how much of each is filled, and the alterations the
 * church asks for, with its note.
 */
class ProfileHomeActivity : AppCompatActivity() {

    private val binding by viewBinding<ProfileHomeActivityBinding>(R.layout.profile_home_activity)
    private val viewModel by viewModel<ProfileHomeViewModel>()

    /** A section filled and saved shows the profile again as the church now has it. */
    private val flowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as backing out, leaves the shown profile as it is.
        if (it.resultCode == RESULT_OK) viewModel.loadMemberProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.profile_home_toolbar_title)
        binding.profileHomeFlows.layoutManager = LinearLayoutManager(this)
        binding.profileHomeError.setOnClickListener { viewModel.onRetryClick() }
        // Exactly one of loading, error and content is visible for those three states; any other
        // state, such as Idle, hides all three.
        viewModel.eventsLiveData.observe(this) { state ->
            binding.profileHomeLoading.isVisible = state is KidState.Loading
            binding.profileHomeError.isVisible = state is KidState.Error
            binding.profileHomeContent.isVisible = state is KidState.Processed
            // A Processed state here must carry a ProfileHomeViewModel.ProfileState, as the cast
            // requires.
            if (state is KidState.Processed) showProfile(state.result as ProfileHomeViewModel.ProfileState)
        }
        viewModel.alterationState.pendingAlterationVisibility.observe(this) { binding.profileHomePendency.visibility = it }
        viewModel.alterationState.adminObservationVisibility.observe(this) { binding.profileHomeAdminObservation.visibility = it }
        // lifecycleScope cancels this collection when the activity is destroyed; each emitted list
        // is shown one message per line.
        lifecycleScope.launch {
            viewModel.messagesFlow.collect { binding.profileHomeMessages.text = it.joinToString("\n") }
        }
    }

    private fun showProfile(state: ProfileHomeViewModel.ProfileState) {
        binding.profileHomeName.text = state.memberProfile.full_name
        // With no pending alteration or note, the text is set to null, which a TextView shows as
        // empty.
        binding.profileHomeAdminObservation.text = state.memberProfile.pending_alteration?.admin_observation?.text
        // While the church reviews what the member sent, the sections are only looked through.
        val editable = state.memberProfile.pending_alteration?.status != ProfilePendency.Status.PENDING
        // A new adapter is built on every Processed state, so a reload replaces the whole list,
        // and editable reflects the profile as last loaded.
        binding.profileHomeFlows.adapter = FlowAdapter(state.flowsList) {
            flowLauncher.launch(ProfileFlowActivity.intent(this, it, state.memberProfile.id.toString(), editable))
        }
    }

    private class FlowAdapter(private val flows: List<ProfileFlow>, private val onClick: (ProfileFlow) -> Unit) : RecyclerView.Adapter<FlowAdapter.Holder>() {
        /**
         * The item view is the title's rootView; the title comes from a freshly inflated,
         * unattached item, so its rootView is that item.
         */
        class Holder(val title: TextView, val progress: TextView) : RecyclerView.ViewHolder(title.rootView)

        override fun getItemCount() = flows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_home_flow_item, parent, false)
            return Holder(view.requireViewById(R.id.profile_home_flow_title), view.requireViewById(R.id.profile_home_flow_progress))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val flow = flows[position]
            holder.title.text = flow.title
            // progress is read as a fraction of 1: 0.755 shows 75, since toInt drops the decimals.
            holder.progress.text = holder.progress.context.getString(R.string.profile_home_flow_progress, (flow.progress * 100).toInt())
            holder.itemView.setOnClickListener { onClick(flow) }
        }
    }
}
