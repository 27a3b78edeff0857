/*
 * Wraps the list found under the complaints key of a response payload. The list stays null when
 * that key is absent or null, so callers must check it before iterating.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.List;

public class MyComplaintData extends SugarRecord {

    @SerializedName("complaints")
    @Expose
    private List<MyComplaint> complaints = null;

    public List<MyComplaint> getComplaints() {
        return complaints;
    }

    public void setComplaints(List<MyComplaint> complaints) {
        this.complaints = complaints;
    }

}
