/*
 * Read-only holder for one report: five package-private Strings with getters only, so date is text
 * and each field reads null when absent.
 */
package com.norbelor.ndmaalert.model;

/**
 * One situation report: its title, date, image and the URL of its document.
 */
public class SitrepsDocUrl {

    String id;
    String title;
    String date;
    String image;
    String document;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getDocument() {
        return document;
    }
}
