/*
 * Base binding for the home layout. It stores the grid and the toolbar passed by the subclass as
 * public final fields, and keeps the bindable HomeViewModel slot that the abstract setModel fills.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import com.pk.gov.pitb.hamwatan.viewmodel.HomeViewModel;

/**
 * Holds the views of activity_sliding_home and the HomeViewModel. Binding logic lives in a
 * subclass.
 */
public abstract class ActivitySlidingHomeBinding extends ViewDataBinding {
    @NonNull
    public final GridView gvCategoryViolation;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected HomeViewModel mModel;

    /**
     * The grid comes first and the toolbar second; the Impl passes slot 2 and then slot 1 to
     * match.
     */
    protected ActivitySlidingHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            GridView gvCategoryViolation, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvCategoryViolation = gvCategoryViolation;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable HomeViewModel model);
}
