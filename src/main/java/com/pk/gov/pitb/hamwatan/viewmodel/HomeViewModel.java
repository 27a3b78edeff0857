/*
 * Wires the departments grid of the sliding home screen so a tap opens ServicesHomeActivity for
 * that department. The context and department list come from the constructor and the binding from
 * a setter; doWork must run after that setter, and destroy drops the context.
 */
package com.pk.gov.pitb.hamwatan.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pk.gov.pitb.hamwatan.activity.ServicesHomeActivity;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySlidingHomeBinding;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;

import java.util.List;

/**
 * Shows the departments grid and opens ServicesHomeActivity for the tapped department.
 */
public class HomeViewModel implements ViewModel {
    private Context mContext;
    private ActivitySlidingHomeBinding activitySlidingHomeBinding;
    private List<Department> departmentList;

    public HomeViewModel(Context mContext, List<Department> departmentList) {
        this.mContext = mContext;
        this.departmentList = departmentList;
    }

    public void setActivitySlidingHomeBinding(ActivitySlidingHomeBinding activitySlidingHomeBinding) {
        this.activitySlidingHomeBinding = activitySlidingHomeBinding;
    }

    @Override
    public void destroy() {
        mContext = null;
    }

    /**
     * Call only after setActivitySlidingHomeBinding; a grid position indexes departmentList.
     */
    public void doWork() {
        activitySlidingHomeBinding.gvCategoryViolation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as an index, so the grid must list
                // departments in the same order as departmentList.
                startServices(departmentList.get(position));
            }
        });
    }

    private void startServices(Department department) {
        Intent intent = new Intent(mContext, ServicesHomeActivity.class);
        // Passes the department's id and name to the services screen as extras under AppConstants
        // keys.
        intent.putExtra(AppConstants.DEPARTMENT_ID, department.getDepartmentId());
        intent.putExtra(AppConstants.DEPARMENT_NAME, department.getDepartmentName());
        mContext.startActivity(intent);
    }
}
