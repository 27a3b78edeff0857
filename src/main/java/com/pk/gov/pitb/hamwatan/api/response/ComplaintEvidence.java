/*
 * Holds one evidence file record for a complaint. Gson fills it from the JSON keys in
 * SerializedName, SugarRecord lets it be saved to the local database, and Serializable lets it
 * travel in Intent extras.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class ComplaintEvidence  extends SugarRecord implements Serializable{
    @SerializedName("complaint_evidence_url")
    @Expose
    private String complaintEvidenceUrl;

    /**
     * File kind and MIME type are kept as separate raw strings; nothing here checks that they
     * agree.
     */
    @SerializedName("file_type")
    @Expose
    private String fileType;

    @SerializedName("mime_type")
    @Expose
    private String mimeType;
    /**
     * Links this evidence to its complaint by id, held as a String like every other field here.
     */
    @SerializedName("complaint_id")
    @Expose
    private String complaintId;

    public String getComplaintEvidenceUrl() {
        return complaintEvidenceUrl;
    }

    public void setComplaintEvidenceUrl(String complaintEvidenceUrl) {
        this.complaintEvidenceUrl = complaintEvidenceUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }
}
