/*
 * Adds to ServerResponse the SignupData payload read from the data key, or null when that key is
 * absent.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    private SignupData data;

    public SignupData getData() {
        return data;
    }

    public void setData(SignupData data) {
        this.data = data;
    }
}
