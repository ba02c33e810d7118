package adapters;

import android.view.View;

import app.maps.ClickDelegate;
import items.ActionItem;

/**
 * Sends the item fixed at construction, so a reused view needs a fresh listener.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final d9.l_2 action;
    public final ActionItem item;

    public ItemClickListener(ClickDelegate action, ActionItem item) {
        this.action = action;
        this.item = item;
    }


    @Override
    public final void onClick(View view) {
        action.invoke(item);
    }


}
