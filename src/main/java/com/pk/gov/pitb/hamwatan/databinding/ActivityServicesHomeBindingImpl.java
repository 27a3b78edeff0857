/*
 * The public constructor maps the view tree into an eight-slot array, with slot 0 the root
 * LinearLayout and slots 1 to 7 the id views, and hands the typed views to the base class. Rebinds
 * are driven by mDirtyFlags: invalidateAll and setModel set bits and request a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears them. Every read
 * and write of the flags sits in a synchronized(this) block.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pk.gov.pitb.hamwatan.viewmodel.ServicesHomeViewModel;

/**
 * Maps the seven id views of the services layout. The model is bound to no expression, so a
 * rebind has nothing to set; dirty bit 0x1 tracks the model and 0x2 a full rebind.
 */
public class ActivityServicesHomeBindingImpl extends ActivityServicesHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array; for example, tv_no_data
        // lands in slot 7 and is passed as the sixth view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.appbar, 1);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.toolbar, 2);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.drawer_layout, 3);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.tv_services, 4);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.rl_container, 5);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.gv_category_violation, 6);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.tv_no_data, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityServicesHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityServicesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order; the 0 is
        // the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.GridView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is replaced by the full-rebind
                // bit, and the all-ones start value is replaced too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start as all ones and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.model sets nothing and returns false.
        if (com.pk.gov.pitb.hamwatan.BR.model == variableId) {
            setModel((ServicesHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ServicesHomeViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pk.gov.pitb.hamwatan.BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view reads the model, so there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and there is never a change to act
        // on.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
