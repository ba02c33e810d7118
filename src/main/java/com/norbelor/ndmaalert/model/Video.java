/*
 * Wraps one URL string set by the constructor; the field is also public, so it can be read or
 * replaced directly.
 */
package com.norbelor.ndmaalert.model;

/**
 * One public service message video: the URL of its thumbnail or of its video link.
 */
public class Video {

    public String videoUrl;

    public Video(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
