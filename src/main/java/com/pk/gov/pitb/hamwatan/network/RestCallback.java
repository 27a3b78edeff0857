/*
 * Adapts Retrofit's callback to ServerConnectListener and tags every result with the request code
 * given at construction, so one listener can tell calls apart. A successful response with a body
 * goes to onSuccess. An empty body, an HTTP error or a transport failure each become a new
 * ServerResponse with a message and go to onFailure.
 */
package com.pk.gov.pitb.hamwatan.network;

import android.content.Context;

import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestCallback<T> implements Callback {

    private ServerConnectListener listener;
    private boolean isCanceled;
    private int requestCode;
    private Context mContext;

    public RestCallback(ServerConnectListener listener, int requestCode, Context mContext) {
        this.mContext = mContext;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    /**
     * This only sets the flag that isCancelled reads. The response handlers check the Call's own
     * cancel state instead.
     */
    public void cancel() {
        isCanceled = true;
    }

    public boolean isCancelled() {
        return isCanceled;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The body is cast, so the call's response type must be ServerResponse or a
                // subclass of it.
                ServerResponse rest = (ServerResponse) response.body();
                rest.setRequestCode(requestCode);
                listener.onSuccess(rest);

            } else {
                AppUtil.throwAcraError(mContext,response.message());
                setErrorMessage(response.raw().message());
            }
        } else {
            // Error reporting is skipped when no context was given, but the failure still reaches
            // the listener.
            if(mContext!=null)
                AppUtil.throwAcraError(mContext,response.message());
            setErrorMessage(response.raw().message());
        }
    }

    @Override
    public void onFailure(final Call call, Throwable t) {
        // Cancelled calls reach neither listener method, as in onResponse.
        if (call.isCanceled()) {
            return;
        }
        ServerResponse response = new ServerResponse();
        response.setRequestCode(requestCode);
        response.setThrowable(t);
        AppUtil.throwAcraError(mContext,t.getLocalizedMessage(),t.getCause());
        // Connection and TLS handshake errors get a fixed network message; any other throwable
        // passes on its own text.
        if (t instanceof IOException || t instanceof SSLHandshakeException) {
            response.setMessage("Network is not available, please check your device network and try again.");
        } else {
            response.setMessage(t.getLocalizedMessage());
        }
        listener.onFailure(response);
    }

    public void setErrorMessage(String message) {
        ServerResponse response = new ServerResponse();
        response.setRequestCode(requestCode);
        response.setMessage(message);
        listener.onFailure(response);
    }
}
