/*
 * The constructor maps the view tree into 22 slots: slot 0 is the root ScrollView, slots 1 to 5
 * are the views that get listeners, and slots 6 to 21 are the id views. setModel and invalidateAll
 * set bits and request a rebind. executeBindings then takes the flags under the lock and clears
 * them; if either bit was set, it reads five listeners from the model and puts them on the five
 * clickable views.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.pk.gov.pitb.hamwatan.viewmodel.SignupViewModel;

/**
 * Maps the 22 indexed views of the signup form and sets the SignupViewModel's five click listeners
 * on views 1 to 5. Dirty bit 0x1 tracks the model and 0x2 forces a full rebind.
 */
public class ActivitySignupLayoutBindingImpl extends ActivitySignupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are absent from this table; they hold the views that get listeners, and
        // their tags are reset below once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.toolbar, 6);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_full_name, 7);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_father_name, 8);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_cnic_no, 9);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_email, 10);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_passport_no, 11);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_iqama_no, 12);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_pakistan_district, 13);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_ksa_city, 14);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_mobile_no, 15);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_whatsapp_no, 16);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_profession, 17);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_employer_name, 18);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_user_name, 19);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_password, 20);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_confirm_password, 21);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySignupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the root plus 5 bound views plus 16 id views, which are indexes 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySignupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical field order, so the slot numbers
        // jump; for example, etCnicNo is third and comes from slot 9, and etConfirmPassword is
        // fourth and comes from slot 21.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        // The five listener-bearing views and the root have their tags reset to null after
        // mapping.
        this.ivPakistanAddress.setTag(null);
        this.ivKsaAddress.setTag(null);
        this.etDateEntry.setTag(null);
        this.btnCaptcha.setTag(null);
        this.btnSignup.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x2 and schedules the first rebind. That rebind
        // sets null listeners if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR; bit 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model leaves the binding unchanged and returns false.
        if (com.pk.gov.pitb.hamwatan.BR.model == variableId) {
            setModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SignupViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pk.gov.pitb.hamwatan.BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setModel that arrives during
            // the bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignupViewModel model = mModel;
        android.view.View.OnClickListener modelOnClickPakistanAddressDropdown = null;
        android.view.View.OnClickListener modelOnClickKSAAddressDropdown = null;
        android.view.View.OnClickListener modelOnClickDate = null;
        android.view.View.OnClickListener modelOnClickCaptcha = null;
        android.view.View.OnClickListener modelOnClickSignup = null;

        // The mask 0x3 covers both bits: after setModel the flags hold 0x1, after invalidateAll
        // 0x2, and either value passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model all five locals stay null, so the setters below remove any
            // listeners set by an earlier model.
            if (model != null) {
                // The five model methods are called again on every rebind, and each view keeps
                // only the listener it received last.
                modelOnClickPakistanAddressDropdown = model.onClickPakistanAddressDropdown();
                modelOnClickKSAAddressDropdown = model.onClickKSAAddressDropdown();
                modelOnClickDate = model.onClickDate();
                modelOnClickCaptcha = model.onClickCaptcha();
                modelOnClickSignup = model.onClickSignup();
            }
            this.ivPakistanAddress.setOnClickListener(modelOnClickPakistanAddressDropdown);
            this.ivKsaAddress.setOnClickListener(modelOnClickKSAAddressDropdown);
            this.etDateEntry.setOnClickListener(modelOnClickDate);
            this.btnCaptcha.setOnClickListener(modelOnClickCaptcha);
            this.btnSignup.setOnClickListener(modelOnClickSignup);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
