/*
 * Shows one service's frequently asked questions as numbered question and answer pairs in a single
 * TextView. Create it with newInstance and pass the service through setServiceArray before the
 * view is built. onCreateView then inflates once, looks up ServicesFaq rows whose service_id
 * matches and writes them out, or shows a centered no-FAQ message. The view is kept in parentView,
 * so later onCreateView calls return it without querying again.
 */
package com.pk.gov.pitb.hamwatan.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServicesFaq;

import java.util.List;

public class FAQFragment extends Fragment {
    private View parentView;
    private TextView tvDocDetails;
    private List<ServicesFaq> servicesFaqs;
    private ServiceArray serviceArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // This guard makes the inflate, fetch and display steps run once per instance. If a
            // step after inflation throws, the partly filled view is still returned and is never
            // rebuilt.
            if (parentView == null) {
                parentView = inflater.inflate(R.layout.fragment_list, container, false);
                initViews(parentView);
                fetchFAQs();
                displayFAQs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentView;
    }

    public static FAQFragment newInstance() {
        return new FAQFragment();
    }

    private void initViews(View parentView) {
        tvDocDetails = parentView.findViewById(R.id.tv_doc_details);
    }

    public void setServiceArray(ServiceArray serviceArray) {
        this.serviceArray = serviceArray;
    }

    private void fetchFAQs() {
        if (serviceArray != null) {

            servicesFaqs = ServicesFaq.find(ServicesFaq.class, "service_id=?", serviceArray.getServiceId());

        }
    }

    private void displayFAQs() {
        int index = 0;
        // Text is appended, so it adds to whatever the view already holds. The entry at index 1
        // prints as "Question 2) ..." followed by "Answer: 2) ...".
        if (servicesFaqs != null && servicesFaqs.size() > 0) {
            for (; index < servicesFaqs.size(); index++) {
                tvDocDetails.append("Question " + (index + 1) + ") " + servicesFaqs.get(index).getFaqQuestion() + "\n\n");
                tvDocDetails.append("Answer: " + (index + 1) + ") " + servicesFaqs.get(index).getFaqAnswer() + "\n\n\n");
            }
        } else {
            tvDocDetails.setText(getContext().getResources().getString(R.string.error_msg_no_faq_found));
            tvDocDetails.setGravity(Gravity.CENTER);
        }
    }
}
