/*
 * Gson fills data with SitrepsDocUrl entries, and getData returns that list or null.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the situation reports list.
 */
public class APIResultSitreps {

    List<SitrepsDocUrl> data;

    public List<SitrepsDocUrl> getData() {
        return data;
    }
}
