package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A required document of a service, saved by the splash sync.
 */
public class ServiceDocument extends SugarRecord {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("document_title")
    @Expose
    private String documentTitle;

    public String getDocumentTitle() {
        return documentTitle;
    }
}
