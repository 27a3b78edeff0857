/*
 * Shows one complaint passed in the launching Intent under "mycomplaint". initView reads it and
 * loads the complaint's evidence, city and department from local storage by their ids. It then
 * fills the text views, and the evidence list decides whether the view icon or the not-available
 * label is shown. The click handler on the evidence row reuses that list to open the first
 * evidence file in an external viewer.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ComplaintEvidence;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.MyComplaint;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import java.util.List;

public class ComplaintDetailActivity extends BaseActivity {
    private MyComplaint myComplaint;
    private List<KsaCity> location;
    /**
     * Loaded once in initView and read again by the evidence click handler; null or empty means
     * there is nothing to open.
     */
    private List<ComplaintEvidence> complaintEvidenceList;
    private List<Department> department;
    private TextView tvCategory, tvSubCategory, tvDate, tvDeparment,
            tvStatus, tvNote, tvLocation, tvComplaintNo, tvNA;
    private Toolbar toolbar;
    private LinearLayout llViewEvidence;
    private ImageView ivView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);
        initView();

        llViewEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before the evidence list, so with no connection the user
                // sees the network error even when no evidence exists.
                if (UtilityNetwork.isNetworkAvailable(mContext)) {

                    if (complaintEvidenceList != null && complaintEvidenceList.size() > 0) {

                        // Only the first evidence entry is opened: its stored path is appended to
                        // a fixed upload base address and handed to whatever app handles
                        // ACTION_VIEW for it.
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.example/uploads/"+complaintEvidenceList.get(0).getComplaintEvidenceUrl()));
                        startActivity(in);

                    } else {
                        ((BaseActivity) mContext).showToast("No evidence found", TYPE_WARNING);
                    }
                } else {
                    ((BaseActivity) mContext).showToast(mContext.getResources().getString(R.string.error_network_unavailable), TYPE_WARNING);
                }
            }
        });

    }

    /*
   * Initialize the view and fill in the complaint details
   */
    private void initView() {

        // This must run before the queries below, which all key off fields of this complaint.
        myComplaint = (MyComplaint) getIntent().getSerializableExtra("mycomplaint");

        complaintEvidenceList = ComplaintEvidence.find(ComplaintEvidence.class, "complaint_id=?", myComplaint.getComplaintId());

        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvSubCategory = (TextView) findViewById(R.id.tv_subcategory);
        tvDeparment = (TextView) findViewById(R.id.tv_department);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvNote = (TextView) findViewById(R.id.tv_note);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvComplaintNo = (TextView) findViewById(R.id.tv_complaintno);
        llViewEvidence = (LinearLayout) findViewById(R.id.ll_view_evidence);
        tvNA = (TextView) findViewById(R.id.tv_na);
        ivView = (ImageView) findViewById(R.id.iv_view);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // This uses the same non-empty test as the click handler, so the icon is shown exactly
        // when there is evidence the click can open.
        if (complaintEvidenceList != null && complaintEvidenceList.size() > 0) {
            ivView.setVisibility(View.VISIBLE);
            tvNA.setVisibility(View.GONE);
        } else {
            ivView.setVisibility(View.GONE);
            tvNA.setVisibility(View.VISIBLE);
        }

        // Both lookups return lists, and only the first match of each is displayed below.
        location = KsaCity.find(KsaCity.class, "ksa_city_id=?", myComplaint.getComplaintLocationId());
        department = Department.find(Department.class, "department_id=?", myComplaint.getComplaintDepartmentId());

        initToolbar(toolbar, "Complaint Detail", this);

        tvCategory.setText(myComplaint.getCategoryName());
        tvSubCategory.setText(myComplaint.getSubcategoryName());
        tvDate.setText(myComplaint.getComplaintDate());
        tvStatus.setText(myComplaint.getComplaintStatus());

        // Notes are set only when present, so otherwise tv_note keeps whatever text it has in the
        // layout.
        if (myComplaint.getComplaintStatusNotes() != null && !myComplaint.getComplaintStatusNotes().isEmpty()) {
            tvNote.setText(myComplaint.getComplaintStatusNotes());
        }

        tvComplaintNo.setText("Complaint No: " + myComplaint.getComplaintNo());
        tvDeparment.setText(department.get(0).getDepartmentName());
        tvLocation.setText(location.get(0).getKsaCityName());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
