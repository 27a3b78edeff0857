/*
 * Adds to the common ServerResponse fields a data object holding the complaint number. Gson fills
 * it from the data key and leaves it null when the key is absent.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterComplaintResponse extends ServerResponse {

    @SerializedName("data")
    @Expose
    private RegisterComplaintData data;

    public RegisterComplaintData getData() {
        return data;
    }

    public void setData(RegisterComplaintData data) {
        this.data = data;
    }
}
