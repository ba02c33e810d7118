/*
 * Read-only holder for one watch item: six package-private Strings with getters and no setters, so
 * date stays text, not a parsed time, and any field reads null when never filled.
 */
package com.norbelor.ndmaalert.model;

/**
 * One regional hazard watch item: its title, date, picture, description and the document it points
 * to (a .pdf or .docx file, or an image).
 */
public class GlobalWatch {

    String id;
    String title;
    String date;
    String image;
    String description;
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

    public String getDescription() {
        return description;
    }

    public String getDocument() {
        return document;
    }
}
