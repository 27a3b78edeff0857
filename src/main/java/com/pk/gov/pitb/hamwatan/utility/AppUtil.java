/*
 * Small helpers for activities: hiding the soft keyboard, formatting a Calendar as a fixed-locale
 * date string, and sending silent ACRA error reports whose failures are logged instead of reaching
 * the caller.
 */
package com.pk.gov.pitb.hamwatan.utility;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.acra.ACRA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppUtil {

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Formats the date with AppConstants.DATE_DB_FORMAT.
     */
    public static String convertDateToDBString(Calendar calendar) {
        // Locale.US keeps digits and month names fixed whatever language the app has set.
        return new SimpleDateFormat(AppConstants.DATE_DB_FORMAT, Locale.US).format(calendar.getTime());
    }

    public static void throwAcraError(Context context, String message) {
        // Reports with no cause, so the sent exception carries only the message.
        throwAcraError(context, message, null);
    }

    /**
     * Sends a silent ACRA report; when ACRA is not set up the report is dropped, never thrown.
     */
    public static void throwAcraError(Context context, String message, Throwable cause) {
        try {
            ACRA.getErrorReporter().handleSilentException(new Exception(message, cause));
        } catch (Exception e) {
            Log.w("AppUtil", "ACRA report not sent: " + message);
        }
    }
}
