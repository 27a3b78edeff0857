/*
 * Shows a two-level expandable list of departments and their services on a screen titled
 * Frequently Asked Questions. prepareListData loads every stored Department and, for each one, its
 * ServiceArray rows into listDataChild. It then appends an extra "other" department with a single
 * "general" service. The adapter is built after that, so it receives the complete list and map.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.ExpandableListAdapter;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AskUsActivity extends BaseActivity {

    private List<Department> departmentList = new ArrayList<>();
    private ExpandableListView expListView;
    private Toolbar toolbar;
    private ExpandableListAdapter listAdapter;
    private HashMap<Department, List<ServiceArray>> listDataChild = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_askus);
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // This must run before the adapter is created, because the adapter is handed
        // departmentList and listDataChild directly.
        prepareListData();

        listAdapter = new ExpandableListAdapter(this, departmentList, listDataChild);

        expListView.setAdapter(listAdapter);

        initToolbar(toolbar, "Frequently Asked Questions", this);

    }

    /*
    * Preparing the list data
    */
    private void prepareListData() {
        // Replaces the empty list from the field initialiser with every stored department.
        departmentList = Department.listAll(Department.class);
        for (Department department : departmentList) {
            // Services are matched by their service_department_id column, with the department id
            // passed as a string query argument.
            List<ServiceArray> service = ServiceArray.find(ServiceArray.class, "service_department_id=?", String.valueOf(department.getDepartmentId()));
            listDataChild.put(department, service);
        }

        // The catch-all entry uses id 0 and is added last, so it comes after every stored
        // department in the list.
        Department defaultDepartment = new Department(String.valueOf(0), getResources().getString(R.string.other));
        departmentList.add(defaultDepartment);

        List<ServiceArray> defaultService = new ArrayList<>();
        ServiceArray serviceArray = new ServiceArray(String.valueOf(0), getResources().getString(R.string.general));
        defaultService.add(serviceArray);

        listDataChild.put(defaultDepartment, defaultService);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
