/*
 * Maps the inflated complaint form into nineteen slots and fills the view fields from them. On
 * each binding pass it asks the RegisterComplaintViewModel for seven click listeners: five for the
 * image views next to the spinners, one for the browse button and one for the save button. Spinner
 * contents and the description text are not bound here. setModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits under the object's
 * lock. Until a model is set, every listener stays null.
 */
package com.pk.gov.pitb.hamwatan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.pk.gov.pitb.hamwatan.viewmodel.RegisterComplaintViewModel;

public class ActivityRegisterComplaintBindingImpl extends ActivityRegisterComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 18 hold views reached only by id; slots 0 to 7 are the tagged views, namely
        // the root scroll view, the five image views and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.appbar, 8);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.toolbar, 9);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_department, 10);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_category, 11);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_subcategory, 12);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.ll_issues, 13);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_issues, 14);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.spinner_location, 15);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.et_description, 16);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.linearAttachment, 17);
        sViewsWithIds.put(com.pk.gov.pitb.hamwatan.R.id.tv_FileChoosen, 18);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityRegisterComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: ivDepartment is slot 1, ivCategory 2,
        // ivSubcategory 3, ivIssues 4, ivLocation 5, btnBrowse 6 and btnSave 7, so a change to the
        // layout must keep these casts in step.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[12]
            , (Toolbar) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // The lookup tags are no longer needed once the views are held in fields, so they are
        // cleared.
        this.btnBrowse.setTag(null);
        this.btnSave.setTag(null);
        this.ivCategory.setTag(null);
        this.ivDepartment.setTag(null);
        this.ivIssues.setTag(null);
        this.ivLocation.setTag(null);
        this.ivSubcategory.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 1 alone, which stands for no
                // variable but still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, whether from the model or from invalidation, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is this layout's id for the model variable, whereas the login binding uses 1; any
        // other id returns false.
        if (2 == variableId) {
            setModel((RegisterComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RegisterComplaintViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // Raising flag 0 before requestRebind makes the next pass reread every listener from
            // the new model; passing null clears all seven.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pk.gov.pitb.hamwatan.viewmodel.RegisterComplaintViewModel model = mModel;
        android.view.View.OnClickListener modelOpenSubCategorySpinnerAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOnClickChooseFileAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOnClickSubmitAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOpenLocationSpinnerAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOpenIssueSpinnerAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOpenDepartmentSpinnerAndroidDatabindingAdapterOnClickListener = null;
        android.view.View.OnClickListener modelOpenCategorySpinnerAndroidDatabindingAdapterOnClickListener = null;

        // 0x3 covers both the model flag and the invalidation flag; with only 0x2 set and no
        // model, every listener stays null and is still applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.openSubCategorySpinner
                    modelOpenSubCategorySpinnerAndroidDatabindingAdapterOnClickListener = model.openSubCategorySpinner();
                    // read model.onClickChooseFile
                    modelOnClickChooseFileAndroidDatabindingAdapterOnClickListener = model.onClickChooseFile();
                    // read model.onClickSubmit
                    modelOnClickSubmitAndroidDatabindingAdapterOnClickListener = model.onClickSubmit();
                    // read model.openLocationSpinner
                    modelOpenLocationSpinnerAndroidDatabindingAdapterOnClickListener = model.openLocationSpinner();
                    // read model.openIssueSpinner
                    modelOpenIssueSpinnerAndroidDatabindingAdapterOnClickListener = model.openIssueSpinner();
                    // read model.openDepartmentSpinner
                    modelOpenDepartmentSpinnerAndroidDatabindingAdapterOnClickListener = model.openDepartmentSpinner();
                    // read model.openCategorySpinner
                    modelOpenCategorySpinnerAndroidDatabindingAdapterOnClickListener = model.openCategorySpinner();
                }



            if ((dirtyFlags & 0x3L) != 0) {

                this.btnBrowse.setOnClickListener(modelOnClickChooseFileAndroidDatabindingAdapterOnClickListener);
                this.btnSave.setOnClickListener(modelOnClickSubmitAndroidDatabindingAdapterOnClickListener);
                // Each image view beside a spinner gets its own listener: category here, then
                // department, issue, location and subcategory.
                this.ivCategory.setOnClickListener(modelOpenCategorySpinnerAndroidDatabindingAdapterOnClickListener);
                this.ivDepartment.setOnClickListener(modelOpenDepartmentSpinnerAndroidDatabindingAdapterOnClickListener);
                this.ivIssues.setOnClickListener(modelOpenIssueSpinnerAndroidDatabindingAdapterOnClickListener);
                this.ivLocation.setOnClickListener(modelOpenLocationSpinnerAndroidDatabindingAdapterOnClickListener);
                this.ivSubcategory.setOnClickListener(modelOpenSubCategorySpinnerAndroidDatabindingAdapterOnClickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no fields are observed and this
        // returns false for any change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
