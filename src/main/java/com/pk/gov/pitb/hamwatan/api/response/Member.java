/*
 * A user record as the server sends it. Gson fills each field from the JSON key in its
 * SerializedName, and each is read or changed through a matching getter and setter. Every value is
 * a String, including those whose keys name ids, dates, times and addresses, so any parsing is
 * left to callers. Unlike the other response types, it neither extends SugarRecord nor implements
 * Serializable. It is therefore not saved through Sugar ORM and cannot go into an Intent as a
 * Serializable extra.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Gson uses it, and any key
 * missing from the JSON leaves its field null.
 */
public class Member {

    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation. Every
     * field here carries it, so in that mode all are both read and written.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * The JSON key, not the Java name, decides which value lands here. Renaming a field leaves the
     * wire format unchanged, while changing a key makes that value stop parsing.
     */
    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    /**
     * Held as whatever string the server sends; nothing here interprets it.
     */
    @SerializedName("user_password_method")
    @Expose
    private String userPasswordMethod;

    @SerializedName("user_code")
    @Expose
    private String userCode;

    @SerializedName("user_full_name")
    @Expose
    private String userFullName;

    @SerializedName("user_father_name")
    @Expose
    private String userFatherName;

    /**
     * Document numbers in this and the following fields are strings, so leading zeros and
     * separators survive parsing.
     */
    @SerializedName("user_passport_no")
    @Expose
    private String userPassportNo;

    @SerializedName("user_address_pak")
    @Expose
    private String userAddressPak;

    @SerializedName("user_iqama_no")
    @Expose
    private String userIqamaNo;

    /**
     * Phone numbers here and in user_mobile_no are strings, so a leading plus sign or zeros are
     * kept.
     */
    @SerializedName("user_whatsapp_no")
    @Expose
    private String userWhatsappNo;

    @SerializedName("user_address_ksa")
    @Expose
    private String userAddressKsa;

    @SerializedName("user_cnic_no")
    @Expose
    private String userCnicNo;

    /**
     * Type and status come as raw strings; no set of allowed values is enforced here.
     */
    @SerializedName("user_type")
    @Expose
    private String userType;

    /**
     * Department, designation and employee type are referenced by id strings rather than nested
     * objects, so resolving them needs a separate lookup.
     */
    @SerializedName("user_department_id")
    @Expose
    private String userDepartmentId;

    @SerializedName("user_designation_id")
    @Expose
    private String userDesignationId;

    @SerializedName("user_employee_type_id")
    @Expose
    private String userEmployeeTypeId;

    @SerializedName("user_mobile_no")
    @Expose
    private String userMobileNo;

    @SerializedName("user_profession")
    @Expose
    private String userProfession;

    @SerializedName("user_employer_name")
    @Expose
    private String userEmployerName;

    /**
     * Dates and times in this class are unparsed strings in whatever format the server sends, so
     * comparing them needs parsing first.
     */
    @SerializedName("date_of_entry")
    @Expose
    private String dateOfEntry;

    /**
     * Separate from user_id; this class does not tie the two together.
     */
    @SerializedName("employee_id")
    @Expose
    private String employeeId;

    @SerializedName("user_status")
    @Expose
    private String userStatus;

    /**
     * Free text from the server, stored without trimming or length limits.
     */
    @SerializedName("user_remarks")
    @Expose
    private String userRemarks;

    /**
     * Like every field, this one is exposed to Gson, so serializing a Member writes it out too.
     */
    @SerializedName("user_lost_password_code")
    @Expose
    private String userLostPasswordCode;

    @SerializedName("user_lost_password_time")
    @Expose
    private String userLostPasswordTime;

    /**
     * Current and last login values sit in separate fields; this class does not move one into the
     * other.
     */
    @SerializedName("current_login_ip")
    @Expose
    private String currentLoginIp;

    @SerializedName("last_login_ip")
    @Expose
    private String lastLoginIp;

    @SerializedName("current_login_time")
    @Expose
    private String currentLoginTime;

    @SerializedName("user_created_date")
    @Expose
    private String userCreatedDate;

    @SerializedName("user_updated_date")
    @Expose
    private String userUpdatedDate;

    @SerializedName("last_login_time")
    @Expose
    private String lastLoginTime;

    /**
     * Getters return the stored reference, and setters overwrite it with no checks, so null is
     * accepted and returned as is.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setters change only this object; nothing here sends the change back to the server.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserPasswordMethod() {
        return userPasswordMethod;
    }

    public void setUserPasswordMethod(String userPasswordMethod) {
        this.userPasswordMethod = userPasswordMethod;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserFatherName() {
        return userFatherName;
    }

    public void setUserFatherName(String userFatherName) {
        this.userFatherName = userFatherName;
    }

    public String getUserPassportNo() {
        return userPassportNo;
    }

    public void setUserPassportNo(String userPassportNo) {
        this.userPassportNo = userPassportNo;
    }

    public String getUserAddressPak() {
        return userAddressPak;
    }

    public void setUserAddressPak(String userAddressPak) {
        this.userAddressPak = userAddressPak;
    }

    public String getUserIqamaNo() {
        return userIqamaNo;
    }

    public void setUserIqamaNo(String userIqamaNo) {
        this.userIqamaNo = userIqamaNo;
    }

    public String getUserWhatsappNo() {
        return userWhatsappNo;
    }

    public void setUserWhatsappNo(String userWhatsappNo) {
        this.userWhatsappNo = userWhatsappNo;
    }

    public String getUserAddressKsa() {
        return userAddressKsa;
    }

    public void setUserAddressKsa(String userAddressKsa) {
        this.userAddressKsa = userAddressKsa;
    }

    public String getUserCnicNo() {
        return userCnicNo;
    }

    public void setUserCnicNo(String userCnicNo) {
        this.userCnicNo = userCnicNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserDepartmentId() {
        return userDepartmentId;
    }

    public void setUserDepartmentId(String userDepartmentId) {
        this.userDepartmentId = userDepartmentId;
    }

    public String getUserDesignationId() {
        return userDesignationId;
    }

    public void setUserDesignationId(String userDesignationId) {
        this.userDesignationId = userDesignationId;
    }

    public String getUserEmployeeTypeId() {
        return userEmployeeTypeId;
    }

    public void setUserEmployeeTypeId(String userEmployeeTypeId) {
        this.userEmployeeTypeId = userEmployeeTypeId;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getUserProfession() {
        return userProfession;
    }

    public void setUserProfession(String userProfession) {
        this.userProfession = userProfession;
    }

    public String getUserEmployerName() {
        return userEmployerName;
    }

    public void setUserEmployerName(String userEmployerName) {
        this.userEmployerName = userEmployerName;
    }

    public String getDateOfEntry() {
        return dateOfEntry;
    }

    public void setDateOfEntry(String dateOfEntry) {
        this.dateOfEntry = dateOfEntry;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public String getUserLostPasswordCode() {
        return userLostPasswordCode;
    }

    public void setUserLostPasswordCode(String userLostPasswordCode) {
        this.userLostPasswordCode = userLostPasswordCode;
    }

    public String getUserLostPasswordTime() {
        return userLostPasswordTime;
    }

    public void setUserLostPasswordTime(String userLostPasswordTime) {
        this.userLostPasswordTime = userLostPasswordTime;
    }

    public String getCurrentLoginIp() {
        return currentLoginIp;
    }

    public void setCurrentLoginIp(String currentLoginIp) {
        this.currentLoginIp = currentLoginIp;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getCurrentLoginTime() {
        return currentLoginTime;
    }

    public void setCurrentLoginTime(String currentLoginTime) {
        this.currentLoginTime = currentLoginTime;
    }

    public String getUserCreatedDate() {
        return userCreatedDate;
    }

    public void setUserCreatedDate(String userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public String getUserUpdatedDate() {
        return userUpdatedDate;
    }

    public void setUserUpdatedDate(String userUpdatedDate) {
        this.userUpdatedDate = userUpdatedDate;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
