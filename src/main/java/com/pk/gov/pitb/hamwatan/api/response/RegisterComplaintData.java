/*
 * Carries the complaint number the server sends back under complaint_no. It stays null if that key
 * is missing.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterComplaintData {
    @SerializedName("complaint_no")
    @Expose
    private String complaintNo;

    public String getComplaintNo() {
        return complaintNo;
    }

    public void setComplaintNo(String complaintNo) {
        this.complaintNo = complaintNo;
    }
}
