package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A form of a service with the address of its file, saved by the splash sync.
 */
public class ServicesForm extends SugarRecord {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("form_title")
    @Expose
    private String formTitle;

    @SerializedName("form_file_url")
    @Expose
    private String formFileUrl;

    public String getFormTitle() {
        return formTitle;
    }

    public String getFormFileUrl() {
        return formFileUrl;
    }
}
