/*
 * Holds the response's "data" list; the getter returns the field itself, and it is null when not
 * filled.
 */
package com.norbelor.ndmaalert.network;

import com.norbelor.ndmaalert.model.VideoItem;

import java.util.List;

/**
 * Response wrapper of the lens video list.
 */
public class ApiResponse {

    List<VideoItem> data;

    public List<VideoItem> getData() {
        return data;
    }
}
