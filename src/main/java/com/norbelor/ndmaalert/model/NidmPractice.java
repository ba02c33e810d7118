/*
 * Read-only holder for one practice: three Strings with getters only; getFeature_image keeps the
 * snake_case field name.
 */
package com.norbelor.ndmaalert.model;

/**
 * One best practice: its title, its description and the URL of its feature image.
 */
public class NidmPractice {

    String title;
    String description;
    String feature_image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFeature_image() {
        return feature_image;
    }
}
