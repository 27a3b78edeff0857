/*
 * Single API address, ending in the slash Retrofit needs for base URLs.
 */
package com.pk.gov.pitb.hamwatan.network;

public interface AppWebServices {
    String API_GET_SERVICES = "https://mofamis.pitb.gov.pk/api/";
}
