/*
 * Mutable holder for one earthquake, with a getter and a setter for each field and no logic
 * between them, so whatever is set comes back unchanged.
 */
package com.norbelor.ndmaalert.model;

/**
 * One earthquake of the feed: its place and title, magnitude as text, time in milliseconds, the
 * base url of its icon and image, its position and depth, and whether its row is expanded.
 */
public class Earthquake {

    /**
     * mag is text, so comparing or ordering magnitudes needs parsing first; the setter accepts
     * null or non-numeric text unchecked.
     */
    String place, title, mag, url, icon, image;
    /**
     * time is a long, so millisecond values beyond the int range fit; it reads 0 until set.
     */
    long time;
    /**
     * These doubles start at 0.0, so an unset position reads as latitude 0, longitude 0 rather
     * than as missing.
     */
    double latitude, longitude, depth;
    /**
     * fullView starts false, so each item begins collapsed until setFullView(true); it is view
     * state kept beside the feed data.
     */
    boolean fullView;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMag() {
        return mag;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public boolean isFullView() {
        return fullView;
    }

    public void setFullView(boolean fullView) {
        this.fullView = fullView;
    }
}
