/*
 * Both values come in through the constructor and have no setters; icon is an int drawable
 * resource id, not an image object.
 */
package com.norbelor.ndmaalert.model;

/**
 * One option of the home screen: its label and its icon's drawable id.
 */
public class OptionList {

    String buttonText;
    int icon;

    public OptionList(String buttonText, int icon) {
        this.buttonText = buttonText;
        this.icon = icon;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getIcon() {
        return icon;
    }
}
