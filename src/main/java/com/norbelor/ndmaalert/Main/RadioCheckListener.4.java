package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Selection is acted on by each button's click listener in the activity, not here.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // find which radio button is selected
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
    }
}
