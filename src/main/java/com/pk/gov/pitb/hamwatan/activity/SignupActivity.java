/*
 * Registers a new user by binding the signup layout to a SignupViewModel and receiving the server
 * result back through the view model's DataListener callbacks. The activity sets itself as the
 * listener before binding the model, so replies from the view model's requests reach
 * onServerSuccess or onServerFailure. On an accepted reply it stores the returned user id and
 * swaps itself for the login screen; otherwise it shows the server's message.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.api.response.SignupResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySignupLayoutBinding;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.viewmodel.SignupViewModel;

public class SignupActivity extends BaseActivity implements SignupViewModel.DataListener {

    private SignupViewModel signupViewModel;
    private ActivitySignupLayoutBinding signupLayoutBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initActivity because the view model is built with this context and the
        // callbacks cast it back to BaseActivity for toasts.
        mContext = this;
        initActivity();
    }

    private void initActivity() {
        signupLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup_layout);
        signupViewModel = new SignupViewModel(mContext, signupLayoutBinding);
        signupViewModel.setDataListener(this);
        signupLayoutBinding.setModel(signupViewModel);
        initToolbar(signupLayoutBinding.toolbar, "SIGN UP", this);
    }

    @Override
    public void onServerSuccess(ServerResponse serverResponse) {
        SignupResponse signupResponse = (SignupResponse) serverResponse;
        // A false status is taken as a successful registration here; a true status falls through
        // to showing the server message.
        if (!signupResponse.isStatus()) {
            ((BaseActivity) mContext).showToast("You have successfully registered", TYPE_SUCCESS);
            // Stored under the "user_id" key in preferences.
            AppPreference.saveInt(this, signupResponse.getData().getUserId(), "user_id");
            startActivity(new Intent(SignupActivity.this, LoginActivity.class));
            // Finishing removes signup from the back stack, so Back on the login screen does not
            // return here.
            finish();
        } else {
            ((BaseActivity) mContext).showToast(serverResponse.getMessage().toString(), TYPE_WARNING);
        }
    }

    @Override
    public void onServerFailure(ServerResponse serverResponse) {
        ((BaseActivity) mContext).showToast(serverResponse.getMessage().toString(), TYPE_WARNING);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the toolbar that up navigation was handled by closing the screen.
        finish();
        return true;
    }
}
