/*
 * Gson fills data with Plans entries, and it is null when the field is missing.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the plans list.
 */
public class APIResultPlans {

    List<Plans> data;

    public List<Plans> getData() {
        return data;
    }
}
