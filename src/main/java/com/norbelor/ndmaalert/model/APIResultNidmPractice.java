/*
 * NidmPractice entries parsed by Gson from the data field, returned as is.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

/**
 * Response wrapper of the best practices list.
 */
public class APIResultNidmPractice {

    List<NidmPractice> data;

    public List<NidmPractice> getData() {
        return data;
    }
}
