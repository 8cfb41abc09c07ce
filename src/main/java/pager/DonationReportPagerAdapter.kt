/*
 * Builds the donation report's two tabs: position 0 shows the single donations and position 1 the
 * monthly ones, each as a new DonationReportFragment titled from a string resource.
 */
package pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.donation.report.DonationReportFragment

/** The donation report's tabs: the donations made once, then the monthly ones. */
class DonationReportPagerAdapter(private val context: Context, fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {
    private val titles = listOf(R.string.donation_report_tab_single, R.string.donation_report_tab_recurring)

    override fun getCount() = titles.size

    /**
     * Only position 1 is monthly, so titles must stay in the order single, then recurring, to
     * match.
     */
    override fun getItem(position: Int): Fragment = DonationReportFragment.newInstance(monthly = position == 1)

    override fun getPageTitle(position: Int): CharSequence = context.getString(titles[position])
}
