/*
 * Collects an incident report (type, location, date, detail and an optional evidence file) and
 * uploads it as one multipart request. Both spinners are filled from locally stored lists with a
 * prompt entry at index 0, which validation then rejects. The file chooser result sets
 * selectedFilePath. On submit, network availability and the form are checked, a progress dialog is
 * shown, and SendFileTask builds the request off the main thread and enqueues it with itself as
 * the listener. The listener callbacks close the dialog and either finish the screen or show the
 * server's message.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.SpinnerArrayAdapter;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.network.NetworkUtility;
import com.pk.gov.pitb.hamwatan.network.ProgressRequestBody;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.FilePath;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportIncidentActivity extends BaseActivity {

    private Spinner spinnerIncidentType;
    /**
     * Positions in this list match positions in spinnerLocation, including the prompt entry
     * inserted at 0, so a spinner position indexes straight into it.
     */
    private List<KsaCity> ksaCityList = new ArrayList<>();
    private SpinnerArrayAdapter locationAdapter;
    private Button btnChooseFile, btnSubmit;
    private EditText etIncidentDate, etIncidentDetail;
    private TextView tvFileChoosen;
    private Spinner spinnerLocation;
    private ArrayAdapter<String> incidentTypeAdpater;
    /**
     * These are filled only by isValid and read later by SendFileTask, so they always hold the
     * values from the last successful validation.
     */
    private String date, incidentDetail, incidentType;
    private List<String> incidentTypeList = new ArrayList<>();
    /**
     * An empty path means no file was chosen; SendFileTask then builds no file part.
     */
    private String selectedFilePath = "";
    private Toolbar toolbar;
    /**
     * Read from preferences once in initViews and sent with every submission from this screen.
     */
    private int userId;
    private int locationId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_incident);
        initViews();
        clickListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // PICK_FILE_REQUEST matches the code used by showFileChooser. A canceled pick fails the
        // RESULT_OK test and leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.PICK_FILE_REQUEST) {
            if (data == null) {
                return;
            }
            if (data.hasExtra("file_path")) {
                selectedFilePath = new File(data.getStringExtra("file_path")).getPath();
            }
            Uri file_path = data.getData();
            // The returned URI is resolved to a filesystem path through FilePath, unless there is
            // none and the path extra came. A null or empty result shows the cannot-upload toast
            // instead of updating the file label.
            if (file_path != null || !data.hasExtra("file_path")) {
                selectedFilePath = FilePath.getPath(mContext, file_path);
            }
            if (selectedFilePath == null || selectedFilePath.equals("")) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.cannot_upload_file_server), Toast.LENGTH_SHORT).show();
            } else {
                tvFileChoosen.setText(selectedFilePath);
            }
        }
    }

    private void clickListener() {
        btnChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFileChooser();
            }
        });

        etIncidentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCalender(etIncidentDate);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation, so when offline only the no-internet
                // toast appears and no field errors are shown.
                if (UtilityNetwork.isNetworkAvailable(mContext)) {
                    if (isValid()) {
                        webRequestSubmitData(selectedFilePath);
                    }
                } else {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_no_internet_connection), TYPE_WARNING);
                }
            }
        });
    }


    private void showFileChooser() {
        Intent intent = new Intent();
        // The wildcard type accepts any MIME type, and wrapping the intent in a chooser lets the
        // user pick which app supplies the file.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), AppConstants.PICK_FILE_REQUEST);
    }

    private void initViews() {
        // The stored user_id is text and is parsed to an int here; this runs before any view is
        // looked up.
        userId = Integer.valueOf(AppPreference.getValue(mContext, "user_id"));
        toolbar = findViewById(R.id.toolbar);
        tvFileChoosen = findViewById(R.id.tv_FileChoosen);
        btnChooseFile = findViewById(R.id.btn_browse);
        btnSubmit = findViewById(R.id.btn_submit);
        spinnerIncidentType = findViewById(R.id.spinner_incidentType);
        spinnerLocation = findViewById(R.id.spinner_location);
        etIncidentDate = findViewById(R.id.tv_incident_date);
        etIncidentDetail = findViewById(R.id.et_description);

        incidentTypeList = AppPreference.getArrayList("incident_type", this);
        // The prompt is inserted at position 0 so the spinner starts on it, and isValid treats any
        // position below 1 as no selection.
        incidentTypeList.add(0,"Select Incident Type");
        incidentTypeAdpater = new ArrayAdapter<>(ReportIncidentActivity.this, android.R.layout.simple_spinner_item, incidentTypeList);
        incidentTypeAdpater.setDropDownViewResource(R.layout.spinner_list_item);
        spinnerIncidentType.setAdapter(incidentTypeAdpater);
        // Selecting position 0 with animation lays out the selected view, so getSelectedView can
        // return it and its text can be restyled directly.
        spinnerIncidentType.setSelection(0,true);
        TextView tv=(TextView)spinnerIncidentType.getSelectedView();
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setTypeface(null, Typeface.BOLD);
        tv.setGravity(Gravity.LEFT);

        ksaCityList = KsaCity.listAll(KsaCity.class);
        // This gives the location spinner the same prompt-at-index-0 layout as the incident type
        // spinner.
        ksaCityList.add(0, new KsaCity(getResources().getString(R.string.select_location)));
        locationAdapter = new SpinnerArrayAdapter(ReportIncidentActivity.this, (ArrayList<?>) ksaCityList);
        spinnerLocation.setAdapter(locationAdapter);

        initToolbar(toolbar, "Report an Incident", this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void openCalender(final EditText editText) {
        // The calendar starts at the current date, so the picker opens on today. The same instance
        // is then reused in the callback to hold the chosen date.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, like Calendar.MONTH, so it passes straight to set
                // without adjustment before AppUtil formats the date into the field.
                c.set(year, monthOfYear, dayOfMonth);
                editText.setText(AppUtil.convertDateToDBString(c));
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private boolean isValid() {

        // Checks run in form order and stop at the first failure, showing that field's toast; each
        // passing check copies its value into a field. For example, with a type at position 2 but
        // location still at 0, the location toast shows, false is returned, and the date and
        // detail are never read.
        if (spinnerIncidentType.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.select_incident_type), TYPE_WARNING);
            return false;
        } else {
            incidentType = spinnerIncidentType.getSelectedItem().toString();
        }

        if (spinnerLocation.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.select_location), TYPE_WARNING);
            return false;
        } else {
            // The spinner position maps directly into ksaCityList because both share the prompt at
            // index 0. The stored city id is text and is parsed to an int.
            locationId = Integer.valueOf(ksaCityList.get(spinnerLocation.getSelectedItemPosition()).getKsaCityId());
        }

        if (etIncidentDate.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.select_incident_date), TYPE_WARNING);
            return false;
        } else {
            date = etIncidentDate.getText().toString();
        }

        if (etIncidentDetail.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_incident_detail), TYPE_WARNING);
            return false;
        } else {
            incidentDetail = etIncidentDetail.getText().toString();
        }
        return true;
    }

    public void webRequestSubmitData(String filePath) {
        // The progress dialog is shown on the UI thread before the task starts; the task's
        // listener callbacks hide or dismiss it.
        showProgressDialog(mContext.getResources().getString(R.string.submitting_data));
        SendFileTask sendFileTask = new SendFileTask(filePath);
        sendFileTask.execute();
    }

    /**
     * Serves both as the background job that assembles the request and as the
     * ServerConnectListener passed to its RestCallback, so server outcomes arrive in onSuccess and
     * onFailure here.
     */
    public class SendFileTask extends AsyncTask<Void, Integer, Boolean> implements
            ProgressRequestBody.UploadCallbacks,
            ServerConnectListener {
        public String filePath;
        public long totalSize;
        public JsonElement response;
        public String message;

        public SendFileTask(String filePath) {
            this.filePath = filePath;

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            MultipartBody.Part fileToUpload = null;
            // A file part is built only when a path is present; otherwise fileToUpload stays null
            // and is passed as such to reportIncident.
            if (filePath != null && filePath.length() > 0) {
                totalSize = 0;
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                File file = new File(filePath);

                // totalSize is reset to 0 just above, so for this single file it equals the file's
                // length in bytes.
                totalSize = totalSize + file.length();

                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The part is named incident_evidence and carries the file's own name, with the
                // whole file as its body.
                fileToUpload = MultipartBody.Part.createFormData("incident_evidence", file.getName(), requestFile);
            }
            RestClient restClient = new RestClient();
            // Each text field is wrapped as a request body through NetworkUtility. enqueue returns
            // at once, so doInBackground returns true whatever the upload's outcome; the real
            // result comes later through the callbacks.
            restClient.getApiService().reportIncident(NetworkUtility.toRequestBody("add_incident"),
                    NetworkUtility.toRequestBody(String.valueOf(userId)),
                    NetworkUtility.toRequestBody(String.valueOf(incidentType)),
                    NetworkUtility.toRequestBody(String.valueOf(locationId)),
                    NetworkUtility.toRequestBody(String.valueOf(date)),
                    NetworkUtility.toRequestBody(String.valueOf(incidentDetail)), fileToUpload)
                    .enqueue(new RestCallback<ServerResponse>(this, 10000, mContext));
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Called through ProgressRequestBody.UploadCallbacks with a percentage and pushes it to
         * the shared progress dialog; any exception is printed rather than allowed to propagate.
         */
        public void onProgressUpdate(int percentage) {
            //Show Progress on screen
            try {
                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(percentage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError() {
            // hide only makes the dialog invisible, while onSuccess and onFailure dismiss it.
            if (mProgressDialog != null)
                mProgressDialog.hide();
        }

        @Override
        public void onFinish() {
            if (mProgressDialog != null)
                mProgressDialog.hide();
        }

        @Override
        public void onSuccess(ServerResponse response) {
            mProgressDialog.dismiss();
            // As in complaint registration, a false status is the success branch: it toasts and
            // finishes the screen. A true status shows the server message and keeps the form so
            // the user can resubmit.
            if (!response.getStatus()) {
                ((BaseActivity) mContext).showToast("Report has been submitted successfully", TYPE_SUCCESS);
                finish();

            } else {
                ((BaseActivity) mContext).showToast(response.getMessage().toString(), TYPE_WARNING);
            }

        }

        @Override
        public void onFailure(ServerResponse response) {
            // The screen stays open with the form intact, so the user can submit again after
            // reading the message.
            mProgressDialog.dismiss();
            ((BaseActivity) mContext).showToast(response.getMessage().toString(), TYPE_WARNING);

        }
    }

}
