/*
 * Receives RestCallback results; both methods get a ServerResponse carrying the request code.
 */
package com.pk.gov.pitb.hamwatan.network;

import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;

public interface ServerConnectListener {
    void onSuccess(ServerResponse result);

    void onFailure(ServerResponse result);
}
