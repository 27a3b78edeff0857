/*
 * Lists the documents a service requires, one check-marked title per line in a single TextView.
 * The service must be set through setServiceArray before the view is created. onCreateView then
 * inflates once, loads the ServiceDocument rows with a matching service_id and appends their
 * titles, or shows a no-document message. parentView keeps the view, so later calls neither query
 * nor append again.
 */
package com.pk.gov.pitb.hamwatan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServiceDocument;

import java.util.List;

public class RequiredDocFragment extends Fragment {
    private View parentView;
    private TextView tvDocDetails;
    private List<ServiceDocument> serviceDocuments;
    private ServiceArray serviceArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Any exception from inflation, lookup or display is printed and swallowed. If
            // inflation itself fails, null is returned.
            if (parentView == null) {
                parentView = inflater.inflate(R.layout.fragment_list, container, false);
                initViews(parentView);
                fetchDocs();
                displayDocs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentView;
    }

    public static RequiredDocFragment newInstance() {
        return new RequiredDocFragment();
    }

    private void initViews(View parentView) {
        tvDocDetails = parentView.findViewById(R.id.tv_doc_details);
    }

    public void setServiceArray(ServiceArray serviceArray) {
        this.serviceArray = serviceArray;
    }

    private void fetchDocs() {
        if (serviceArray != null) {

            serviceDocuments = ServiceDocument.find(ServiceDocument.class, "service_id=?", serviceArray.getServiceId());

        }
    }

    private void displayDocs() {
        if (serviceDocuments != null && serviceDocuments.size() > 0) {
            for (ServiceDocument serviceDocument : serviceDocuments) {
                tvDocDetails.append("√ " + serviceDocument.getDocumentTitle() + "\n");
            }
        } else {
            // setText replaces any text the layout gave the view, unlike the appends above.
            tvDocDetails.setText(getContext().getResources().getString(R.string.error_msg_no_doc_found));
        }
    }
}
