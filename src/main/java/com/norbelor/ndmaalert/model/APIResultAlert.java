/*
 * Parsed by Gson, and getData returns the list as parsed, or null if the body lacks data.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the alert lists, current and archived, in every language.
 */
public class APIResultAlert {

    List<Alert> data;

    public List<Alert> getData() {
        return data;
    }
}
