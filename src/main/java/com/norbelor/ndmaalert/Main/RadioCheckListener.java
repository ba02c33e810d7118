package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Attached to the language group. checkedId is -1 when the group's check is cleared (clearCheck),
 * and the lookup then returns null. Selection is acted on by each button's click listener in the
 * activity, not here.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton checkedRadioButton = radioGroup.findViewById(checkedId);
    }
}
