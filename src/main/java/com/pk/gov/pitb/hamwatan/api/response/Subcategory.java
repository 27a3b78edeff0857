/*
 * Represents one subcategory, linked to its parent category by subcategoryCategoryId. It adapts
 * itself to SpinnerInterface, so a dropdown shows the subcategory name for both labels and uses
 * the numeric subcategory id as the item id.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

public class Subcategory extends SugarRecord implements SpinnerInterface {

    @SerializedName("subcategory_id")
    @Expose
    private String subcategoryId;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategoryName;
    @SerializedName("subcategory_category_id")
    @Expose
    private String subcategoryCategoryId;

    /**
     * Sugar ORM and Gson create instances through this no-argument constructor.
     */
    public Subcategory(){

    }

    /**
     * Sets the id and name but not the parent category id, which stays null.
     */
    public Subcategory(String subcategoryId, String subcategoryName){
        this.subcategoryName = subcategoryName;
        this.subcategoryId = subcategoryId;
    }
    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public String getSubcategoryCategoryId() {
        return subcategoryCategoryId;
    }

    public void setSubcategoryCategoryId(String subcategoryCategoryId) {
        this.subcategoryCategoryId = subcategoryCategoryId;
    }

    /**
     * Sets only the name, so getObjId on an instance built this way throws, because the id is
     * null.
     */
    public Subcategory(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    @Override
    public String getDropDownViewLabel() {
        return getSubcategoryName();
    }

    @Override
    public String getViewLabel() {
        return getSubcategoryName();
    }

    @Override
    public long getObjId() {
        // "34" parses to 34. A null, blank or non-numeric id throws NumberFormatException, and so
        // does a number outside the long range.
        return Long.parseLong(this.subcategoryId);
    }

    @Override
    public Object getObj() {
        // This method and the next two return fixed answers: no wrapped object, never checked, and
        // label changes are ignored.
        return null;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setNewLabel(String newLabel) {

    }
}
