/*
 * Declares typed handles to the login screen's views (the login button, the name and password
 * fields, the root layout and the input wrapper) together with a bindable slot that holds a
 * LoginViewModel. Static factories either inflate activity_login_layout through DataBindingUtil or
 * attach to a view that is already inflated. When no binding component is passed, they use
 * DataBindingUtil's default one. The subclass supplies setLoginmodel and applies the model to the
 * views, so callers get an instance here and then hand it the view model.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pk.gov.pitb.hamwatan.viewmodel.LoginViewModel;

public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final LinearLayout rlRoot;
    @NonNull
    public final TextInputLayout tilPpNo;
    @Bindable
    protected LoginViewModel mLoginmodel;

    /**
     * The view arguments come from the subclass, which picks them out of the inflated layout;
     * _localFieldCount tells the base class how many observable fields it must track.
     */
    protected ActivityLoginLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnLogin, EditText etName, EditText etPassword, LinearLayout rlRoot, TextInputLayout tilPpNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etName = etName;
        this.etPassword = etPassword;
        this.rlRoot = rlRoot;
        this.tilPpNo = tilPpNo;
    }

    public abstract void setLoginmodel(@Nullable LoginViewModel loginmodel);

    @Nullable
    public LoginViewModel getLoginmodel() {
        return mLoginmodel;
    }

    @NonNull
    public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root; false uses root only for
        // layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginLayoutBinding)DataBindingUtil.<ActivityLoginLayoutBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_login_layout, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // binding's root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginLayoutBinding)DataBindingUtil.<ActivityLoginLayoutBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_login_layout, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view inflated elsewhere from activity_login_layout, identifying the layout by
        // its id instead of inflating it again.
        return (ActivityLoginLayoutBinding)bind(bindingComponent, view, com.pk.gov.pitb.hamwatan.R.layout.activity_login_layout);
    }
}
