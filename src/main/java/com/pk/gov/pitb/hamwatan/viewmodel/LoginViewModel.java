/*
 * Drives the login screen: two TextWatchers copy the user name and password into fields as they
 * are typed, and the login click checks the network, then the name, then the password, and only
 * then sends the request through RestClient with this object as the ServerConnectListener. A
 * non-cancelable spinner stays up until onSuccess or onFailure dismisses it, and results reach the
 * DataListener when one is set. Field errors are sent to the listener without a null check, so
 * setDataListener must come before a login click. The context must be an Activity that is also a
 * BaseActivity.
 */
package com.pk.gov.pitb.hamwatan.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.activity.ForgotPasswordActivity;
import com.pk.gov.pitb.hamwatan.activity.SignupActivity;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityLoginLayoutBinding;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

/**
 * Backs the login screen: keeps the typed user name and password, checks them and sends the login
 * request. Server results and field errors go to the DataListener.
 */
public class LoginViewModel implements ViewModel, ServerConnectListener {

    private Context mContext;
    private ActivityLoginLayoutBinding loginLayoutBinding;
    /**
     * Start empty so a click before any typing fails the user name check rather than reading null.
     */
    private String username = "", password = "";
    private DataListener dataListener;
    private ProgressDialog mProgressDialog;

    public LoginViewModel(Context mContext, ActivityLoginLayoutBinding loginLayoutBinding) {
        this.mContext = mContext;
        this.loginLayoutBinding = loginLayoutBinding;
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    public TextWatcher getUsernameEditTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole text on each change, so the field always mirrors what is on
                // screen.
                username = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public TextWatcher getPasswordEditTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same copy-on-change as the user name watcher; the password is kept untrimmed.
                password = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public View.OnClickListener onClickLogin() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: network first, so an offline tap shows only the warning toast
                // even with empty fields; then a trimmed user name, so spaces alone count as
                // empty; then the password, checked untrimmed.
                if (!UtilityNetwork.isNetworkAvailable(mContext)) {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_network_unavailable), BaseActivity.TYPE_WARNING);
                } else if (username.trim().isEmpty()) {
                    dataListener.onEmailError(mContext.getResources().getString(R.string.enter_user_name));
                } else if (password.isEmpty()) {
                    dataListener.onPasswordError(mContext.getResources().getString(R.string.enter_password));
                } else {
                    loginUser();
                }
            }
        };
    }

    public View.OnClickListener onClickSignup() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SignupActivity.class));
            }
        };
    }

    public View.OnClickListener onClickForgotPassword() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ForgotPasswordActivity.class));
            }
        };
    }

    private void loginUser() {
        // Hides the keyboard before the dialog shows; the cast requires the context to be an
        // Activity.
        AppUtil.hideSoftKeyboard((Activity) mContext);
        showProgressDialog(mContext.getResources().getString(R.string.signing_in));
        // The user name is sent trimmed and the password as typed; 10000 and this object go to
        // RestCallback, which reports back through onSuccess or onFailure.
        new RestClient().getApiService().login(AppConstants.METHOD_USER_LOGIN, username.trim(), password)
                .enqueue(new RestCallback<>(this, 10000, mContext));
    }

    private void showProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot start a second login while one is in flight; only the
        // two callbacks dismiss it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // Dismisses first so the dialog closes even when no listener is set.
        mProgressDialog.dismiss();
        if (dataListener != null)
            dataListener.onServerSuccess(response);
    }

    @Override
    public void onFailure(ServerResponse response) {
        mProgressDialog.dismiss();
        if (dataListener != null)
            dataListener.onServerFailure(response);
    }

    @Override
    public void destroy() {
        // Only the context is cleared; the binding and listener stay referenced.
        mContext = null;
    }

    /**
     * Implemented by the screen to show field errors and react to the login result.
     */
    public interface DataListener {
        void onServerSuccess(ServerResponse response);

        void onServerFailure(ServerResponse response);

        /**
         * Receives the message for an empty user name.
         */
        void onEmailError(String error);

        void onPasswordError(String error);
    }
}
