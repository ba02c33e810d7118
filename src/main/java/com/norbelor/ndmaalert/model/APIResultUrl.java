/*
 * Gson reads the data array into Dynamiclink entries, and getData returns the same list, or null.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the get_url lookup: the base URLs the other requests are joined onto.
 */
public class APIResultUrl {

    List<Dynamiclink> data;

    public List<Dynamiclink> getData() {
        return data;
    }
}
