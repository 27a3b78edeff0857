/*
 * Gson fills the three annotated string fields from the login JSON, and as a SugarRecord the rows
 * can be stored by Sugar ORM. As a SpinnerInterface it shows categoryName as both the closed label
 * and the drop-down label, and it turns categoryId into the numeric object id.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

/**
 * Complaint category from the login data; categoryDepartmentId links it to its department.
 */
public class Category extends SugarRecord implements SpinnerInterface {

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("category_department_id")
    @Expose
    private String categoryDepartmentId;

    public Category() {
    }

    /**
     * Sets only the id and the name; categoryDepartmentId stays null.
     */
    public Category(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getDropDownViewLabel() {
        return categoryName;
    }

    @Override
    public String getViewLabel() {
        return categoryName;
    }

    @Override
    public long getObjId() {
        // Long.parseLong throws NumberFormatException when categoryId is null or not a decimal
        // number; for example, "12" gives 12.
        return Long.parseLong(categoryId);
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
