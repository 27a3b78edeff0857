/*
 * Declares typed handles to the services home screen's views: the app bar, toolbar, a grid view, a
 * no-data label, a services label and two containers. It also holds a bindable
 * ServicesHomeViewModel slot. Static factories inflate activity_services_home through
 * DataBindingUtil or wrap an existing view of that layout, using the default component when none
 * is given. setModel is left to a subclass.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.viewmodel.ServicesHomeViewModel;

public abstract class ActivityServicesHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout drawerLayout;
    @NonNull
    public final GridView gvCategoryViolation;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvServices;
    /**
     * Returned as is by getModel; null until assigned.
     */
    @Bindable
    protected ServicesHomeViewModel mModel;

    /**
     * Arguments are positional, so each view a subclass passes must match its parameter slot;
     * drawerLayout, for instance, is typed as a LinearLayout.
     */
    protected ActivityServicesHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, LinearLayout drawerLayout, GridView gvCategoryViolation, RelativeLayout rlContainer,
            Toolbar toolbar, TextView tvNoData, TextView tvServices) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.drawerLayout = drawerLayout;
        this.gvCategoryViolation = gvCategoryViolation;
        this.rlContainer = rlContainer;
        this.toolbar = toolbar;
        this.tvNoData = tvNoData;
        this.tvServices = tvServices;
    }

    public abstract void setModel(@Nullable ServicesHomeViewModel model);

    @Nullable
    public ServicesHomeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityServicesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServicesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return (ActivityServicesHomeBinding)DataBindingUtil.<ActivityServicesHomeBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_services_home, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActivityServicesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of the root view to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServicesHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityServicesHomeBinding)DataBindingUtil.<ActivityServicesHomeBinding>inflate(inflater,
                com.pk.gov.pitb.hamwatan.R.layout.activity_services_home, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityServicesHomeBinding bind(@NonNull View view) {
        // Delegates with the default component, for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServicesHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Identifies activity_services_home by its id so the base class builds the binding for
        // this layout rather than inflating a new view.
        return (ActivityServicesHomeBinding)bind(bindingComponent, view, com.pk.gov.pitb.hamwatan.R.layout.activity_services_home);
    }
}
