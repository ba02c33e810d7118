package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Looks up the newly checked button in the group; it saves nothing and changes no state. Each
 * button's click listener handles the selection (the language switch).
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton radioButton = radioGroup.findViewById(id);
    }
}
