/*
 * Read-only holder for one lens video; getVideoUrl returns the snake_case video_url field, so this
 * getter's name differs from its field, unlike the other three.
 */
package com.norbelor.ndmaalert.model;

/**
 * One disaster lens video; description names the months of its season.
 */
public class VideoItem {

    String title;
    String description;
    String image_thumbnail;
    String video_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_thumbnail() {
        return image_thumbnail;
    }

    public String getVideoUrl() {
        return video_url;
    }
}
