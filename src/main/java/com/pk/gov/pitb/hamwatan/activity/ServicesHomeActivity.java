/*
 * Lists the services of one department in a grid, chosen by the service_department_id and
 * department_name extras. initActivity binds the layout, reads the extras and creates the view
 * model. initComponents must follow, because it queries the local ServiceArray table by the
 * department id and hands the list to both the view model and the grid adapter. An empty result
 * swaps the grid for a no-data label. Permission results are routed to EasyPermissions with this
 * activity as the receiver.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toolbar;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.ServicesArrayAdapter;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityServicesHomeBinding;
import com.pk.gov.pitb.hamwatan.viewmodel.ServicesHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ServicesHomeActivity extends BaseActivity {
    private Toolbar toolbar;
    private ActivityServicesHomeBinding activityServicesHomeBinding;
    private List<ServiceArray> serviceArrayList = new ArrayList<>();
    private ServicesArrayAdapter adapter;
    private ServicesHomeViewModel servicesHomeViewModel;
    private String serviceDepartmentId,departmentName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
        initComponents();
    }

    public void initActivity() {
        activityServicesHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_services_home);
        // If the extra is absent, this is null, and String.valueOf in initComponents then queries
        // for the literal text "null", which yields the no-data view unless such rows exist.
        serviceDepartmentId=getIntent().getStringExtra("service_department_id");
        departmentName=getIntent().getStringExtra("department_name");
        activityServicesHomeBinding.tvServices.setText(departmentName);
        servicesHomeViewModel=new ServicesHomeViewModel(this);
        servicesHomeViewModel.setActivityServicesHomeBinding(activityServicesHomeBinding);
        // doWork runs before initComponents supplies the service list, so it cannot rely on that
        // list.
        servicesHomeViewModel.doWork();
        activityServicesHomeBinding.setModel(servicesHomeViewModel);
        initToolbar(activityServicesHomeBinding.toolbar, "Services", this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }



    public void initComponents() {
        // mContext is assigned only here, after the view model was already constructed with this
        // activity.
        this.mContext = this;
        // The placeholder binds the department id as a query argument rather than concatenating it
        // into the where clause.
        serviceArrayList = ServiceArray.find(ServiceArray.class, "service_department_id=?", String.valueOf(serviceDepartmentId));

        servicesHomeViewModel.setServiceArrayList(serviceArrayList);

        // Visibility is set on both branches, so exactly one of the no-data label and the grid is
        // shown. The adapter is only created when there is something to display.
        if (serviceArrayList.size() == 0) {
            activityServicesHomeBinding.tvNoData.setVisibility(View.VISIBLE);
            activityServicesHomeBinding.gvCategoryViolation.setVisibility(View.GONE);
        } else {
            activityServicesHomeBinding.tvNoData.setVisibility(View.GONE);
            activityServicesHomeBinding.gvCategoryViolation.setVisibility(View.VISIBLE);
            adapter = new ServicesArrayAdapter(getApplicationContext(), R.layout.module_type_item, serviceArrayList);
            activityServicesHomeBinding.gvCategoryViolation.setAdapter(adapter);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        setVisible(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions lets it run this activity's permission
        // callbacks for the granted and denied permissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
