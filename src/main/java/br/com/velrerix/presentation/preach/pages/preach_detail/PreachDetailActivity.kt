/*
 * Shows one preach, whose id comes from the intent, with a video player, tabs and a list of
 * related preaches. The preach observer fills the header, sets up the video once, rebuilds the
 * tabs from the view model and adds the related list once. Selecting a tab swaps the matching
 * fragment into the tab container. A second observer runs one-shot actions, sharing or pausing the
 * video, and then resets the action to IDLE.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachDetailActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.util2.ToastUtils
import br.com.velrerix.domain.model.preach.PreachPlayMedia
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFragment
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListFragment
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListParams
import br.com.velrerix.presentation.preach.fragments.preach_list.PreachListType
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.PreachDetailAudioFragment
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_text.PreachDetailTextFragment
import com.google.android.material.tabs.TabLayout
import delegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preach.PreachAudioRepository
import share.ContentSharer

/**
 * A preach: its title and preacher, its video (each play reported), a tab for its audio, one for its text and one for
 * its files, and the preaches related to it.
 */
class PreachDetailActivity : BaseActivity() {
    private val binding: PreachDetailActivityBinding by viewBinding(R.layout.preach_detail_activity)
    private val viewModel: PreachDetailViewModel by viewModel { parametersOf(intent.getIntExtra(PREACH_ID, 0)) }
    private val plays: PreachAudioRepository by inject()
    /**
     * Keeps the video player from being set up again if a later success value arrives.
     */
    private var videoShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preachDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.preachDetailToolbar.setNavigationOnClickListener { finish() }
        binding.preachDetailShare.setOnClickListener { viewModel.share() }
        viewModel.action.observe(this) { action ->
            when (action) {
                // When shareContent is null, a toast shows the share error instead.
                PreachDetailAction.SHARE -> viewModel.shareContent?.let { ContentSharer(this, it).sharePreach(viewModel.preach.value?.data?.title.orEmpty()) }
                    ?: ToastUtils.show(this, getString(R.string.share_error))
                PreachDetailAction.PAUSE_YOUTUBE -> binding.preachDetailPlayer.youTubePlayer?.pause()
                else -> return@observe
            }
            // IDLE returns early above, so this reset never triggers itself again. It keeps a
            // handled action from running twice when the observer gets the value again.
            viewModel.send(PreachDetailAction.IDLE)
        }
        viewModel.preach.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { preach ->
                    binding.preachDetailToolbar.title = preach.title
                    binding.preachDetailPreacher.text = preach.preacher
                    preach.video?.takeIf { !videoShown }?.let { video ->
                        videoShown = true
                        val player = binding.preachDetailPlayer.apply { isVisible = true }
                        // The callback reports the player's total and current time, cut to Int, as
                        // a video play of this preach.
                        player.initPlayer(video, 0f, lifecycle) {
                            plays.sendPlay(preach.id, player.totalTime.toInt(), player.currentTime.toInt(), PreachPlayMedia.VIDEO)
                        }
                    }
                    // Runs on every success value, so the tabs are rebuilt rather than added to.
                    showTabs()
                    // After recreation the fragment manager restores the related list itself, so
                    // it is added only on a fresh start and only once.
                    if (savedInstanceState == null && supportFragmentManager.findFragmentById(R.id.preach_detail_related) == null) {
                        supportFragmentManager.beginTransaction().add(
                            R.id.preach_detail_related,
                            PreachListFragment.newInstance(PreachListParams(PreachListType.RELATED_LIST, preach.preachSeriesId, preach.id))
                        ).commit()
                    }
                }
                // An error's message takes the preacher's place.
                Status.ERROR -> binding.preachDetailPreacher.text = resource.message
                else -> Unit
            }
        }
    }

    private fun showTabs() {
        val tabs = binding.preachDetailTabs
        // Old listeners are dropped before the tabs are rebuilt, so each rebuild leaves exactly
        // one listener.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        viewModel.tabs.forEach { (tab, _) -> tabs.addTab(tabs.newTab().setText(viewModel.tabTitle(tab))) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // TabLayout selects its first added tab before this listener exists, so the first tab is
        // shown by hand. That happens only when the container is empty, so a restored fragment is
        // kept.
        if (viewModel.tabs.isNotEmpty() && supportFragmentManager.findFragmentById(R.id.preach_detail_tab_content) == null) showTab(0)
    }

    private fun showTab(position: Int) {
        // The position indexes tabs in the order they were added, so the tab and its preach match.
        val (tab, preach) = viewModel.tabs[position]
        // TEXT, and any other tab, shows the text fragment.
        val fragment: Fragment = when (tab) {
            PreachDetailPagerAdapterConfiguration.AUDIO -> PreachDetailAudioFragment.newInstance(preach)
            PreachDetailPagerAdapterConfiguration.RELATED_DOWNLOAD_LIST -> DownloadListFragment.newInstance(preach.downloads)
            else -> PreachDetailTextFragment.newInstance(preach)
        }
        // replace leaves one tab fragment in the container at a time.
        supportFragmentManager.beginTransaction().replace(R.id.preach_detail_tab_content, fragment).commit()
    }

    companion object {
        private const val PREACH_ID = "br.com.velrerix.presentation.preach.pages.preach_detail.preach_id"

        fun start(context: Context, preachId: Int) {
            context.startActivity(Intent(context, PreachDetailActivity::class.java).putExtra(PREACH_ID, preachId))
        }
    }
}
