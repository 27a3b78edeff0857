/*
 * Wires the services grid so that tapping an item opens ServiceDashboardActivity for the matching
 * ServiceArray, passed under the "SERVICE" extra. The binding and the list come in separately,
 * through a constructor or setters, and doWork attaches the click listener, which reads the list
 * only when a tap happens.
 */
package com.pk.gov.pitb.hamwatan.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pk.gov.pitb.hamwatan.activity.ServiceDashboardActivity;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.databinding.ActivityServicesHomeBinding;

import java.util.List;

public class ServicesHomeViewModel implements ViewModel {
    private Context mContext;
    private static final String TAG = ServicesHomeViewModel.class.getSimpleName();

    private ActivityServicesHomeBinding activityServicesHomeBinding;
    private List<ServiceArray> serviceArrayList;

    public ServicesHomeViewModel(Context context) {

        this.mContext = context;
    }


    /**
     * The list can be given here or later through setServiceArrayList; the binding must still be
     * set before doWork.
     */
    public ServicesHomeViewModel(Context mContext, List<ServiceArray> serviceArrayList) {
        this.mContext = mContext;
        this.serviceArrayList = serviceArrayList;

    }

    public void setActivityServicesHomeBinding(ActivityServicesHomeBinding activityServicesHomeBinding) {
        this.activityServicesHomeBinding = activityServicesHomeBinding;
    }


    @Override
    public void destroy() {
        // Clears the context, so no tap may be handled after this call, because
        // startServiceDetails starts the activity through mContext.
        mContext = null;

    }


    /**
     * Call only after setActivityServicesHomeBinding. A grid position indexes serviceArrayList
     * directly, so the list must match the grid adapter's order.
     */
    public void doWork() {
        activityServicesHomeBinding.gvCategoryViolation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startServiceDetails(serviceArrayList.get(position));
            }
        });

    }

    private void startServiceDetails(ServiceArray serviceArray) {
        Intent intent = new Intent(mContext, ServiceDashboardActivity.class);
        // Putting a ServiceArray as an extra requires it to be Parcelable or Serializable.
        intent.putExtra("SERVICE", serviceArray);
        mContext.startActivity(intent);

    }


    public List<ServiceArray> getServiceArrayList() {
        return serviceArrayList;
    }

    /**
     * Replacing the list takes effect on the next tap, since the click listener reads this field
     * each time it runs.
     */
    public void setServiceArrayList(List<ServiceArray> serviceArrayList) {
        this.serviceArrayList = serviceArrayList;
    }
}
