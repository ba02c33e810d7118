package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Called on every change of the checked button in the group, including programmatic ones.
 */
public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checkedRadioButton = (RadioButton)group.findViewById(checkedId);
    }
}
