/*
 * Shows the FAQs for the service passed in the SERVICE extra as one block of text. fetchFAQs loads
 * entries from the local ServicesFaq table and sets the heading, then displayFAQs appends each
 * question and answer or shows a no-FAQ message. A service id of "0" selects the general FAQs
 * instead of service-specific ones.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServicesFaq;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;

import java.util.List;

public class SevicesDetailActivity extends BaseActivity {

    private TextView tvDocDetails, tvDocTitle;
    private Toolbar toolbar;
    private List<ServicesFaq> servicesFaqs;
    private ServiceArray serviceArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_detail);
        tvDocDetails = findViewById(R.id.tv_doc_details);
        tvDocTitle = findViewById(R.id.tv_doc_title);
        toolbar = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        serviceArray = (ServiceArray) intent.getSerializableExtra("SERVICE");
        fetchFAQs();
        displayFAQs();
        initToolbar(toolbar, "Frequently Asked Questions", this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void fetchFAQs() {
        // A missing extra leaves servicesFaqs null, so displayFAQs falls through to the no-FAQ
        // message and the heading keeps its layout text.
        if (serviceArray != null) {
            // This is a text comparison against "0", so only that exact id selects the entries
            // whose faq_type is General.
            if (serviceArray.getServiceId().equalsIgnoreCase(String.valueOf(0))) {
                servicesFaqs = ServicesFaq.find(ServicesFaq.class, "faq_type=?", "General");
                tvDocTitle.setText("General");
            } else {
                servicesFaqs = ServicesFaq.find(ServicesFaq.class, "service_id=?", serviceArray.getServiceId());
                tvDocTitle.setText(serviceArray.getServiceTitle());
            }
        }
    }

    private void displayFAQs() {
        if (servicesFaqs != null && servicesFaqs.size() > 0) {
            // Numbering is one-based. The second entry, for example, is appended as "Question 2) "
            // plus its question and then "Answer: 2) " plus its answer, and the three newlines
            // after each answer separate the pairs.
            for (int i = 0; i < servicesFaqs.size(); i++) {
                tvDocDetails
                        .append("Question " + (i + 1) + ") " + servicesFaqs.get(i).getFaqQuestion() + "\n\n");

                tvDocDetails
                        .append("Answer: " + (i + 1) + ") " + servicesFaqs.get(i).getFaqAnswer() + "\n\n\n");

            }
        } else {
            // setText replaces any content, and this branch also covers an empty result from the
            // query, not just a null list.
            tvDocDetails.setText(getResources().getString(R.string.error_msg_no_faq_found));
            tvDocDetails.setGravity(4);
        }
    }

}
