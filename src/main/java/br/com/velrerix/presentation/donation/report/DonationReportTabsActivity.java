/*
 * Shows donation report pages as tabs. onCreate finds the tab strip and pager, sets up the
 * toolbar, then gives the pager its adapter and links the tabs to it. Each resume logs a
 * screen_view analytics event.
 */
package br.com.velrerix.presentation.donation.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import com.google.android.material.tabs.TabLayout;

import pager.DonationReportPagerAdapter;

import app.util.AnalyticsLogger;

public class DonationReportTabsActivity extends BaseOldActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_donation_report_tabs;
    }

    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.donation_report_tabs_title);
    }

    /**
     * Must run before setupViewPager, which uses both fields and would fail on null.
     */
    public final void initViews() {
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.donation_report_tabs_vpg_content);
    }

    public final void setupViewPager() {
        this.viewPager.setAdapter(new DonationReportPagerAdapter(getBaseContext(), getSupportFragmentManager(), 1));
        // Tabs are generated from the pager adapter's pages and stay in sync with swipes.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * Launches this activity from the given one with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DonationReportTabsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        this.setupToolbar();
        this.setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from another screen counts as a new view.
        this.trackScreenView();
    }

    public final void trackScreenView() {
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        analyticsLogger.putString("screen_name", "donation_contributions");
        analyticsLogger.logEvent(this, "screen_view");
    }

    public TabLayout tabLayout;
    public ViewPager viewPager;
}
