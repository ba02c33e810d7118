/*
 * Click listener that passes its fixed ActionItem to a Kotlin function on every tap, ignoring
 * which view was clicked.
 */
package adapters;

import android.view.View;

import data.ActionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final Function1<ActionItem, Unit> action;
    public final ActionItem item;

    public ItemClickListener(Function1<ActionItem, Unit> action, ActionItem item) {
        this.action = action;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        action.invoke(item);
    }


}
