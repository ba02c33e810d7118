/*
 * Gson fills data from the response's data array, and it is null when that field is absent.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the advisories list.
 */
public class APIResultAdvisory {

    List<Advisory> data;

    public List<Advisory> getData() {
        return data;
    }
}
