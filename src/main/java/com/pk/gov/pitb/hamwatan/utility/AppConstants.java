/*
 * Shared constants: server method names, request parameter names, date pattern strings, and tags
 * that label screens and values. Only isDebug can change at run time.
 */
package com.pk.gov.pitb.hamwatan.utility;

public class AppConstants {

    /**
     * Not final, so it starts false and holds whatever value code last assigns; every reader sees
     * the same static field.
     */
    public static boolean isDebug;
    public static final int ZERO = 0;
    public static final int ONE = 1;

    // file request code
    public static final int PICK_FILE_REQUEST = 1;
    public static final String EMPTY_STRING = "";


    public static final String APP_SOURCE = "android";

    //----------API Methods-----//
    public static final String METHOD_USER_LOGIN = "user_login";
    public static final String METHOD_USER_SIGNUP = "register_user";
    public static final String METHOD_CHANGE_PASSWORD = "change_password";
    public static final String METHOD_FORGOT_PASSWORD = "forgot_password";
    public static final String METHOD_GET_SERVICES = "get_services";
    public static final String METHOD_COMPLAINT = "add_complaint";
    public static final String METHOD_MY_COMPLAINTS = "my_complaints";
    public static final String METHOD_ADD_INCIDENT = "add_incident";

    //----------Parameters ----//
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_FCM_TOKEN = "fcm_token";

    public static final String TIME_FORMAT = "hh:mm a";
    /**
     * Patterns use java.text.SimpleDateFormat syntax. This one gives milliseconds but no zone
     * text, so whoever reads it must assume a time zone.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String DATE_FORMAT_VIMEO = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FOR_PULL = "dd/MM/yyyy hh:mm a";
    /**
     * The Z is quoted, so it is written and expected as a plain letter rather than an offset. The
     * formatter's own time zone decides what the digits mean.
     */
    public static final String DATE_FORMAT_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Same field layout as java.util.Date.toString() output, with named weekday, month and zone,
     * so it can parse text produced that way.
     */
    public static final String DATE_DB_FORMAT = "EEE MMM d HH:mm:ss zzz yyyy";

    /**
     * These are key names, not values; each one must match exactly on the side that writes it and
     * the side that reads it.
     */
    public static final String ACTIVITY_TYPE = "activity_type";
    public static final String SERVICE_ID = "service_id";
    public static final String DEPARTMENT_ID = "service_department_id";
    public static final String DEPARMENT_NAME = "department_name";
    public static final String EVIDENCE_URL = "https://uploads.example/uploads/";

    public static final String KEY_SERVICES = "SERVICE";
    public static final String FAQ = "FAQs";
    public static final String INSTRUCTION = "INSTRUCTION";
    public static final String REQUIRED_DOCUMENT = "REQUIRED DOCUMENT";
    public static final String FORMS = "FORMS";
    public static final int SELECT_ID = 0;
    public static final String TAG_REGISTER_COMPLAINT = "register_complaint";
    public static final String TAG_MYCOMPLAINT = "mycomplaint";
    public static final String TAG_INCIDENT_REPORT = "incident_report";
    public static final String TAG_TERM_CONDITION = "term_condition";
    public static final String TAG_INCIDENT_TYPE = "incident_type";
    public static final String VALUE_INCIDENT_REPORT = "value_incident_report";

}
