package com.pk.gov.pitb.hamwatan.viewmodel;

/**
 * All View Model of this app will implement this interface and destroy method.
 */

public interface ViewModel {
    /**
     * Called when the owning screen is torn down, to drop references held by the model.
     */
    void destroy();
}
