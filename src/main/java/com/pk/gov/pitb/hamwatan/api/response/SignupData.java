package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id the server gives a newly registered user.
 */
public class SignupData {

    @SerializedName("user_id")
    @Expose
    private int userId;

    public int getUserId() {
        return userId;
    }
}
