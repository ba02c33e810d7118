/*
 * Reacts to a checked change in a RadioGroup by looking up the RadioButton with the reported id
 * and holding it in a local variable.
 */
package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class ProjectionCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // find which radio button is selected
        RadioButton button = group.findViewById(checkedId);
    }
}
