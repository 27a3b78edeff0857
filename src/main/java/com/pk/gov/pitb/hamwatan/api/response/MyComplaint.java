/*
 * Holds one complaint as the server returns it. Gson maps each snake_case JSON key onto a field,
 * and the SugarRecord base lets Sugar ORM store the object locally. All values arrive as text or
 * loosely typed Objects, including ids and both datetimes. Nothing is parsed or checked here, so
 * callers must convert values themselves. A MyComplaintData holds a list of these, and
 * ResponseMyComplaint wraps that list. The class has only plain getters and setters, so calls can
 * come in any order.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the object go through Java serialization. That also writes the
 * evidence list and the Object-typed fields, so their runtime values must be serializable too, or
 * writing fails with NotSerializableException.
 */
public class MyComplaint extends SugarRecord implements Serializable {

    @SerializedName("complaint_id")
    @Expose
    private String complaintId;
    @SerializedName("complaint_no")
    @Expose
    private String complaintNo;
    @SerializedName("complaint_department_id")
    @Expose
    private String complaintDepartmentId;
    @SerializedName("complaint_category_id")
    @Expose
    private String complaintCategoryId;
    @SerializedName("complaint_subcategory_id")
    @Expose
    private String complaintSubcategoryId;
    @SerializedName("complaint_issue_id")
    @Expose
    private String complaintIssueId;
    @SerializedName("complaint_location_id")
    @Expose
    private String complaintLocationId;
    @SerializedName("complaint_question")
    @Expose
    private String complaintQuestion;
    /**
     * Starts null and stays null when the JSON has no such key or holds null there. Check it
     * before iterating.
     */
    @SerializedName("complaint_evidence")
    @Expose
    private List<ComplaintEvidence> complaintEvidence = null;
    @SerializedName("complaint_date")
    @Expose
    private String complaintDate;
    @SerializedName("complaint_status")
    @Expose
    private String complaintStatus;
    @SerializedName("complaint_country")
    @Expose
    private String complaintCountry;
    @SerializedName("complaint_created_datetime")
    @Expose
    private String complaintCreatedDatetime;
    @SerializedName("complaint_updated_datetime")
    @Expose
    private String complaintUpdatedDatetime;
    @SerializedName("complaint_user_id")
    @Expose
    private String complaintUserId;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value. A string stays a
     * String, a number such as 7 arrives as Double 7.0, JSON null gives null, and a nested object
     * becomes a map. Callers must check the type before casting.
     */
    @SerializedName("level_one_officer_id")
    @Expose
    private Object levelOneOfficerId;
    /**
     * This field and the level-three one share the Object typing above, so the same runtime type
     * checks apply.
     */
    @SerializedName("level_two_officer_id")
    @Expose
    private Object levelTwoOfficerId;
    @SerializedName("level_three_officer_id")
    @Expose
    private Object levelThreeOfficerId;
    /**
     * Unlike the three levels above, this id is a String. Gson reads a JSON string as is and turns
     * a bare number 7 into the text "7". An object or array here makes parsing fail with an
     * exception.
     */
    @SerializedName("level_four_officer_id")
    @Expose
    private String levelFourOfficerId;
    @SerializedName("complaint_level_id")
    @Expose
    private String complaintLevelId;
    @SerializedName("assigned_user")
    @Expose
    private String assignedUser;
    @SerializedName("complaint_status_notes")
    @Expose
    private String complaintStatusNotes;
    @SerializedName("complaint_status_change_by")
    @Expose
    private String complaintStatusChangeBy;
    @SerializedName("complaint_change_status")
    @Expose
    private String complaintChangeStatus;
    @SerializedName("complaint_submitted_by")
    @Expose
    private String complaintSubmittedBy;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategoryName;
    @SerializedName("employee_level_name")
    @Expose
    private String employeeLevelName;
    /**
     * Also Object-typed, so a nested JSON object here becomes a generic map rather than a typed
     * class. Readers must inspect its runtime type before use.
     */
    @SerializedName("issue_detail")
    @Expose
    private Object issueDetail;

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public String getComplaintNo() {
        return complaintNo;
    }

    public void setComplaintNo(String complaintNo) {
        this.complaintNo = complaintNo;
    }

    public String getComplaintDepartmentId() {
        return complaintDepartmentId;
    }

    public void setComplaintDepartmentId(String complaintDepartmentId) {
        this.complaintDepartmentId = complaintDepartmentId;
    }

    public String getComplaintCategoryId() {
        return complaintCategoryId;
    }

    public void setComplaintCategoryId(String complaintCategoryId) {
        this.complaintCategoryId = complaintCategoryId;
    }

    public String getComplaintSubcategoryId() {
        return complaintSubcategoryId;
    }

    public void setComplaintSubcategoryId(String complaintSubcategoryId) {
        this.complaintSubcategoryId = complaintSubcategoryId;
    }

    public String getComplaintIssueId() {
        return complaintIssueId;
    }

    public void setComplaintIssueId(String complaintIssueId) {
        this.complaintIssueId = complaintIssueId;
    }

    public String getComplaintLocationId() {
        return complaintLocationId;
    }

    public void setComplaintLocationId(String complaintLocationId) {
        this.complaintLocationId = complaintLocationId;
    }

    public String getComplaintQuestion() {
        return complaintQuestion;
    }

    public void setComplaintQuestion(String complaintQuestion) {
        this.complaintQuestion = complaintQuestion;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this record's
     * evidence.
     */
    public List<ComplaintEvidence> getComplaintEvidence() {
        return complaintEvidence;
    }

    public void setComplaintEvidence(List<ComplaintEvidence> complaintEvidence) {
        this.complaintEvidence = complaintEvidence;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getComplaintCountry() {
        return complaintCountry;
    }

    public void setComplaintCountry(String complaintCountry) {
        this.complaintCountry = complaintCountry;
    }

    public String getComplaintCreatedDatetime() {
        return complaintCreatedDatetime;
    }

    public void setComplaintCreatedDatetime(String complaintCreatedDatetime) {
        this.complaintCreatedDatetime = complaintCreatedDatetime;
    }

    public String getComplaintUpdatedDatetime() {
        return complaintUpdatedDatetime;
    }

    public void setComplaintUpdatedDatetime(String complaintUpdatedDatetime) {
        this.complaintUpdatedDatetime = complaintUpdatedDatetime;
    }

    public String getComplaintUserId() {
        return complaintUserId;
    }

    public void setComplaintUserId(String complaintUserId) {
        this.complaintUserId = complaintUserId;
    }

    /**
     * When the JSON held a number, the result is a Double. String.valueOf on it then gives "12.0"
     * rather than "12", so format with care for display.
     */
    public Object getLevelOneOfficerId() {
        return levelOneOfficerId;
    }

    public void setLevelOneOfficerId(Object levelOneOfficerId) {
        this.levelOneOfficerId = levelOneOfficerId;
    }

    public Object getLevelTwoOfficerId() {
        return levelTwoOfficerId;
    }

    public void setLevelTwoOfficerId(Object levelTwoOfficerId) {
        this.levelTwoOfficerId = levelTwoOfficerId;
    }

    public Object getLevelThreeOfficerId() {
        return levelThreeOfficerId;
    }

    public void setLevelThreeOfficerId(Object levelThreeOfficerId) {
        this.levelThreeOfficerId = levelThreeOfficerId;
    }

    public String getLevelFourOfficerId() {
        return levelFourOfficerId;
    }

    public void setLevelFourOfficerId(String levelFourOfficerId) {
        this.levelFourOfficerId = levelFourOfficerId;
    }

    public String getComplaintLevelId() {
        return complaintLevelId;
    }

    public void setComplaintLevelId(String complaintLevelId) {
        this.complaintLevelId = complaintLevelId;
    }

    public String getComplaintStatusNotes() {
        return complaintStatusNotes;
    }

    public void setComplaintStatusNotes(String complaintStatusNotes) {
        this.complaintStatusNotes = complaintStatusNotes;
    }

    public String getComplaintStatusChangeBy() {
        return complaintStatusChangeBy;
    }

    public void setComplaintStatusChangeBy(String complaintStatusChangeBy) {
        this.complaintStatusChangeBy = complaintStatusChangeBy;
    }

    public String getComplaintChangeStatus() {
        return complaintChangeStatus;
    }

    public void setComplaintChangeStatus(String complaintChangeStatus) {
        this.complaintChangeStatus = complaintChangeStatus;
    }

    public String getComplaintSubmittedBy() {
        return complaintSubmittedBy;
    }

    public void setComplaintSubmittedBy(String complaintSubmittedBy) {
        this.complaintSubmittedBy = complaintSubmittedBy;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public String getEmployeeLevelName() {
        return employeeLevelName;
    }

    public void setEmployeeLevelName(String employeeLevelName) {
        this.employeeLevelName = employeeLevelName;
    }

    public Object getIssueDetail() {
        return issueDetail;
    }

    public void setIssueDetail(Object issueDetail) {
        this.issueDetail = issueDetail;
    }

    public String getAssignedUser() {
        return assignedUser;
    }

    public void setAssignedUser(String assignedUser) {
        this.assignedUser = assignedUser;
    }
}
