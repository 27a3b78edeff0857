package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common part of every answer of the API: status false means the request was carried out, true
 * that it was refused, with the reason in message. The request code and throwable are set by
 * RestCallback and are not part of the JSON.
 */
public class ServerResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    private transient int requestCode;
    private transient Throwable throwable;

    public boolean getStatus() {
        return status;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isError() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
