/*
 * Holds the version name as a String, with a getter and no setter.
 */
package com.norbelor.ndmaalert.model;

/**
 * The latest published version name of the app, such as "1.1".
 */
public class Version {

    String version;

    public String getVersion() {
        return version;
    }
}
