/*
 * Hosts the complaint registration screen: it inflates a data-bound layout and hands the binding,
 * context and itself to a RegisterComplaintViewModel. The view model does the form work and
 * reports the server outcome back through the DataListener callbacks below. Activity results are
 * forwarded to the view model, so anything it launches for a result lands there. On success, a
 * non-cancelable dialog shows the complaint number and closes the screen when acknowledged.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.RegisterComplaintResponse;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityRegisterComplaintBinding;
import com.pk.gov.pitb.hamwatan.viewmodel.RegisterComplaintViewModel;

public class RegisterComplaintActivity extends BaseActivity implements RegisterComplaintViewModel.DataListener {
    private ActivityRegisterComplaintBinding registerComplaintBinding;
    private RegisterComplaintViewModel registerComplaintViewModel;
    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before initActivity, because the view model is built with it and
        // the callbacks cast it to BaseActivity to show toasts.
        this.mContext = this;
        initActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model is created in onCreate, so it exists by the time any result arrives;
        // interpreting the requestCode is left entirely to it.
        registerComplaintViewModel.onActivityResult(requestCode, resultCode, data);
    }

    private void showDialogue(String complaintNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterComplaintActivity.this);
        // With setCancelable(false), the OK button is the only way out, and its finish() closes
        // the whole screen, not just the dialog. show() must run before getButton, because the
        // button only exists once the dialog is shown.
        builder.setTitle(complaintNo)
                .setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    private void initActivity() {
        registerComplaintBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_complaint);
        // The activity is passed to the constructor and then registered again as the DataListener,
        // so onServerSuccess and onServerFailure below receive the view model's results.
        registerComplaintViewModel = new RegisterComplaintViewModel(registerComplaintBinding,mContext,this);
        registerComplaintViewModel.setDataListener(this);
        registerComplaintBinding.setModel(registerComplaintViewModel);
        // Toolbar setup comes last because it reads the toolbar view from the binding created
        // above.
        initToolbar(registerComplaintBinding.toolbar, "Register Complaint",this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onServerSuccess(ServerResponse response) {
        RegisterComplaintResponse registerComplaintResponse= (RegisterComplaintResponse) response;
        // A false status flag is the branch treated as a successful registration: it shows a
        // success toast and the dialog titled with the complaint_no string followed by the
        // returned number. A true flag shows the server's message as an error toast and leaves the
        // screen open.
        if (!registerComplaintResponse.isStatus()){
            ((BaseActivity)mContext).showToast("Complaint Has Been Successfully Registered", TYPE_SUCCESS);
            showDialogue(getString(R.string.complaint_no)+registerComplaintResponse.getData().getComplaintNo());
        }else {
            ((BaseActivity)mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
        }
    }

    @Override
    public void onServerFailure(ServerResponse response) {
        ((BaseActivity)mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
    }
}
