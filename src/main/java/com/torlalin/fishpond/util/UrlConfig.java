/*
 * Holds one public static base URL constant, ending in a slash.
 */
package com.torlalin.fishpond.util;

public class UrlConfig {
    public static final String URL_DOMAIN = "https://yourapiurlhere.com/";
}
