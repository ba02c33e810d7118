/*
 * Read-only holder for one projection: six Strings with getters only; the document's kind, a file
 * or a GIF page address, is not stored separately, so it can be told only from the document string
 * itself.
 */
package com.norbelor.ndmaalert.model;

/**
 * One hazard projection: its title, date, picture, description and the document it points to
 * (a .pdf or .pptx file, or the address of a GIF page).
 */
public class Projection {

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
