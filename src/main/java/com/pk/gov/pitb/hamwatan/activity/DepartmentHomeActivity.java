/*
 * Shows stored departments in a grid on a data-bound screen titled Services. initActivity inflates
 * the layout through data binding and loads every Department. It hands both the list and the
 * binding to a HomeViewModel, calls doWork, and then sets the view model as the layout's model.
 * initComponents then puts a DepartmentAdapter over the same list into the grid, so it depends on
 * initActivity having run first.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.DepartmentAdapter;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySlidingHomeBinding;
import com.pk.gov.pitb.hamwatan.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class DepartmentHomeActivity extends BaseActivity {

    private DepartmentAdapter adapter;
    private ActivitySlidingHomeBinding activitySlidingHomeBinding;
    private List<Department> departmentList = new ArrayList<>();
    private HomeViewModel homeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
        initComponents();
    }

    public void initActivity() {
        // DataBindingUtil.setContentView both sets the content view and returns the binding, so
        // setContentView is not called separately.
        activitySlidingHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_sliding_home);
        departmentList = Department.listAll(Department.class);
        homeViewModel = new HomeViewModel(this, departmentList);
        // The binding is attached before doWork is called, and the model is bound to the layout
        // only after doWork returns.
        homeViewModel.setActivitySlidingHomeBinding(activitySlidingHomeBinding);
        homeViewModel.doWork();

        activitySlidingHomeBinding.setModel(homeViewModel);
        initToolbar(activitySlidingHomeBinding.toolbar, "Services", this);
    }

    public void initComponents() {
        // Reassigns the shared context field to this activity.
        mContext = this;

        // The adapter receives the application context rather than the activity, along with the
        // same list the view model holds.
        adapter = new DepartmentAdapter(getApplicationContext(),
                R.layout.module_type_item,
                departmentList);
        activitySlidingHomeBinding.gvCategoryViolation.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results to EasyPermissions, which routes them to this activity's
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
