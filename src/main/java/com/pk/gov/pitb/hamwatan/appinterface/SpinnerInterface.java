/*
 * Exposes an object with its long id, replaceable view and drop-down labels, and a checked flag.
 */
package com.pk.gov.pitb.hamwatan.appinterface;

public interface SpinnerInterface {
    Object getObj();
    long getObjId();
    String getViewLabel();
    void setNewLabel(String newLabel);
    String getDropDownViewLabel();
    boolean isChecked();
}
