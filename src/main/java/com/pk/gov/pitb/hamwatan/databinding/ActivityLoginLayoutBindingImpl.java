/*
 * Maps the login layout's views into a fixed array of slots, then on each binding pass copies the
 * LoginViewModel's listeners onto them. Setting the model or invalidating raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and, if either bit is set, reads from the model three click listeners (login,
 * signup, forgot password) and two text watchers (name, password). No observable fields are
 * tracked, so only a new model or invalidateAll triggers work.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.viewmodel.LoginViewModel;

public class ActivityLoginLayoutBindingImpl extends ActivityLoginLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots 6 and 7 here; slots 0 to 5
        // are the tagged views that the constructor casts to the scroll view, two edit texts, the
        // button and two text views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.rl_root, 6);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.til_pp_no, 7);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ActivityLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one past the highest index, 7, used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            );
        // Once the views are held in fields, the tags used to find them are cleared, leaving each
        // tag free for other use.
        this.btnLogin.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 1 alone, which has no variable
                // behind it but still passes the 0x3 mask in executeBindings: 0x2 & 0x3 = 2, so
                // all five listeners are applied, as null if the model is null.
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
        // 1 is the id of the loginmodel variable; any other id is reported as unset by returning
        // false.
        if (1 == variableId) {
            setLoginmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginmodel(@Nullable LoginViewModel loginmodel) {
        this.mLoginmodel = loginmodel;
        synchronized(this) {
            // Flag 0 marks the model as changed; notifyPropertyChanged(1) then tells property
            // listeners, and the rebind request schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during
            // this pass raises fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pk.gov.pitb.hamwatan.viewmodel.LoginViewModel loginmodel = mLoginmodel;
        android.text.TextWatcher loginmodelPasswordEditTextWatcherAndroidDatabindingAdapterTextWatcher = null;
        android.view.View.OnClickListener loginmodelOnClickSignupAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener loginmodelOnClickLoginAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener loginmodelOnClickForgotPasswordAndroidDatabindingAdapterOnClickListener = null;
        android.text.TextWatcher loginmodelUsernameEditTextWatcherAndroidDatabindingAdapterTextWatcher = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all five locals null, so the views below get null listeners.
                if (loginmodel != null) {
                    // read loginmodel.passwordEditTextWatcher
                    loginmodelPasswordEditTextWatcherAndroidDatabindingAdapterTextWatcher = loginmodel.getPasswordEditTextWatcher();
                    // read loginmodel.onClickSignup
                    loginmodelOnClickSignupAndroidDatabindingAdapterOnClickListener = loginmodel.onClickSignup();
                    // read loginmodel.onClickLogin
                    loginmodelOnClickLoginAndroidDatabindingAdapterOnClickListener = loginmodel.onClickLogin();
                    // read loginmodel.onClickForgotPassword
                    loginmodelOnClickForgotPasswordAndroidDatabindingAdapterOnClickListener = loginmodel.onClickForgotPassword();
                    // read loginmodel.usernameEditTextWatcher
                    loginmodelUsernameEditTextWatcherAndroidDatabindingAdapterTextWatcher = loginmodel.getUsernameEditTextWatcher();
                }



            if ((dirtyFlags & 0x3L) != 0) {

                this.btnLogin.setOnClickListener(loginmodelOnClickLoginAndroidDatabindingAdapterOnClickListener);
                // addTextChangedListener appends to the field's watcher list rather than replacing
                // it, so watchers attached on earlier passes remain attached.
                this.etName.addTextChangedListener(loginmodelUsernameEditTextWatcherAndroidDatabindingAdapterTextWatcher);
                this.etPassword.addTextChangedListener(loginmodelPasswordEditTextWatcherAndroidDatabindingAdapterTextWatcher);
                // The two text views without ids receive the signup and forgot-password click
                // listeners.
                this.mboundView4.setOnClickListener(loginmodelOnClickSignupAndroidDatabindingAdapterOnClickListener);
                this.mboundView5.setOnClickListener(loginmodelOnClickForgotPasswordAndroidDatabindingAdapterOnClickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passed a local field count of 0, so no observable
        // fields are tracked.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
