/*
 * Shows the terms and conditions text that the splash sync saved in preferences under
 * "term_condition", with a toolbar whose up action closes the screen.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;

public class TermConditionActivity extends BaseActivity {

    private TextView textview;
    private Toolbar toolbar;
    private String term_condition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);

        textview = (TextView) findViewById(R.id.textview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The text comes only from preferences, so it reflects the most recent successful services
        // sync.
        textview.setText(AppPreference.getValue(this, "term_condition"));

        //init toolbar
        initToolbar(toolbar, "TERMS AND CONDITIONS", this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes this screen and returns to the one that opened it; true marks the
        // navigation as handled.
        finish();
        return true;
    }
}
