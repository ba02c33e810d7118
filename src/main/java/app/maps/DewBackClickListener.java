/*
 * Handles a click by running the activity's back dispatch and then opening the Dew list screen, so
 * the user ends up on the list instead of wherever back alone leads.
 */
package app.maps;

import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.DewActivity;
import com.norbelor.ndmaalert.Main.DewListActivity;

public final class DewBackClickListener implements View.OnClickListener {
    public final DewActivity activity;

    public DewBackClickListener(DewActivity dewActivity) {
        this.activity = dewActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.startActivity(new Intent(activity, DewListActivity.class));
    }
}
