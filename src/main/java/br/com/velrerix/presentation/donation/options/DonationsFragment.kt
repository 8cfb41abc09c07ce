/*
 * Builds the donation options screen from one view model. A horizontal list shows the highlighted
 * types, a vertical list shows the projects, and rows show the bank accounts, all filled from a
 * single KidState of options. Choosing an item in either list opens a PaymentFragment over the
 * activity's content. Sharing a project asks the view model for an address, and a second observer
 * sends that address through the system share chooser. Options are requested only while the state
 * is Idle, so a recreated fragment reuses what was already loaded.
 */
package br.com.velrerix.presentation.donation.options

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.FragmentDonationsBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.donation.BankAccount
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.presentation.paymentnew.fragments.PaymentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/**
 * The donation options: highlighted donation types, the other projects and the church's bank accounts. Choosing
 * a type opens its donation; sharing it sends the address the backend gives.
 */
open class DonationsFragment : Fragment() {
    private val optionsViewModel: DonationOptionsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDonationsBinding.inflate(inflater, container, false)
        setupOptions(binding)
        return binding.root
    }

    /**
     * Both adapters reach openDonation through a bound reference, so an override in a subclass is
     * also what a tapped item calls. Projects also get the view model's share.
     */
    fun setupOptions(binding: FragmentDonationsBinding) {
        val highlightAdapter = DonationHighlightAdapter(::openDonation)
        val projectAdapter = DonationAdapter(::openDonation, optionsViewModel::share)
        binding.donationRcvHighlight.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.donationRcvHighlight.adapter = highlightAdapter
        binding.donationRcvProjects.layoutManager = LinearLayoutManager(requireContext())
        binding.donationRcvProjects.adapter = projectAdapter
        // The error view's button repeats the same load as the first request.
        binding.errorState.errorButton.setOnClickListener { optionsViewModel.loadOptions() }
        optionsViewModel.getOptions().observe(this) { state ->
            when (state) {
                is KidState.Loading -> binding.showLoadingState()
                is KidState.Error -> binding.showErrorState(state.error)
                is KidState.Processed -> {
                    val options = state.result
                    // The empty state shows only when all three parts are empty. For example, no
                    // highlights and no projects but one account still shows content, with only
                    // the account group visible.
                    if (options.highlights.isEmpty() && options.projects.isEmpty() && options.bankAccounts.isEmpty()) {
                        binding.showEmptyState()
                        return@observe
                    }
                    binding.showContent()
                    // Each list is cleared before adding, so a state delivered again, such as
                    // after a reload, replaces the rows instead of appending to them.
                    highlightAdapter.items.clear()
                    highlightAdapter.addItems(options.highlights)
                    projectAdapter.items.clear()
                    projectAdapter.addItems(options.projects)
                    if (options.highlights.isEmpty()) binding.hideHighlightGroup() else binding.showHighlightGroup()
                    if (options.projects.isEmpty()) binding.hideProjectsGroup() else binding.showProjectsGroup()
                    showBankAccounts(binding, options.bankAccounts)
                }
                else -> Unit
            }
        }
        // LiveData hands its current value to a new observer. When a share address is already
        // stored from before the fragment was recreated, that first delivery is dropped so the
        // chooser does not open again by itself. Later addresses open it.
        var skipStoredUrl = optionsViewModel.getShareUrl().value != null
        optionsViewModel.getShareUrl().observe(this) { url ->
            if (skipStoredUrl) {
                skipStoredUrl = false
                return@observe
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
            startActivity(Intent.createChooser(send, getString(R.string.donation_share_title)))
        }
        // Loading starts only from Idle; any other state is already being shown by the observer
        // above.
        if (optionsViewModel.getOptions().value is KidState.Idle) optionsViewModel.loadOptions()
    }

    private fun showBankAccounts(binding: FragmentDonationsBinding, accounts: List<BankAccount>) {
        // With no accounts the whole group is hidden and the old rows are left as they are.
        if (accounts.isEmpty()) return binding.hideAccountGroup()
        binding.showAccountGroup()
        // Old rows are removed first so each state rebuilds the list, with one inflated row per
        // account.
        binding.donationLltAccounts.removeAllViews()
        for (account in accounts) {
            val item = layoutInflater.inflate(R.layout.item_bank_account, binding.donationLltAccounts, false)
            item.requireViewById<TextView>(R.id.item_bank_account_txt_bank).text = account.bank
            // Agency and account number share one line through a format string that takes both.
            item.requireViewById<TextView>(R.id.item_bank_account_txt_agency).text =
                getString(R.string.donation_bank_account_agency, account.agency, account.account)
            item.requireViewById<TextView>(R.id.item_bank_account_txt_holder).text = account.holder
            binding.donationLltAccounts.addView(item)
        }
    }

    /** Opens the donation of the chosen type. */
    open fun openDonation(donationType: DonationType) {
        // The payment screen is added over android.R.id.content rather than replacing it. It is
        // put on the back stack so Back returns to these options.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentFragment.newInstance(donationType)).addToBackStack(null).commit()
    }
}
