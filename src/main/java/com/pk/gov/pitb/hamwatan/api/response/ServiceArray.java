/*
 * Holds one service entry, pairing a service id and title with its department's id and name, all
 * kept as text. Sugar ORM can store it, and Serializable lets it pass through Java serialization.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class ServiceArray extends SugarRecord implements Serializable {

    @SerializedName("service_department_id")
    @Expose
    private String serviceDepartmentId;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_title")
    @Expose
    private String serviceTitle;

    /**
     * Sugar ORM needs this no-argument constructor, and Gson uses it to create instances before
     * filling fields.
     */
    public ServiceArray(){

    }
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Sets only the id and title, so both department fields stay null on objects built this way.
     */
    public ServiceArray(String serviceId, String serviceTitle) {
        this.serviceId = serviceId;
        this.serviceTitle = serviceTitle;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getServiceDepartmentId() {
        return serviceDepartmentId;
    }

    public void setServiceDepartmentId(String serviceDepartmentId) {
        this.serviceDepartmentId = serviceDepartmentId;
    }
}
