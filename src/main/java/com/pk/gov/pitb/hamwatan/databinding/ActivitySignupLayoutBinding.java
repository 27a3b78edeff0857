/*
 * Base binding for the signup form. It keeps public final references to the 21 views the layout
 * names, so code holding the binding can reach the text fields and spinners directly, plus a
 * bindable SignupViewModel slot. The protected constructor only stores the views it is given. The
 * concrete subclass finds the views in the inflated tree and sets listeners from the model on some
 * of them.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.pk.gov.pitb.hamwatan.viewmodel.SignupViewModel;

/**
 * Holds the views of activity_signup_layout and the bound SignupViewModel. The subclass supplies
 * the rebinding.
 */
public abstract class ActivitySignupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCaptcha;
    @NonNull
    public final Button btnSignup;
    @NonNull
    public final EditText etCnicNo;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etDateEntry;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etEmployerName;
    @NonNull
    public final EditText etFatherName;
    @NonNull
    public final EditText etFullName;
    @NonNull
    public final EditText etIqamaNo;
    @NonNull
    public final EditText etMobileNo;
    @NonNull
    public final EditText etPassportNo;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etProfession;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etWhatsappNo;
    @NonNull
    public final ImageView ivKsaAddress;
    @NonNull
    public final ImageView ivPakistanAddress;
    @NonNull
    public final Spinner spinnerKsaCity;
    @NonNull
    public final Spinner spinnerPakistanDistrict;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected SignupViewModel mModel;

    /**
     * The view parameters must arrive in exactly this order, because the subclass passes them
     * positionally from its bindings array; two EditTexts passed in swapped places would still
     * compile.
     */
    protected ActivitySignupLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnCaptcha, Button btnSignup, EditText etCnicNo, EditText etConfirmPassword, EditText etDateEntry, EditText etEmail, EditText etEmployerName, EditText etFatherName, EditText etFullName, EditText etIqamaNo, EditText etMobileNo, EditText etPassportNo, EditText etPassword, EditText etProfession, EditText etUserName, EditText etWhatsappNo, ImageView ivKsaAddress, ImageView ivPakistanAddress, Spinner spinnerKsaCity, Spinner spinnerPakistanDistrict, Toolbar toolbar) {
        // The local field count is passed to ViewDataBinding, which sizes its tracking of
        // observable fields by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCaptcha = btnCaptcha;
        this.btnSignup = btnSignup;
        this.etCnicNo = etCnicNo;
        this.etConfirmPassword = etConfirmPassword;
        this.etDateEntry = etDateEntry;
        this.etEmail = etEmail;
        this.etEmployerName = etEmployerName;
        this.etFatherName = etFatherName;
        this.etFullName = etFullName;
        this.etIqamaNo = etIqamaNo;
        this.etMobileNo = etMobileNo;
        this.etPassportNo = etPassportNo;
        this.etPassword = etPassword;
        this.etProfession = etProfession;
        this.etUserName = etUserName;
        this.etWhatsappNo = etWhatsappNo;
        this.ivKsaAddress = ivKsaAddress;
        this.ivPakistanAddress = ivPakistanAddress;
        this.spinnerKsaCity = spinnerKsaCity;
        this.spinnerPakistanDistrict = spinnerPakistanDistrict;
        this.toolbar = toolbar;
    }

    /**
     * The Impl stores the model, marks it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable SignupViewModel model);
}
