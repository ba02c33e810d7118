/*
 * Serializable, mutable record of an organisation's name, sector, district and coordinates, filled
 * through setters. The coordinates are kept as the strings supplied and are parsed to float on
 * every read.
 */
package com.norbelor.ndmaalert.model;

import android.util.Log;

import java.io.Serializable;

public class NGOO implements Serializable {

    /**
     * Every field starts as an empty string, so a getter returns null only if a setter stored
     * null.
     */
    String name = "", sector = "", district = "",latitude ="",longitude = "";


    public String getDistrict() {
        return district;
    }

    public float getLatitude() {
        try {
            // Parsed again on each call; for example "12.5" gives 12.5f, while "" or "abc" is
            // logged and gives 0.
            return Float.parseFloat(latitude);
        } catch (NumberFormatException e) {
            Log.e("Ngo_MODEL", "Invalid latitude: " + latitude);
            return 0;
        }
    }

    public float getLongitude() {
        try {
            // Same parsing as getLatitude: text that is not a number is logged and read as 0.
            return Float.parseFloat(longitude);
        } catch (NumberFormatException e) {
            Log.e("Ngo_MODEL", "Invalid longitude: " + longitude);
            return 0;
        }
    }

    public String getName() {
        return name;
    }

    public String getSector() {
        return sector;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }
}
