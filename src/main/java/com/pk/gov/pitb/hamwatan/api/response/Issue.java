/*
 * An issue choice read by Gson from issue_id, issue_detail and issue_subcategory_id, storable
 * through SugarRecord and shown in spinners by its detail text. Its numeric id comes from parsing
 * the issue_id string.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

public class Issue extends SugarRecord implements SpinnerInterface {

    @SerializedName("issue_detail")
    @Expose
    private String issueDetail;
    @SerializedName("issue_id")
    @Expose
    private String issueId;

    /**
     * Ties the issue to a subcategory by id; nothing in this class reads it.
     */
    @SerializedName("issue_subcategory_id")
    @Expose
    private String issueSubcategoryId;

    /**
     * Lets Gson and Sugar ORM create instances with no arguments.
     */
    public Issue() {
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getIssueDetail() {
        return issueDetail;
    }

    public void setIssueDetail(String issueDetail) {
        this.issueDetail = issueDetail;
    }

    public String getIssueSubcategoryId() {
        return issueSubcategoryId;
    }

    public void setIssueSubcategoryId(String issueSubcategoryId) {
        this.issueSubcategoryId = issueSubcategoryId;
    }

    /**
     * Leaves issueId null, so getObjId on such an issue throws.
     */
    public Issue(String issueDetail) {
        this.issueDetail = issueDetail;
    }

    public Issue(String issueId,String issueDetail) {
        this.issueId = issueId;
        this.issueDetail = issueDetail;
    }

    @Override
    public String getDropDownViewLabel() {
        return issueDetail;
    }

    @Override
    public String getViewLabel() {
        return issueDetail;
    }

    @Override
    public long getObjId() {
        // Parses the string on each call; for example, "42" gives 42. A null, empty or non-numeric
        // id throws NumberFormatException.
        return Long.parseLong(issueId);
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setNewLabel(String newLabel) {

    }

    @Override
    public Object getObj() {
        return null;
    }
}
