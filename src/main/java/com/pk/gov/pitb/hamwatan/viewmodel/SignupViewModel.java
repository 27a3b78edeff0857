/*
 * Runs the sign-up screen. It fills two dropdowns from locally stored district and city records,
 * each with a prompt entry at position 0, and hands the layout click listeners for sign-up, the
 * dropdowns, the date picker and a reCAPTCHA check. On sign-up it checks for a network connection,
 * then validates the form field by field. Only when every check passes does it copy the inputs
 * into fields and send a "register_user" request. The request's callback returns here through
 * ServerConnectListener, which closes the progress dialog and passes the response to the
 * registered DataListener.
 */
package com.pk.gov.pitb.hamwatan.viewmodel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.SpinnerArrayAdapter;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.PakDistrict;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySignupLayoutBinding;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.TextWatcherCNIC;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements ViewModel so the owner can release the context, and ServerConnectListener so
 * RestCallback can report the sign-up result back to this object.
 */
public class SignupViewModel implements ViewModel, ServerConnectListener {

    /**
     * Used as a Context and also cast to BaseActivity and Activity, so it must be an Activity that
     * extends BaseActivity; destroy sets it to null.
     */
    private Context mContext;
    private ActivitySignupLayoutBinding signupLayoutBinding;
    /**
     * These hold the submitted values and are set only by initializer, so they stay null until a
     * validation pass succeeds.
     */
    private String email, cnicNo, iqamaNo, mobileNo, fullName, userName, password, addressPak, addressKsa, fatherName, whatsappno, passportNo;
    private String profession, employerName, dateOfEntry;
    private SpinnerArrayAdapter pakDistricAdapter, ksaCityAdapter;
    /**
     * Each list holds the stored records with a prompt entry inserted at index 0, which is why
     * validation treats position 0 as no choice.
     */
    private List<PakDistrict> pakDistricList;
    private List<KsaCity> ksaCityList;
    /**
     * Optional; when null, server results are dropped after the dialog closes.
     */
    private DataListener dataListener;
    /**
     * Replaced on each showProgressDialog call and dismissed by onSuccess or onFailure.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Builds and attaches the spinner adapters before anything else, then attaches a
     * TextWatcherCNIC to the CNIC field for the life of the view.
     */
    public SignupViewModel(Context mContext, ActivitySignupLayoutBinding signupLayoutBinding) {
        pakDistricList = new ArrayList<>();
        ksaCityList = new ArrayList<>();
        this.mContext = mContext;
        this.signupLayoutBinding = signupLayoutBinding;
        spinnerAdapter();
        signupLayoutBinding.etCnicNo.addTextChangedListener(new TextWatcherCNIC(signupLayoutBinding.etCnicNo));
    }

    /**
     * Returns false for null or empty input; otherwise the whole string must match Android's
     * built-in email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Loads every stored district and city and puts a resource-string prompt in front of each
     * list. For example, three stored districts give four spinner rows, and only positions 1 to 3
     * pass validation.
     */
    private void spinnerAdapter() {
        pakDistricList = PakDistrict.listAll(PakDistrict.class);
        pakDistricList.add(0, new PakDistrict(mContext.getResources().getString(R.string.address_in_pakistan_district)));
        ksaCityList = KsaCity.listAll(KsaCity.class);
        ksaCityList.add(0, new KsaCity(mContext.getResources().getString(R.string.address_in_ksa_city)));
        // The lists are copied into new lists, so adding to pakDistricList or ksaCityList later
        // does not change what the spinners show.
        pakDistricAdapter = new SpinnerArrayAdapter<>(mContext, new ArrayList<>(pakDistricList));
        ksaCityAdapter = new SpinnerArrayAdapter<>(mContext, new ArrayList<>(ksaCityList));
        signupLayoutBinding.spinnerPakistanDistrict.setAdapter(pakDistricAdapter);
        signupLayoutBinding.spinnerKsaCity.setAdapter(ksaCityAdapter);
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * The network check runs first, so when offline the user sees only the warning toast and the
     * form is not validated. signupUser runs only when validateSignupForm returns true, because it
     * reads the fields that validation fills.
     */
    public View.OnClickListener onClickSignup() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityNetwork.isNetworkAvailable(mContext))
                {
                    if (validateSignupForm())
                        signupUser();
                } else
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_network_unavailable), BaseActivity.TYPE_WARNING);
            }
        };
    }

    /**
     * Lets a tap on a surrounding view open the district spinner's list as if the spinner itself
     * were tapped.
     */
    public View.OnClickListener onClickPakistanAddressDropdown() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signupLayoutBinding.spinnerPakistanDistrict.performClick();
            }
        };
    }

    /**
     * Same forwarding for the Saudi city spinner.
     */
    public View.OnClickListener onClickKSAAddressDropdown() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signupLayoutBinding.spinnerKsaCity.performClick();
            }
        };
    }

    /**
     * Asks SafetyNet for a reCAPTCHA check using the site key from string resources. A successful
     * check shows a "Success" toast, and a failed check shows nothing.
     */
    public View.OnClickListener onClickCaptcha() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SafetyNet.getClient(mContext).verifyWithRecaptcha(mContext.getResources().getString(R.string.my_site_key))
                        .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                            @Override
                            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse recaptchaTokenResponse) {
                                Toasty.success(mContext, "Success").show();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        });
            }
        };
    }

    /**
     * Sends the values captured by initializer, so it must follow a successful validateSignupForm
     * call. It hides the keyboard, shows a progress dialog the user cannot cancel, and queues the
     * call asynchronously. RestCallback later calls onSuccess or onFailure on this object.
     */
    private void signupUser() {
        AppUtil.hideSoftKeyboard((Activity) mContext);
        showProgressDialog(mContext.getResources().getString(R.string.signing_up));
        RestClient restClient = new RestClient();
        // The arguments are positional and must stay in the order the API service method declares;
        // the first one names the server action.
        restClient.getApiService().signup("register_user",
                userName, password, fullName, fatherName, cnicNo, iqamaNo, addressPak,
                addressKsa, email, mobileNo, dateOfEntry, employerName, profession, whatsappno,
                passportNo)
                .enqueue(new RestCallback<>(this, 10000, mContext));
    }

    /**
     * Opens a date picker that starts on today's date each time it is tapped. The chosen date goes
     * into etDateEntry, and initializer later reads it as dateOfEntry.
     */
    public View.OnClickListener onClickDate() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declared final so the date listener below can write the picked date into this
                // same Calendar.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's month is zero-based, as Calendar.set expects, so
                                // March arrives as 2 and needs no adjustment.
                                c.set(year, monthOfYear, dayOfMonth);
                                // AppUtil.convertDateToDBString decides the text format written
                                // into the field.
                                signupLayoutBinding.etDateEntry.setText(AppUtil.convertDateToDBString(c));
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        };
    }

    /**
     * Creates a new dialog on every call. Because it cannot be cancelled, it stays up until a
     * callback dismisses it.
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
     * Closes the dialog first, so the listener gets the response with the screen already
     * unblocked.
     */
    @Override
    public void onSuccess(ServerResponse response) {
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

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing that field's
     * warning toast. Email is checked only when something was typed. WhatsApp number, profession,
     * employer and entry date are not checked at all. On a full pass it captures all values
     * through initializer and returns true.
     */
    private boolean validateSignupForm() {
        if (signupLayoutBinding.etFullName.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_full_name), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etFatherName.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_father_name), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etCnicNo.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_cnic), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etCnicNo.getText().toString().length() != 15) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.valid_cnic), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etEmail.getText().toString().length() > 0 && !isValidEmail(signupLayoutBinding.etEmail.getText().toString())) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.invalid_email), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etPassportNo.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_passport), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etIqamaNo.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_iqama), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.spinnerPakistanDistrict.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_pak_address), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.spinnerKsaCity.getSelectedItemPosition() < 1) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.choose_ksa_address), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etMobileNo.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_mobile), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etUserName.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_user_name), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etPassword.getText().toString().isEmpty()) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.enter_password), BaseActivity.TYPE_WARNING);
            return false;
        } else if (signupLayoutBinding.etPassword.getText().toString().length() < 5) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.short_password), BaseActivity.TYPE_WARNING);
            return false;
        } else if (!signupLayoutBinding.etPassword.getText().toString()
                .contentEquals(signupLayoutBinding.etConfirmPassword.getText().toString())) {
            ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.password_mismatch), BaseActivity.TYPE_WARNING);
            return false;
        } else
            initializer();
        return true;
    }

    /**
     * Copies the raw text without trimming. The spinner items are cast to KsaCity and PakDistrict,
     * which relies on the adapters holding those types and on validation having already required a
     * position of 1 or more.
     */
    private void initializer() {
        email = signupLayoutBinding.etEmail.getText().toString();
        cnicNo = signupLayoutBinding.etCnicNo.getText().toString();
        iqamaNo = signupLayoutBinding.etIqamaNo.getText().toString();
        mobileNo = signupLayoutBinding.etMobileNo.getText().toString();
        fullName = signupLayoutBinding.etFullName.getText().toString();
        userName = signupLayoutBinding.etUserName.getText().toString();
        password = signupLayoutBinding.etPassword.getText().toString();
        fatherName = signupLayoutBinding.etFatherName.getText().toString();
        whatsappno = signupLayoutBinding.etWhatsappNo.getText().toString();
        passportNo = signupLayoutBinding.etPassportNo.getText().toString();
        profession = signupLayoutBinding.etProfession.getText().toString();
        dateOfEntry = signupLayoutBinding.etDateEntry.getText().toString();
        employerName = signupLayoutBinding.etEmployerName.getText().toString();
        addressKsa = ((KsaCity) signupLayoutBinding.spinnerKsaCity.getSelectedItem()).getKsaCityName();
        addressPak = ((PakDistrict) signupLayoutBinding.spinnerPakistanDistrict.getSelectedItem()).getDistrictName();
    }

    @Override
    public void destroy() {
        mContext = null;
    }

    /**
     * Implemented by the screen to receive the sign-up response after the progress dialog is
     * dismissed.
     */
    public interface DataListener {
        void onServerSuccess(ServerResponse response);

        void onServerFailure(ServerResponse response);
    }
}
