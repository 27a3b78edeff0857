package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * A question and answer of a service; rows whose faq_type is General are the general FAQs.
 */
public class ServicesFaq extends SugarRecord {

    @SerializedName("service_id")
    @Expose
    private String serviceId;

    @SerializedName("faq_type")
    @Expose
    private String faqType;

    @SerializedName("faq_question")
    @Expose
    private String faqQuestion;

    @SerializedName("faq_answer")
    @Expose
    private String faqAnswer;

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getFaqAnswer() {
        return faqAnswer;
    }
}
