/*
 * Represents one district from the server's lookup data and adapts it to SpinnerInterface so it
 * can fill a dropdown. Both labels come from the district name, and the item id is the district id
 * parsed as a number.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

public class PakDistrict extends SugarRecord implements SpinnerInterface {

    @SerializedName("district_id")
    @Expose
    private String districtId;
    @SerializedName("district_name")
    @Expose
    private String districtName;

    /**
     * Sugar ORM and Gson create instances through this no-argument constructor before filling the
     * fields.
     */
    public PakDistrict(){

    }
    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public PakDistrict(String districtName) {
        this.districtName = districtName;
    }

    @Override
    public String getDropDownViewLabel() {
        return getDistrictName();
    }

    @Override
    public String getViewLabel() {
        return getDistrictName();
    }

    @Override
    public long getObjId() {
        // Needs a numeric district id: "12" gives 12. A null id, as left by the name-only
        // constructor, or non-digit text throws NumberFormatException.
        return Long.parseLong(this.districtId);
    }

    @Override
    public Object getObj() {
        // This method and the two after it return fixed answers: no wrapped object, never checked,
        // and label changes are ignored. Labels therefore always come from the district name.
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
