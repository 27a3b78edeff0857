/*
 * A city choice read by Gson from ksa_city_id and ksa_city_name, storable through SugarRecord and
 * shown in spinners by name. The server id stays separate from the row id that SugarRecord
 * manages.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

public class KsaCity extends SugarRecord implements SpinnerInterface {

    @SerializedName("ksa_city_id")
    @Expose
    private String ksaCityId;

    @SerializedName("ksa_city_name")
    @Expose
    private String ksaCityName;

    /**
     * No-argument constructor, used when Gson or Sugar ORM create instances.
     */
    public KsaCity() {
    }

    public String getKsaCityId() {
        return ksaCityId;
    }

    public void setKsaCityId(String ksaCityId) {
        this.ksaCityId = ksaCityId;
    }

    public String getKsaCityName() {
        return ksaCityName;
    }

    public void setKsaCityName(String ksaCityName) {
        this.ksaCityName = ksaCityName;
    }

    /**
     * Sets only the name, so getObjId would throw on such a city.
     */
    public KsaCity(String ksaCityName) {
        this.ksaCityName = ksaCityName;
    }

    @Override
    public String getDropDownViewLabel() {
        return ksaCityName;
    }

    @Override
    public String getViewLabel() {
        return ksaCityName;
    }

    @Override
    public long getObjId() {
        // Parsed on each call; for example, "7" gives 7. Null or non-numeric text throws
        // NumberFormatException.
        return Long.parseLong(ksaCityId);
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
