/*
 * Read-only holder for one contact: three package-private Strings with getters only, so a fresh
 * instance reads null for each.
 */
package com.norbelor.ndmaalert.model;

/**
 * One contact of the contact list: who, the number to dial and where.
 */
public class Contact {

    String name;
    String number;
    String location;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getLocation() {
        return location;
    }
}
