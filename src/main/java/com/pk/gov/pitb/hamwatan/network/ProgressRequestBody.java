package com.pk.gov.pitb.hamwatan.network;

/**
 * Upload progress of a file part.
 */
public class ProgressRequestBody {

    /**
     * Told of an upload's progress in percent, and of its end or failure.
     */
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }
}
