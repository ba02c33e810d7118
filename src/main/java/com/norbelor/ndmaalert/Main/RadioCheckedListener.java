package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Set on the language group. It only looks up the newly checked button, on every change of the
 * checked button, including programmatic ones.
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton btn = radioGroup.findViewById(id);
    }
}
