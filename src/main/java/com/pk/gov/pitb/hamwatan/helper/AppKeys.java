/*
 * Constant key names for the login flag, user id, username and password values.
 */
package com.pk.gov.pitb.hamwatan.helper;

public class AppKeys {
    public static final String KEY_IS_LOGIN = "user_login";
    /***
     * userId static key
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_USER_PASSWORD = "password";
}
