/*
 * Holds user-facing text; here, only the no-network error message.
 */
package com.pk.gov.pitb.hamwatan.utility;

public class AppStrings {

    public static final String NETWORK_ERROR_MESSAGE = "Network is not available, please check your device network and try again.";
}
