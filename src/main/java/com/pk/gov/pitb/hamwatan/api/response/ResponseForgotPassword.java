/*
 * Adds to ServerResponse the payload read from the data key as ForgotPasswordData. It is null when
 * the server omits that key.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseForgotPassword extends ServerResponse {

    @SerializedName("data")
    @Expose
    private ForgotPasswordData data;

    public ForgotPasswordData getData() {
        return data;
    }

    public void setData(ForgotPasswordData data) {
        this.data = data;
    }
}
