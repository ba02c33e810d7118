package com.norbelor.ndmaalert.Main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Only looks up the newly checked button; a checked id of -1 yields null.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(  RadioGroup radioGroup,   int checkedId) {
            RadioButton radioButton=radioGroup.findViewById(checkedId);


    }
}
