/*
 * Gson maps each JSON key to the field of the same name, which is why some fields keep snake_case,
 * such as dew_ref and icon_1. The class is read-only apart from fullView, the one field with a
 * setter.
 */
package com.norbelor.ndmaalert.model;

import java.io.Serializable;

/**
 * One alert of the current or archived alert lists. Serializable, because a row's chip hands the
 * whole alert to AlertDetails in the "item" extra. fullView is the row's expanded state.
 */
public class Alert implements Serializable {

    String title;
    String description;
    String name;
    String priority;
    String impact;
    String action;
    String dew_ref;
    String created;
    String updated;
    /**
     * These are primitive doubles, so a missing coordinate parses as 0.0 rather than null.
     */
    double latitude;
    double longitude;
    String icon_1;
    String icon_2;
    String imageUrl;
    String audio;
    /**
     * Starts false unless the body has a fullView key, and only setFullView changes it afterwards.
     */
    boolean fullView;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getImpact() {
        return impact;
    }

    public String getAction() {
        return action;
    }

    public String getDew_ref() {
        return dew_ref;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIcon_1() {
        return icon_1;
    }

    public String getIcon_2() {
        return icon_2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudio() {
        return audio;
    }

    public boolean isFullView() {
        return fullView;
    }

    /**
     * Because Alert is Serializable, this flag travels with the alert when the alert is put in an
     * intent extra.
     */
    public void setFullView(boolean fullView) {
        this.fullView = fullView;
    }
}
