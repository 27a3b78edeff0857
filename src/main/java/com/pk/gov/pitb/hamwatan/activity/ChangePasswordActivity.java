/*
 * Lets the signed-in user change their password. The submit button checks the three fields in a
 * fixed order, and when all checks pass, changePassword sends the request with the stored user id.
 * The activity itself is the ServerConnectListener handed to RestCallback. The reply therefore
 * arrives in onSuccess or onFailure, and both dismiss the progress dialog shown before the call.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

public class ChangePasswordActivity extends BaseActivity implements ServerConnectListener {
    private EditText et_oldPassword, et_newPassword, et_confirmPassword;
    private Button btnSubmit;
    /**
     * Read from the "user_id" preference in initView and parsed as an integer, so initView must
     * run before any submit.
     */
    private int userId;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        initView();

        /*--Action of fields are defined here--*/
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: no network, then empty old,
                // empty new and empty confirm fields, then a new password shorter than 5
                // characters, then a mismatch. For example, new "abcd" with confirm "abce" reports
                // the short password, not the mismatch.
                if (UtilityNetwork.isNetworkAvailable(mContext)) {
                    if (et_oldPassword.getText().toString().isEmpty()) {
                        ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_old_password), TYPE_WARNING);
                    } else if (et_newPassword.getText().toString().isEmpty()) {
                        ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_new_password), TYPE_WARNING);
                    } else if (et_confirmPassword.getText().toString().isEmpty()) {
                        ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_confirm_password), TYPE_WARNING);
                    } else if (et_newPassword.getText().toString().length() < 5) {
                        ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.short_password), TYPE_WARNING);
                    } else if (!et_newPassword.getText().toString().contentEquals(et_confirmPassword.getText().toString())) {
                        ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.password_mismatch), TYPE_WARNING);
                    } else {
                        changePassword();
                    }
                } else {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_network_unavailable), TYPE_WARNING);
                }
            }
        });
    }

    private void initView() {
        userId = Integer.valueOf(AppPreference.getValue(mContext, "user_id"));
        et_oldPassword = (EditText) findViewById(R.id.et_oldPassword);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        et_confirmPassword = (EditText) findViewById(R.id.et_confirmPassword);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        toolbar = (Toolbar)findViewById(R.id.toolbar);

        initToolbar(toolbar, "Change Password", this);

    }

    /*
    * Function to change password
    */
    private void changePassword() {
        // Hides the keyboard and shows the progress dialog that both callbacks later dismiss.
        AppUtil.hideSoftKeyboard((Activity) mContext);
        showProgressDialog("Submitting...");

        RestClient restClient = new RestClient();

        // The first argument names the server action, and the old and new passwords are trimmed
        // here, so surrounding spaces are not sent.
        restClient.getApiService().changePassword("change_password", userId,
                et_oldPassword.getText().toString().trim(), et_newPassword.getText().toString().trim())
                .enqueue(new RestCallback<>(this, 10000, mContext));

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /*
   * Implements methods and receives the response
   */
    @Override
    public void onSuccess(ServerResponse response) {

        mProgressDialog.dismiss();

        // A false status from the server means the password was changed
        if (!response.getStatus()) {
            ((BaseActivity) mContext).showToast("Password changed successfully", TYPE_SUCCESS);
            // The screen closes only on success; on a true status it stays open with the entered
            // values for another try.
            finish();
        }
        else {
            //show error message with user friendly message
            ((BaseActivity) mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Failure also dismisses the dialog, so it is removed whichever callback runs.
        mProgressDialog.dismiss();
        ((BaseActivity) mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
    }
}
