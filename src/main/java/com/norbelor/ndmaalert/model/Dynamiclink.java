/*
 * Read-only pair of base URLs; the getters keep the snake_case field names, and a fresh instance
 * returns null for both.
 */
package com.norbelor.ndmaalert.model;

/**
 * One pair of base URLs: the public website and the web app.
 */
public class Dynamiclink {

    String website_url;
    String webapp_url;

    public String getWebsite_url() {
        return website_url;
    }

    public String getWebapp_url() {
        return webapp_url;
    }
}
