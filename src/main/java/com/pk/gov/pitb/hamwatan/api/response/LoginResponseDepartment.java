/*
 * Gson maps the two JSON keys onto the fields, and Sugar ORM can store the rows. As a
 * SpinnerInterface it shows departmentName in both label roles and parses departmentId as the
 * object id, while isChecked, setNewLabel and getObj return fixed values or ignore their input.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

/**
 * Complaint department from the login data, shown in the complaint form's department picker.
 */
public class LoginResponseDepartment extends SugarRecord implements SpinnerInterface {

    @SerializedName("department_id")
    @Expose
    private String departmentId;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    public LoginResponseDepartment() {
    }

    public LoginResponseDepartment(String departmentId, String departmentName) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    @Override
    public String getDropDownViewLabel() {
        return departmentName;
    }

    @Override
    public String getViewLabel() {
        return departmentName;
    }

    @Override
    public long getObjId() {
        // Long.parseLong throws NumberFormatException on a null or non-numeric departmentId; "7"
        // yields 7.
        return Long.parseLong(departmentId);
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
