package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * i is -1 when the group's check is cleared, and the lookup then returns null.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
    }
}
