package com.pk.gov.pitb.hamwatan.network;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NetworkUtility {
    /*
     * Helper method to get RequestBody needed for Retrofit calls with plain text
     * */
    public static RequestBody toRequestBody(String value) {
        // Wraps a string as a plain-text part for the multipart calls.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Same as above but marked as JSON.
     */
    public static RequestBody toRequestBodyJson(String value) {
        return RequestBody.create(MediaType.parse("application/json"), value);
    }
}
