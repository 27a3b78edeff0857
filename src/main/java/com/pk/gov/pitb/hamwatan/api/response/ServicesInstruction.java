package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * An instruction of a service, saved by the splash sync.
 */
public class ServicesInstruction extends SugarRecord {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("instruction_title")
    @Expose
    private String instructionTitle;

    public String getInstructionTitle() {
        return instructionTitle;
    }
}
