/*
 * PashtoProjectionResult parses bodies into this type and hands the getData result straight to its
 * adapter.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the projection lists, current and archived, in every language.
 */
public class APIResultProj {

    List<Projection> data;

    public List<Projection> getData() {
        return data;
    }
}
