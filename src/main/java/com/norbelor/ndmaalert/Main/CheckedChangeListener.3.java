package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Looks up the newly checked button only; it changes no state.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
    }
}
