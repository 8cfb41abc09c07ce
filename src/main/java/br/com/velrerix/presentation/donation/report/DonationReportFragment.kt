/*
 * Shows one tab of the member's donation report, chosen by a boolean in the arguments. The monthly
 * tab keeps donations that have a monthly day, and the other tab keeps those without one. The
 * donations are fetched through CardRepository in a coroutine tied to the view's lifecycle. Each
 * kept donation becomes one text line with its type, value and payment method.
 */
package br.com.velrerix.presentation.donation.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import donation.CardRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** One tab of the donation report: the member's donations made once, or the monthly ones with their day. */
class DonationReportFragment : Fragment() {
    private val cardRepository: CardRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_donation_report, container, false)
        val items = view.requireViewById<LinearLayout>(R.id.donation_report_llt_items)
        val message = view.requireViewById<TextView>(R.id.donation_report_txt_message)
        val monthly = requireArguments().getBoolean(ARG_MONTHLY)
        // The view's lifecycle scope cancels the fetch when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val donations = try {
                // The flag is compared with whether a day exists. With monthly true, a donation
                // with day 10 is kept and one with no day is dropped; with monthly false, the
                // reverse.
                cardRepository.getDonations().filter { (it.monthlyDay != null) == monthly }
            } catch (e: Exception) {
                message.setText(R.string.donation_report_error)
                return@launch
            }
            // The message view shows only when nothing is left after filtering.
            message.visibility = if (donations.isEmpty()) View.VISIBLE else View.GONE
            for (donation in donations) {
                val line = getString(
                    R.string.donation_report_item, donation.typeName, donation.value.toString(), getString(donation.payment.method.textResource)
                )
                items.addView(TextView(requireContext()).apply {
                    // Monthly donations wrap the line in a second string that adds the day.
                    text = donation.monthlyDay?.let { getString(R.string.donation_report_item_day, line, it) } ?: line
                })
            }
        }
        return view
    }

    companion object {
        private const val ARG_MONTHLY = "monthly"

        /**
         * The flag goes into the arguments, so it survives recreation; requireArguments fails for
         * an instance built any other way.
         */
        fun newInstance(monthly: Boolean) = DonationReportFragment().apply { arguments = bundleOf(ARG_MONTHLY to monthly) }
    }
}
