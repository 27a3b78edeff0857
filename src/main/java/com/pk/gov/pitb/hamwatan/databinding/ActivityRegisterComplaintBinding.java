/*
 * Declares typed handles to every view of the complaint registration form. These are the app bar
 * and toolbar, five spinners (department, category, subcategory, issue, location) with an image
 * view beside each, the description field, the attachment area with its file-name label, and the
 * browse and save buttons. A bindable RegisterComplaintViewModel slot is read through getModel and
 * filled by the subclass's setModel. Static factories inflate activity_register_complaint or
 * attach to an existing view of it, falling back to DataBindingUtil's default component when none
 * is given.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.viewmodel.RegisterComplaintViewModel;

public abstract class ActivityRegisterComplaintBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Button btnBrowse;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final ImageView ivDepartment;
    @NonNull
    public final ImageView ivIssues;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivSubcategory;
    @NonNull
    public final RelativeLayout linearAttachment;
    @NonNull
    public final LinearLayout llIssues;
    @NonNull
    public final Spinner spinnerCategory;
    @NonNull
    public final Spinner spinnerDepartment;
    @NonNull
    public final Spinner spinnerIssues;
    @NonNull
    public final Spinner spinnerLocation;
    @NonNull
    public final Spinner spinnerSubcategory;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvFileChoosen;
    @Bindable
    protected RegisterComplaintViewModel mModel;

    /**
     * Each argument must line up with the matching cast in the subclass's super call, since the
     * parameters are positional and several share a type, such as the five Spinners and five
     * ImageViews.
     */
    protected ActivityRegisterComplaintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, Button btnBrowse, Button btnSave, EditText etDescription, ImageView ivCategory,
            ImageView ivDepartment, ImageView ivIssues, ImageView ivLocation, ImageView ivSubcategory,
            RelativeLayout linearAttachment, LinearLayout llIssues, Spinner spinnerCategory, Spinner spinnerDepartment,
            Spinner spinnerIssues, Spinner spinnerLocation, Spinner spinnerSubcategory, Toolbar toolbar,
            TextView tvFileChoosen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnBrowse = btnBrowse;
        this.btnSave = btnSave;
        this.etDescription = etDescription;
        this.ivCategory = ivCategory;
        this.ivDepartment = ivDepartment;
        this.ivIssues = ivIssues;
        this.ivLocation = ivLocation;
        this.ivSubcategory = ivSubcategory;
        this.linearAttachment = linearAttachment;
        this.llIssues = llIssues;
        this.spinnerCategory = spinnerCategory;
        this.spinnerDepartment = spinnerDepartment;
        this.spinnerIssues = spinnerIssues;
        this.spinnerLocation = spinnerLocation;
        this.spinnerSubcategory = spinnerSubcategory;
        this.toolbar = toolbar;
        this.tvFileChoosen = tvFileChoosen;
    }

    public abstract void setModel(@Nullable RegisterComplaintViewModel model);

    @Nullable
    public RegisterComplaintViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; attachToRoot decides
        // whether the new layout is added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterComplaintBinding)DataBindingUtil.<ActivityRegisterComplaintBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_register_complaint, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result stays detached until the caller places its root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false here matches the one-argument form: no parent and no attaching.
        return (ActivityRegisterComplaintBinding)DataBindingUtil.<ActivityRegisterComplaintBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_register_complaint, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterComplaintBinding bind(@NonNull View view) {
        // For a view already inflated from activity_register_complaint, this wraps it without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id so the base class can build the binding that matches this layout.
        return (ActivityRegisterComplaintBinding)bind(bindingComponent, view, com.pk.gov.pitb.hamwatan.R.layout.activity_register_complaint);
    }
}
