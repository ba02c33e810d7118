/*
 * Holds the GuideLines list that Gson reads from the body's data field.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the guidelines list.
 */
public class APIResultGuideLine {

    List<GuideLines> data;

    public List<GuideLines> getData() {
        return data;
    }
}
