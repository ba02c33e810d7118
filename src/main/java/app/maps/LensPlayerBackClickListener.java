/*
 * Back-button click handler for LensPlayerActivity that opens ActivityGlobalLens, finishes the
 * player and then also sends a back press through the activity's back dispatcher.
 */
package app.maps;

import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.ActivityGlobalLens;
import com.norbelor.ndmaalert.Main.LensPlayerActivity;

public final class LensPlayerBackClickListener implements View.OnClickListener {
    public final LensPlayerActivity activity;

    public LensPlayerBackClickListener(LensPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityGlobalLens.class));
        activity.finish();
        // This runs after finish(), so the back dispatch acts on an activity that is already
        // finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
