package br.com.velrerix.presentation.preach.pages.preach_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachDetailActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListFragment
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListParams
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListType
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.PreachDetailAudioFragment
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_text.PreachDetailTextFragment
import com.google.android.material.tabs.TabLayout
import delegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A preach: its title and preacher, a tab for its audio and one for its text, and the preaches related to it. */
class PreachDetailActivity : BaseActivity() {
    private val binding: PreachDetailActivityBinding by viewBinding(R.layout.preach_detail_activity)
    private val viewModel: PreachDetailViewModel by viewModel { parametersOf(intent.getIntExtra(PREACH_ID, 0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachDetailToolbar.setNavigationOnClickListener { finish() }
        viewModel.preach.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { preach ->
                    binding.preachDetailToolbar.title = preach.title
                    binding.preachDetailPreacher.text = preach.preacher
                    showTabs()
                    if (savedInstanceState == null && supportFragmentManager.findFragmentById(R.id.preach_detail_related) == null) {
                        supportFragmentManager.beginTransaction().add(
                            R.id.preach_detail_related,
                            PreachListFragment.newInstance(PreachListParams(PreachListType.RELATED_LIST, preach.preachSeriesId, preach.id))
                        ).commit()
                    }
                }
                Status.ERROR -> binding.preachDetailPreacher.text = resource.message
                else -> Unit
            }
        }
    }

    private fun showTabs() {
        val tabs = binding.preachDetailTabs
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        viewModel.tabs.forEach { (tab, _) -> tabs.addTab(tabs.newTab().setText(viewModel.tabTitle(tab))) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        if (viewModel.tabs.isNotEmpty() && supportFragmentManager.findFragmentById(R.id.preach_detail_tab_content) == null) showTab(0)
    }

    private fun showTab(position: Int) {
        val (tab, preach) = viewModel.tabs[position]
        val fragment: Fragment = when (tab) {
            PreachDetailPagerAdapterConfiguration.AUDIO -> PreachDetailAudioFragment.newInstance(preach)
            else -> PreachDetailTextFragment.newInstance(preach)
        }
        supportFragmentManager.beginTransaction().replace(R.id.preach_detail_tab_content, fragment).commit()
    }

    companion object {
        private const val PREACH_ID = "br.com.velrerix.presentation.preach.pages.preach_detail.preach_id"

        fun start(context: Context, preachId: Int) {
            context.startActivity(Intent(context, PreachDetailActivity::class.java).putExtra(PREACH_ID, preachId))
        }
    }
}
