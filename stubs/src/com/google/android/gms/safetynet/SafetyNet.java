/*
 * Stand-in for Google Play services' SafetyNet reCAPTCHA client (served only for AndroidX and a
 * device with Play services): the check succeeds at once with a fresh token for the site key.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

public class SafetyNet {

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
