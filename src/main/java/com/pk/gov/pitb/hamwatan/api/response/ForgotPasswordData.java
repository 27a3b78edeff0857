package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address of the page where the user resets the password.
 */
public class ForgotPasswordData {

    @SerializedName("link")
    @Expose
    private String link;

    public String getLink() {
        return link;
    }
}
