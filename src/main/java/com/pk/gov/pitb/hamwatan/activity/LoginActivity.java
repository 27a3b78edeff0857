/*
 * Shows the login form through data binding and a LoginViewModel, and acts as that view model's
 * DataListener for field errors and server replies. If the "activity_type" extra is
 * "incident_report" or "register_complaint" and the user is already marked as logged in, it
 * forwards straight to that screen. After a successful login it stores the login flag, username
 * and user id in AppPreference. SaveDataAsyncTask then replaces the cached departments,
 * categories, subcategories and issues in the Sugar database. When that finishes, it opens the
 * screen chosen by activity_type, or MainPageActivity when no type was given.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;

import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.Category;
import com.pk.gov.pitb.hamwatan.api.response.LoginResponseDepartment;
import com.pk.gov.pitb.hamwatan.api.response.Issue;
import com.pk.gov.pitb.hamwatan.api.response.LoginResponse;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.api.response.Subcategory;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityLoginLayoutBinding;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity implements LoginViewModel.DataListener{
    private ActivityLoginLayoutBinding activityLoginNewLayoutBinding;
    private LoginViewModel loginViewModel;
    private Context mContext;
    private LoginResponse loginResponse;
    /**
     * initActivity overwrites this with getStringExtra, which gives null when no extra was passed;
     * a null value later selects MainPageActivity as the destination.
     */
    private String activityType="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and not rethrown, so the activity stays open with
        // whatever had been built before the failure.
        try {
            mContext=this;
            initActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void initActivity(){
        if (getIntent()!=null){
            activityType=getIntent().getStringExtra("activity_type");
        }

        // Both conditions must hold for a logged-in user to skip the form. A type other than the
        // two handled values falls through to the login form.
        if (activityType!=null && AppPreference.getSavedData(this,"user_login")){
            if (activityType.contentEquals("incident_report")){
                Intent intent = new Intent(mContext,ReportIncidentActivity.class);
                startActivity(intent);
                // finish does not leave this method, so the binding and view model below are still
                // created before the activity closes.
                finish();
            } else if (activityType.contentEquals("register_complaint")){
                Intent intent = new Intent(mContext,RegisterComplaintActivity.class);
                startActivity(intent);
                finish();
            }

        }

        activityLoginNewLayoutBinding=DataBindingUtil.setContentView(this, R.layout.activity_login_layout);
        // The view model gets the binding, and registering this activity as its DataListener
        // routes validation errors and server replies to the callbacks below.
        loginViewModel = new LoginViewModel(this,activityLoginNewLayoutBinding);
        loginViewModel.setDataListener(this);
        activityLoginNewLayoutBinding.setLoginmodel(loginViewModel);

    }

    @Override
    public void onServerSuccess(ServerResponse response) {
        loginResponse= (LoginResponse) response;
        // A false status is the success branch here, as in ForgotPasswordActivity.
        if (!loginResponse.isStatus()){
            // The cache rewrite runs on a background thread, and navigation waits for its
            // onPostExecute, which runs on the main thread after this method returns. The
            // preference writes below therefore finish before the next screen opens.
            saveData(loginResponse);
            AppPreference.saveData(this,true,"user_login");
            // The saved username is the text typed in the name field, not a value taken from the
            // response.
            AppPreference.saveValue(this,activityLoginNewLayoutBinding.etName.getText().toString(),"username");

            AppPreference.saveValue(this,loginResponse.getData().getMember().getUserId(),"user_id");
            // The password is not kept on the device; any earlier copy is removed.
            AppPreference.saveValue(this,null,"password");

        }else {
            ((BaseActivity)mContext).showToast(loginResponse.getMessage().toString(),TYPE_WARNING);
        }

    }

    @Override
    public void onServerFailure(ServerResponse response) {
        ((BaseActivity)mContext).showToast(response.getMessage().toString(),TYPE_WARNING);

    }

    @Override
    public void onEmailError(String error) {
       activityLoginNewLayoutBinding.etName.setError(error);
       activityLoginNewLayoutBinding.etName.requestFocus();
    }

    @Override
    public void onPasswordError(String error) {
        activityLoginNewLayoutBinding.etPassword.setError(error);
        activityLoginNewLayoutBinding.etPassword.requestFocus();
    }

    private void saveData(LoginResponse loginResponse) {
        new SaveDataAsyncTask().execute(loginResponse);

    }

    class SaveDataAsyncTask extends AsyncTask<LoginResponse, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(LoginResponse... voids) {

            // Reads the loginResponse field set in onServerSuccess rather than the varargs
            // argument, which holds the same object. When there is no data, nothing is deleted or
            // saved, but onPostExecute still navigates.
            if (loginResponse.getData() != null) {
                // The tables are cleared first. A list that is missing from this response
                // therefore leaves its table empty instead of keeping rows from an earlier login.
                deleteAllDB();
                if (loginResponse.getData().getDepartments() != null) {
                    // Each list is written in a single transaction.
                    SugarRecord.saveInTx(loginResponse.getData().getDepartments());
                }
                if (loginResponse.getData().getCategory() != null) {
                    SugarRecord.saveInTx(loginResponse.getData().getCategory());
                }
                if (loginResponse.getData().getSubcategory() != null) {
                    SugarRecord.saveInTx(loginResponse.getData().getSubcategory());
                }
                if (loginResponse.getData().getIssues() != null) {
                    SugarRecord.saveInTx(loginResponse.getData().getIssues());
                }

            }
            return null;
        }

        public void deleteAllDB() {
            Issue.deleteAll(Issue.class);
            Category.deleteAll(Category.class);
            LoginResponseDepartment.deleteAll(LoginResponseDepartment.class);
            Subcategory.deleteAll(Subcategory.class);

        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Uses the same routing as initActivity, plus a fallback: with no type, the main page
            // opens. A non-null type other than the two handled values opens nothing and leaves
            // this screen in place.
            if (activityType!=null) {
                if (activityType.contentEquals("incident_report")) {
                    Intent intent = new Intent(mContext, ReportIncidentActivity.class);
                    startActivity(intent);
                    finish();
                } else if (activityType.contentEquals("register_complaint")) {
                    Intent intent = new Intent(LoginActivity.this, RegisterComplaintActivity.class);
                    startActivity(intent);
                    finish();
                }
            }else{
                Intent intent = new Intent(LoginActivity.this, MainPageActivity.class);
                startActivity(intent);
                finish();

            }
        }
    }
}
