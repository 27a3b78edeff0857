/*
 * Switches a context's resources to the given language code and returns the same context; onAttach
 * only forwards to setLocale.
 */
package com.pk.gov.pitb.hamwatan.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's chosen language to a context's resources.
 */
public class LocaleHelper {

    public static Context onAttach(Context context, String language) {
        return setLocale(context, language);
    }

    public static Context setLocale(Context context, String language) {
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, then writes it back together with the
        // existing display metrics.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
