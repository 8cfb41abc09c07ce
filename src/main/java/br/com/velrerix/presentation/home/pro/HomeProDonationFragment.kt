/*
 * Shows the donation options as a page of the pro home screen, under a toolbar, with the bottom
 * navigation hidden. onCreateView inflates the data-bound layout and passes its fragmentDonations
 * view to setupOptions, which comes from DonationsFragment. Then onViewCreated makes the binding's
 * toolbar the activity's support action bar and sets the activity title. The binding is assigned
 * only in onCreateView, so getToolbar works only after that call.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.donation.options.DonationsFragment
import app.binding.ticket.FragmentHomeProDonationsBinding as HomeProDonationBinding

class HomeProDonationFragment : DonationsFragment(), HomeProActivity.Page {
    /**
     * Lateinit: if read before onCreateView assigns it, access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeProDonationBinding: HomeProDonationBinding

    override fun onRefresh() {
    }

    override fun getTitle(): String = getString(R.string.option_donation)

    override fun getToolbar(): Toolbar = homeProDonationBinding.toolbar

    override fun showsBottomNavigation(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        homeProDonationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_pro_donations,
            container,
            false
        )

        setupOptions(homeProDonationBinding.fragmentDonations)

        return homeProDonationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
    }

    companion object {
        /**
         * Returns a new instance whose arguments are an empty Bundle.
         */
        fun createFragment(): Fragment {
            val args = Bundle()
            val fragment = HomeProDonationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
