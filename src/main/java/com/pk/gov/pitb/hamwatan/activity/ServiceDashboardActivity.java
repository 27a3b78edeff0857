/*
 * Shows a tabbed dashboard for the one service passed in the SERVICE extra: its title above a
 * ViewPager whose pages come from DashboardFragmentPagerAdapter, with tabs bound to the pager.
 * fetchData must run before initViews and setViewPager because both read serviceArray. Each step
 * is wrapped in a try/catch that only prints the stack trace, so a failure leaves the screen
 * partly built instead of closing it. Activity results are passed on to every attached fragment.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.DashboardFragmentPagerAdapter;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;

public class ServiceDashboardActivity extends BaseActivity {

    private DashboardFragmentPagerAdapter mFragmentPagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressBar simpleProgressBar;
    private Toolbar toolbar;
    private TextView tvServiceDetail;
    private ServiceArray serviceArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fso_dashboard);
        try {
            fetchData();
            setStatusBarColor();
            initViews();
            setViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        Intent intent = getIntent();
        // A missing extra leaves serviceArray null. initViews then throws at getServiceTitle, and
        // its catch skips the remaining view setup, including hiding the progress bar and the
        // toolbar.
        serviceArray = (ServiceArray) intent.getSerializableExtra("SERVICE");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.sliding_tabs);
            tvServiceDetail = findViewById(R.id.tv_servicedetail);
            tvServiceDetail.setText(serviceArray.getServiceTitle());
            simpleProgressBar = findViewById(R.id.simpleProgressBar);

            // The bar is hidden at once, since nothing is loaded by this activity itself.
            simpleProgressBar.setVisibility(View.GONE);
            initToolbar(toolbar, "Services", this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void setViewPager() {
        try {
            mFragmentPagerAdapter = new DashboardFragmentPagerAdapter(getSupportFragmentManager(), this, serviceArray);
            viewPager.setAdapter(mFragmentPagerAdapter);
            // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection
            // and swiping in step.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method sets the status bar color programmatically according to API
     */
    private void setStatusBarColor() {
        try {
            // An SDK level above KITKAT_WATCH (20) means API 21 or later, where setStatusBarColor
            // exists. The translucent flag must be cleared and the system-bar-background flag added
            // for the color to take effect.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Android 5.0 & above
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.app_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every attached fragment receives every result, so each fragment must check the
            // requestCode itself before acting on it.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
