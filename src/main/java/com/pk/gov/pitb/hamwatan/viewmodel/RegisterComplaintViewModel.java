/*
 * Drives a complaint form: linked department, category, subcategory and issue spinners are filled
 * through listAll and find queries on the record classes, an optional evidence file is picked
 * through a system chooser, and the form is posted as a multipart request. Each spinner list
 * carries a placeholder at index 0, so a selected position below 1 means nothing chosen and
 * position p maps straight to list entry p. On submit, validateComplaintData copies the chosen ids
 * and description into fields, then SendFileTask reads those fields off the main thread and
 * enqueues the call with this object as listener. onSuccess and onFailure close the progress
 * dialog opened by webRequestSubmitData and pass the response to the DataListener, if one is set.
 */
package com.pk.gov.pitb.hamwatan.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.SpinnerArrayAdapter;
import com.pk.gov.pitb.hamwatan.api.response.Category;
import com.pk.gov.pitb.hamwatan.api.response.Issue;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.LoginResponseDepartment;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.api.response.Subcategory;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityRegisterComplaintBinding;
import com.pk.gov.pitb.hamwatan.network.NetworkUtility;
import com.pk.gov.pitb.hamwatan.network.ProgressRequestBody;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.FilePath;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ServerConnectListener so that the RestCallback built in SendFileTask reports back to
 * onSuccess and onFailure here.
 */
public class RegisterComplaintViewModel implements ViewModel, ServerConnectListener {

    private ActivityRegisterComplaintBinding registerComplaintBinding;
    private Context mContext;
    private Activity activity;
    /**
     * Each list below backs one spinner and keeps its placeholder at index 0. Adapters get copies
     * of these lists, so reassigning a list must be paired with a new adapter, as the selection
     * listeners do.
     */
    private List<LoginResponseDepartment> departmentList = new ArrayList<>();
    private List<Subcategory> subcategoryList = new ArrayList<>();
    private List<KsaCity> ksaCityListLocation = new ArrayList<>();
    private List<Category> categoryList = new ArrayList<>();
    private List<Issue> issueList = new ArrayList<>();
    private SpinnerArrayAdapter adapterDepartment, adapterCategory, adapterLocation, adapterSubCategory, adapterIssue;
    /**
     * Filled by validateComplaintData and read on the background thread when the request is built.
     * issueId is only set when the issue spinner is shown, so otherwise it is 0.
     */
    private int userId, deparmentId, categoryId, locationId, subCategoryId, issueId;
    private String description;

    /**
     * Empty means no attachment: SendFileTask adds the file part only for a non-null, non-empty
     * path.
     */
    private String selectedFilePath = "";
    /**
     * May stay null; both server callbacks check for it before forwarding.
     */
    private DataListener dataListener;
    /**
     * Replaced by a new dialog on each submit. onSuccess and onFailure dismiss it without a null
     * check, so they depend on webRequestSubmitData having shown it first.
     */
    private ProgressDialog mProgressDialog;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Receives the server response after the progress dialog has been dismissed.
     */
    public interface DataListener {
        void onServerSuccess(ServerResponse response);

        void onServerFailure(ServerResponse response);
    }

    /**
     * mContext is used for resources and is cast to BaseActivity for toasts, so it must be a
     * BaseActivity; activity is only used to start the file chooser.
     */
    public RegisterComplaintViewModel(ActivityRegisterComplaintBinding registerComplaintBinding, Context conrext, Activity activity) {
        this.registerComplaintBinding = registerComplaintBinding;
        this.mContext = conrext;
        this.activity = activity;
        spinnerAdapter();

    }


    /**
     * Department and location lists load in full, while category and subcategory start with only
     * their placeholder until a parent is chosen. The listeners form a chain: a department choice
     * reloads categories, a category choice reloads subcategories, and a subcategory choice
     * reloads issues.
     */
    private void spinnerAdapter() {
        departmentList = LoginResponseDepartment.listAll(LoginResponseDepartment.class);
        // Inserted after listAll so stored rows shift to positions 1..n. With three stored
        // departments the list has four entries, and position 2 is the second stored department.
        departmentList.add(0, new LoginResponseDepartment(String.valueOf(0), mContext.getResources().getString(R.string.select_department)));
        categoryList.add(0, new Category(String.valueOf(0), mContext.getResources().getString(R.string.select_category)));
        subcategoryList.add(0, new Subcategory(String.valueOf(0), mContext.getResources().getString(R.string.select_subcategory)));
        ksaCityListLocation = KsaCity.listAll(KsaCity.class);
        ksaCityListLocation.add(0, new KsaCity(mContext.getResources().getString(R.string.select_location)));

        adapterCategory = new SpinnerArrayAdapter<Category>(mContext, new ArrayList<Category>(categoryList));
        adapterDepartment = new SpinnerArrayAdapter<LoginResponseDepartment>(mContext, new ArrayList<>(departmentList));
        adapterSubCategory = new SpinnerArrayAdapter<Subcategory>(mContext, new ArrayList<Subcategory>(subcategoryList));
        adapterLocation = new SpinnerArrayAdapter<KsaCity>(mContext, new ArrayList<KsaCity>(ksaCityListLocation));
        registerComplaintBinding.spinnerLocation.setAdapter(adapterLocation);
        registerComplaintBinding.spinnerCategory.setAdapter(adapterCategory);
        registerComplaintBinding.spinnerDepartment.setAdapter(adapterDepartment);
        registerComplaintBinding.spinnerSubcategory.setAdapter(adapterSubCategory);


        registerComplaintBinding.spinnerDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing the placeholder gives id "0", so the category query runs with 0 and the
                // category spinner is reset to a list headed by its own placeholder.
                String selectedItemId = departmentList.get(position).getDepartmentId();
                // categoryList is reassigned rather than edited so that validateComplaintData
                // indexes the same order that the new adapter copies.
                categoryList = Category.find(Category.class, "category_department_id=?", selectedItemId);
                categoryList.add(0, new Category(String.valueOf(0), mContext.getResources().getString(R.string.select_category)));
                adapterCategory = new SpinnerArrayAdapter<Category>(mContext, new ArrayList<Category>(categoryList));
                registerComplaintBinding.spinnerCategory.setAdapter(adapterCategory);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        registerComplaintBinding.spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                String selectedItemId = categoryList.get(position).getCategoryId();
                // Same pattern one level down: the subcategory list is rebuilt from the chosen
                // category's id and given a fresh adapter.
                subcategoryList = Subcategory.find(Subcategory.class, "subcategory_category_id=?", selectedItemId);
                subcategoryList.add(0, new Subcategory(String.valueOf(0), mContext.getResources().getString(R.string.select_subcategory)));
                adapterSubCategory = new SpinnerArrayAdapter<Subcategory>(mContext, new ArrayList<Subcategory>(subcategoryList));
                registerComplaintBinding.spinnerSubcategory.setAdapter(adapterSubCategory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        registerComplaintBinding.spinnerSubcategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String selectedSubCategoryId = subcategoryList.get(position).getSubcategoryId();
                // issueList is reloaded for each subcategory choice, and validateComplaintData
                // uses its size to decide whether an issue must be chosen.
                issueList = Issue.find(Issue.class, "issue_subcategory_id=?", selectedSubCategoryId);
                issueList.add(0, new Issue(String.valueOf(0), mContext.getResources().getString(R.string.choose_isssues)));
                adapterIssue = new SpinnerArrayAdapter<Issue>(mContext, new ArrayList<Issue>(issueList));
                // the issue selector is only shown when the subcategory has issues besides the placeholder
                if (issueList.size() > 1) {
                    registerComplaintBinding.llIssues.setVisibility(View.VISIBLE);
                    registerComplaintBinding.spinnerIssues.setAdapter(adapterIssue);
                } else {
                    registerComplaintBinding.llIssues.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Holds nothing to release; the binding and context references are left in place.
     */
    @Override
    public void destroy() {

    }

    /**
     * Returns a listener for the binding to attach to the choose-file view; the result comes back
     * through onActivityResult.
     */
    public View.OnClickListener onClickChooseFile() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        };
    }

    public View.OnClickListener onClickSubmit() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network check runs before validation, so an offline user sees only the
                // connectivity warning. Validation also fills the id fields that the upload reads,
                // so it must return true before webRequestSubmitData runs.
                if (UtilityNetwork.isNetworkAvailable(mContext)) {
                    if (validateComplaintData()) {
                        webRequestSubmitData(selectedFilePath);

                    }
                } else {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_no_internet_connection), BaseActivity.TYPE_WARNING);
                }
            }
        };
    }


    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // PICK_FILE_REQUEST must match the check in onActivityResult, which the hosting activity is
        // expected to forward here.
        activity.startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), AppConstants.PICK_FILE_REQUEST);
    }


    /**
     * Checks run in a fixed order: department, category, subcategory, issue, location,
     * description. The first failure shows a toast and returns false, and fields set by earlier
     * checks keep their new values. Example: department at position 2 yields
     * departmentList.get(2).getDepartmentId() parsed to an int.
     */
    private boolean validateComplaintData() {

        try {
            // If the stored value doesn't parse, the exception is printed and userId keeps its
            // previous value, which is 0 on first use.
            userId = Integer.valueOf(AppPreference.getValue(mContext, "user_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (registerComplaintBinding.spinnerDepartment.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_department), BaseActivity.TYPE_WARNING);
            return false;
        } else {
            // Integer.valueOf throws NumberFormatException on a non-numeric id, and that exception
            // isn't caught here.
            deparmentId = Integer.valueOf(departmentList.get(registerComplaintBinding.spinnerDepartment.getSelectedItemPosition()).getDepartmentId());
        }

        if (registerComplaintBinding.spinnerCategory.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_category), BaseActivity.TYPE_WARNING);
            return false;
        } else {
            categoryId = Integer.valueOf(categoryList.get(registerComplaintBinding.spinnerCategory.getSelectedItemPosition()).getCategoryId());
        }

        if (registerComplaintBinding.spinnerSubcategory.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_subcategory), BaseActivity.TYPE_WARNING);
            return false;
        } else {
            subCategoryId = Integer.valueOf(subcategoryList.get(registerComplaintBinding.spinnerSubcategory.getSelectedItemPosition()).getSubcategoryId());
        }

        // Reset on every run so an issue id from an earlier submit isn't sent for a subcategory
        // that has no issues.
        issueId = 0;
        // A size above 1 means at least one real issue besides the placeholder, the same test that
        // shows the issue row.
        if (issueList.size() > 1) {
            if (registerComplaintBinding.spinnerIssues.getSelectedItemPosition() < 1) {
                ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_isssues), BaseActivity.TYPE_WARNING);
                return false;
            } else {
                issueId = Integer.valueOf(issueList.get(registerComplaintBinding.spinnerIssues.getSelectedItemPosition()).getIssueId());
            }

        }


        if (registerComplaintBinding.spinnerLocation.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_location), BaseActivity.TYPE_WARNING);
            return false;
        } else {
            // The location placeholder is built from a name only; the position check above keeps
            // its id from ever being parsed.
            locationId = Integer.valueOf(ksaCityListLocation.get(registerComplaintBinding.spinnerLocation.getSelectedItemPosition()).getKsaCityId());
        }
        // Only an empty description is rejected; text made only of spaces passes, since it isn't
        // trimmed.
        if (registerComplaintBinding.etDescription.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_description), BaseActivity.TYPE_WARNING);
            return false;
        } else {
            description = registerComplaintBinding.etDescription.getText().toString();
        }

        return true;

    }

    /**
     * Not cancelable, so the user can't close it; it stays up until a server callback dismisses it
     * or an upload callback hides it.
     */
    private void showProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }


    /**
     * This opener and the four below call performClick on a spinner, which opens its dropdown, so
     * any other view can act as the trigger.
     */
    public View.OnClickListener openDepartmentSpinner() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerComplaintBinding.spinnerDepartment.performClick();
            }
        };
    }

    public View.OnClickListener openCategorySpinner() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerComplaintBinding.spinnerCategory.performClick();
            }
        };
    }

    public View.OnClickListener openSubCategorySpinner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerComplaintBinding.spinnerSubcategory.performClick();
            }
        };
    }

    public View.OnClickListener openLocationSpinner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerComplaintBinding.spinnerLocation.performClick();
            }
        };
    }

    public View.OnClickListener openIssueSpinner() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerComplaintBinding.spinnerIssues.performClick();
            }
        };
    }


    /**
     * Acts only on RESULT_OK for PICK_FILE_REQUEST; a null Intent returns early and leaves the
     * earlier selection unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.PICK_FILE_REQUEST) {
                if (data == null) {
                    return;
                }
                if (data.hasExtra("file_path")) {
                    selectedFilePath = new File(data.getStringExtra("file_path")).getPath();
                }

                // A returned URI overwrites the path taken from the "file_path" extra, so the
                // content URI, where there is one, decides the final path.
                Uri imageUri = data.getData();
                // FilePath resolves the path when a URI came back, and also when neither a URI nor
                // the extra is present.
                if (imageUri != null || !data.hasExtra("file_path")) {
                    selectedFilePath = FilePath.getPath(mContext, imageUri);
                }
                // On a null or empty result, the warning is shown and selectedFilePath stays null
                // or empty, so the next submit goes without an attachment even if a file was
                // chosen before.
                if (selectedFilePath == null || selectedFilePath.equals("")) {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.cannot_upload_file_server), BaseActivity.TYPE_WARNING);


                } else {
                    registerComplaintBinding.tvFileChoosen.setText(selectedFilePath);

                }
            }

        }
    }

    /**
     * Reached through the RestCallback enqueued in SendFileTask once the server replies.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        mProgressDialog.dismiss();
        if (dataListener != null) {
            dataListener.onServerSuccess(response);
        }

    }


    @Override
    public void onFailure(ServerResponse response) {
        mProgressDialog.dismiss();
        if (dataListener != null) {
            dataListener.onServerFailure(response);
        }

    }


    /**
     * Public and given the path explicitly, but it still sends the id fields, so
     * validateComplaintData must have filled them first.
     */
    public void webRequestSubmitData(String filePath) {
        showProgressDialog(mContext.getResources().getString(R.string.submitting_data));
        SendFileTask sendFileTask = new SendFileTask(filePath);
        sendFileTask.execute();


    }

    /**
     * doInBackground only builds and enqueues the request, so the task returns true once the call
     * is queued, not when it finishes. The outcome arrives through onSuccess or onFailure, and the
     * UploadCallbacks methods drive the dialog.
     */
    public class SendFileTask extends AsyncTask<Void, Integer, Boolean> implements ProgressRequestBody.UploadCallbacks {

        public JsonElement response;

        public String filePath;

        public String message;

        /**
         * Byte length of the attached file, or 0 when nothing is attached.
         */
        public long totalSize;


        public SendFileTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            MultipartBody.Part body = null;

            // When the path is null or empty, body stays null and the request is sent without an
            // evidence part.
            if (filePath != null && filePath.length() > 0) {
                totalSize = 0;
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
                File file = new File(filePath);
                totalSize = totalSize + file.length();

                // The whole file becomes the body, with media type multipart/form-data, under the
                // part name "complaint_evidence" and the file's own name.
                RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("complaint_evidence", file.getName(), mFile);
            }


            RestClient restClient = new RestClient();
            // Argument order must match the parameter order of registerComplaint. Ids are sent as
            // strings, with issueId "0" when the subcategory has no issues.
            restClient.getApiService().registerComplaint(
                    NetworkUtility.toRequestBody("add_complaint"),
                    NetworkUtility.toRequestBody(String.valueOf(userId)),
                    NetworkUtility.toRequestBody(String.valueOf(deparmentId)),
                    NetworkUtility.toRequestBody(String.valueOf(categoryId)),
                    NetworkUtility.toRequestBody(String.valueOf(subCategoryId)),
                    NetworkUtility.toRequestBody(String.valueOf(locationId)),
                    NetworkUtility.toRequestBody(String.valueOf(issueId)),
                    NetworkUtility.toRequestBody(description), body)
                    .enqueue(new RestCallback<>(RegisterComplaintViewModel.this, 10000, mContext));
            // Always true, whatever the server later replies; onPostExecute ignores the value
            // anyway.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

        }

        @Override
        public void onProgressUpdate(int percentage) {
            try {
                if (mProgressDialog != null)
                    mProgressDialog.setProgress(percentage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError() {
            // Only hides the dialog; onSuccess or onFailure later dismisses it.
            if (mProgressDialog != null) mProgressDialog.hide();
        }

        @Override
        public void onFinish() {
            if (mProgressDialog != null) mProgressDialog.hide();

        }

        /**
         * The AsyncTask progress hook is left empty because publishProgress is never called;
         * upload progress arrives through onProgressUpdate(int) instead.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {

        }
    }


}
