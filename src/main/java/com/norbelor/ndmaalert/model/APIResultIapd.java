/*
 * Carries one response, a message string and a list of IAPD items, through plain getters and
 * setters.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

public class APIResultIapd {

    String message;
    List <IAPD> data;


    public List<IAPD> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<IAPD> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
