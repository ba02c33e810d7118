/*
 * Gson populates data directly, and getData hands back that same list, or null.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the regional hazard watch list.
 */
public class APIResultGlobalWatch {

    List<GlobalWatch> data;

    public List<GlobalWatch> getData() {
        return data;
    }
}
