/*
 * Enum mapping each bundle entry to its string key; LANGUAGE carries "language".
 */
package com.pk.gov.pitb.hamwatan.utility;

public enum AppBundles {
    LANGUAGE("language");
    private String _message_key = "";

    AppBundles(String key){
        _message_key = key;
    }

    public String getKey()
    {
        return _message_key ;
    }
}
