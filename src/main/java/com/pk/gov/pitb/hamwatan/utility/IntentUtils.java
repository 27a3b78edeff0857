/*
 * Starts an activity by class, optionally discarding the current task so the target becomes its
 * root.
 */
package com.pk.gov.pitb.hamwatan.utility;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static void callIntentWithFlags(Context context, Class<?> tClass, boolean clearTask) {
        Intent intent = new Intent(context, tClass);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // setFlags replaces whatever addFlags set, so the intent ends up with exactly these
            // three flags.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);

    }

}
