/*
 * Public-field holder for one item's text values and its Population list.
 */
package com.norbelor.ndmaalert.model;

import java.util.List;

public class DataItem {
    public String title;
    public String action;

    public String lat_long;

    public String impact;

    public String description;
    public List<Population> population;
}
