/*
 * Lists one service's instructions as check-marked lines in a single TextView. setServiceArray
 * must come before the view is created. onCreateView then inflates once, loads the
 * ServicesInstruction rows whose service_id matches and appends one line per title. The view is
 * cached in parentView, so later calls reuse it without querying again.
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
import com.pk.gov.pitb.hamwatan.api.response.ServicesInstruction;

import java.util.List;

public class InstructionFragment extends Fragment {
    private View parentView;
    private TextView tvDocDetails;
    private List<ServicesInstruction> servicesInstructions;
    private ServiceArray serviceArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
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

    public static InstructionFragment newInstance() {
        return new InstructionFragment();
    }

    private void initViews(View parentView) {
        tvDocDetails = parentView.findViewById(R.id.tv_doc_details);
    }

    public void setServiceArray(ServiceArray serviceArray) {
        this.serviceArray = serviceArray;
    }

    private void fetchDocs() {
        if (serviceArray != null) {

            servicesInstructions = ServicesInstruction.find(ServicesInstruction.class, "service_id=?", serviceArray.getServiceId());

        }
    }

    private void displayDocs() {
        // A null list, which means no service was set, and an empty list both lead to the no-data
        // message.
        if (servicesInstructions != null && servicesInstructions.size() > 0) {
            for (ServicesInstruction servicesInstruction : servicesInstructions) {
                // Each title ends in a newline, so two instructions give two lines. A null title
                // prints as the text "null", since string concatenation turns null into that word.
                tvDocDetails.append("√ " + servicesInstruction.getInstructionTitle() + "\n");
            }
        } else {
            tvDocDetails.setText(getContext().getResources().getString(R.string.error_msg_no_data_found));
        }
    }
}
