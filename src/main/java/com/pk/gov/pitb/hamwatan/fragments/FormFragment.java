/*
 * Lists one service's downloadable forms, one inflated row per form in a vertical container, each
 * with an icon that opens the form file in another app. setServiceArray must be called before the
 * view is created. onCreateView then inflates once, loads the ServicesForm rows whose service_id
 * matches and adds one row each. parentView caches the result, so rows are added only on the first
 * onCreateView call. When no service was set or no rows match, a single row shows the no-data
 * message instead.
 */
package com.pk.gov.pitb.hamwatan.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServicesForm;

import java.util.List;

public class FormFragment extends Fragment {
    private View parentView;
    private LinearLayout llForm;
    private List<ServicesForm> servicesForms;
    private ServiceArray serviceArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (parentView == null) {
                parentView = inflater.inflate(R.layout.fragment_form, container, false);
                initViews(parentView);
                fetchDocs();
                displayDocs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentView;
    }

    public static FormFragment newInstance() {
        return new FormFragment();
    }

    private void initViews(View parentView) {
        llForm = parentView.findViewById(R.id.ll_form);
    }

    public void setServiceArray(ServiceArray serviceArray) {
        this.serviceArray = serviceArray;
    }

    private void fetchDocs() {
        if (serviceArray != null) {

            servicesForms = ServicesForm.find(ServicesForm.class, "service_id=?", serviceArray.getServiceId());

        }
    }

    private void displayDocs() {
        if (servicesForms != null && servicesForms.size() > 0) {
            for (int i = 0; i < servicesForms.size(); i++) {
                // Inflating with a null parent means the row root's layout parameters from XML are
                // not applied. Each row is attached to llForm only after it is filled in.
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.form_list_item, null);
                convertView.setTag(servicesForms.get(i));
                ImageView ivForm = convertView.findViewById(R.id.iv_form);
                TextView tvFormTitle = convertView.findViewById(R.id.tv_form_title);
                // A missing, blank or whitespace-only title shows "N/A" and hides the icon, so only
                // titled forms can be opened.
                if (servicesForms.get(i).getFormTitle() == null || servicesForms.get(i).getFormTitle().trim().length() == 0) {
                    tvFormTitle.setText("√ N/A");
                    ivForm.setVisibility(View.GONE);
                } else {
                    ivForm.setVisibility(View.VISIBLE);
                    tvFormTitle.setText("√ " + servicesForms.get(i).getFormTitle());
                    // The anonymous listener can only capture an effectively final variable, hence
                    // this copy. The listener uses it as an index into the list when the icon is
                    // clicked.
                    final int finalI = i;
                    ivForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is the form's file path appended to the uploads base
                            // address, and the system picks an app that can view it.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://mofamis.pitb.gov.pk/uploads/" + servicesForms.get(finalI).getFormFileUrl()));
                            startActivity(intent);
                        }
                    });
                }
                llForm.addView(convertView);
            }
        } else {
            // This uses the same row layout as a real form, with the icon hidden so the message
            // row cannot open anything.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.form_list_item, null);
            TextView tvFormTitle = convertView.findViewById(R.id.tv_form_title);
            tvFormTitle.setText(getContext().getResources().getString(R.string.error_msg_no_data_found));
            ImageView ivForm = convertView.findViewById(R.id.iv_form);
            ivForm.setVisibility(View.GONE);
            llForm.addView(convertView);
        }
    }
}
