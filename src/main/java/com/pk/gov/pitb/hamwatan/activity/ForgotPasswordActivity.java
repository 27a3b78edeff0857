/*
 * Lets a user ask for a password reset by email. The submit button sends a "forgot_password"
 * request through forgotPassword only when a network is available and the email field is not
 * empty; otherwise it shows a warning toast. The activity is its own ServerConnectListener, so
 * onSuccess or onFailure receives the reply and closes the progress dialog that forgotPassword
 * opened. When the reply's status is false, the link in its data is opened with a view intent.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ResponseForgotPassword;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

public class ForgotPasswordActivity extends BaseActivity implements ServerConnectListener{

    private EditText et_email;
    private Button btnSubmit;
    private Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initViews();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilityNetwork.isNetworkAvailable(mContext)){
                    if (!et_email.getText().toString().isEmpty()){
                        forgotPassword();
                    }else{
                        ((BaseActivity)mContext).showToast(mContext.getResources().getString(R.string.error_email_address),TYPE_WARNING);
                    }
                }else {
                    ((BaseActivity)mContext).showToast(mContext.getResources().getString(R.string.error_network_unavailable),TYPE_WARNING);
                 }
            }
        });
    }

    private void initViews(){
        et_email =  findViewById(R.id.et_email);
        btnSubmit = findViewById(R.id.btn_submit);

        toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar,"FORGOT PASSWORD",this);
    }


    private void forgotPassword() {
        AppUtil.hideSoftKeyboard((Activity) mContext);
        // The dialog opened here is closed only in onSuccess and onFailure, so every reply must
        // reach one of them.
        showProgressDialog("Submitting...");
        RestClient mObjRestClient = new RestClient();
        // The email is trimmed before it is sent. Passing this activity to RestCallback routes the
        // parsed reply back to onSuccess or onFailure below.
        mObjRestClient.getApiService().forgotPassword("forgot_password",et_email.getText().toString().trim())
                .enqueue(new RestCallback<>(ForgotPasswordActivity.this, 10000, mContext));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Tapping the toolbar's up arrow closes this screen and returns to the previous one;
        // returning true marks the event as handled.
        finish();
        return true;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        mProgressDialog.dismiss();
        ResponseForgotPassword responseForgotPassword = (ResponseForgotPassword) response;
        // A false status is the branch that opens the returned link. A true status shows the
        // server's message as a warning instead.
        if (!responseForgotPassword.getStatus()) {
            // ACTION_VIEW with the parsed URI passes the link to whichever installed app handles
            // it.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(responseForgotPassword.getData().getLink()));
            startActivity(i);
        } else {
            ((BaseActivity) mContext).showToast(responseForgotPassword.getMessage().toString(), TYPE_WARNING);
        }

    }

    @Override
    public void onFailure(ServerResponse response) {
        mProgressDialog.dismiss();
        ((BaseActivity) mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
    }
}
