package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Looks up the checked button only. Each button's click listener handles the selection.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = (RadioButton) radioGroup.findViewById(i);
    }
}
