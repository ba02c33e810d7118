/*
 * Gson reads the data array into Version entries, and getData returns it unchanged.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the app_version request.
 */
public class APIResultLatestVersion {

    List<Version> data;

    public List<Version> getData() {
        return data;
    }
}
