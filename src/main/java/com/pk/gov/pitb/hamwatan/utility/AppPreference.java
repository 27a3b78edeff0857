/*
 * Key-value storage of the app in one shared preferences file. Some callers pass a context before
 * their screen has set one, so the file is always opened through the application's context.
 */
package com.pk.gov.pitb.hamwatan.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pk.gov.pitb.hamwatan.base.MOFAApplication;

import java.util.ArrayList;

public class AppPreference {

    private static final String PREF_NAME = "hamwatan_preferences";

    private static SharedPreferences getPreferences() {
        return MOFAApplication.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored text, or "" when the key has none.
     */
    public static String getValue(Context context, String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public static void saveValue(Context context, String value, String key) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Stored as text, so getValue reads it back as its digits.
     */
    public static void saveInt(Context context, int value, String key) {
        saveValue(context, String.valueOf(value), key);
    }

    public static void saveData(Context context, boolean value, String key) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getSavedData(Context context, String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void saveArrayList(ArrayList<String> list, String key, Context context) {
        saveValue(context, new Gson().toJson(list), key);
    }

    /**
     * Returns a new list that the caller may change; empty when nothing was saved.
     */
    public static ArrayList<String> getArrayList(String key, Context context) {
        ArrayList<String> list = new Gson().fromJson(getValue(context, key), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
