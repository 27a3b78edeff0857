/*
 * Adds to ServerResponse the ServicesData payload read from the data key, or null when that key is
 * absent.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServicesSync extends ServerResponse {

    @SerializedName("data")
    @Expose
    private ServicesData data;

    public ServicesData getData() {
        return data;
    }

    public void setData(ServicesData data) {
        this.data = data;
    }
}
