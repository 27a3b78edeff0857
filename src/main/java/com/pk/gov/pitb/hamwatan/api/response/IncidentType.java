/*
 * A spinner choice holding only a label, storable through SugarRecord. It has no Gson annotations,
 * so it is built in code through the one-argument constructor.
 */
package com.pk.gov.pitb.hamwatan.api.response;

import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

public class IncidentType extends SugarRecord implements SpinnerInterface {
    String incidentType;

    public String getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(String incidentType) {
        this.incidentType = incidentType;
    }

    /**
     * Sugar ORM needs a no-argument constructor to rebuild rows read from the database.
     */
    public IncidentType() {
    }

    public IncidentType(String incidentType) {
        this.incidentType = incidentType;
    }

    /**
     * Both spinner states show the same incident type text.
     */
    @Override
    public String getDropDownViewLabel() {
        return getIncidentType();
    }

    @Override
    public String getViewLabel() {
        return getIncidentType();
    }

    @Override
    public long getObjId() {
        return 0;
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
