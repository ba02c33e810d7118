/*
 * Gson sets data from the body, and getData makes no copy.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the contact request.
 */
public class APIResultContact {

    List<Contact> data;

    public List<Contact> getData() {
        return data;
    }
}
