/*
 * Adds to ServerResponse the data key's MyComplaintData, which in turn holds the list of
 * MyComplaint records.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMyComplaint extends ServerResponse {

    @SerializedName("data")
    @Expose
    private MyComplaintData data;

    public MyComplaintData getData() {
        return data;
    }

    public void setData(MyComplaintData data) {
        this.data = data;
    }
}
