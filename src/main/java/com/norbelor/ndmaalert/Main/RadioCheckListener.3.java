package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Attached to the language group; clearCheck delivers checkedId -1, so the lookup returns null.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton minutes =  group.findViewById(checkedId);
    }
}
