/*
 * Gson maps department_id and department_name onto the two fields, and Sugar ORM stores the rows.
 * The no-argument constructor lets Gson and the ORM create instances, and the two-argument one
 * builds a department by hand.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * Department of the services catalogue, saved by the splash sync.
 */
public class Department extends SugarRecord {

    @SerializedName("department_id")
    @Expose
    private String departmentId;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    public Department() {
    }

    public Department(String departmentId, String departmentName) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
