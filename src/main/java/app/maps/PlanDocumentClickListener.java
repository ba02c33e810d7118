/*
 * Opens the PDF document of a tapped plan row. The row's document URL is read from the adapter's
 * items at the clicked position and viewed through an ACTION_VIEW intent started from the loader's
 * activity.
 */
package app.maps;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import adapters.PlanAdapter;

public final class PlanDocumentClickListener implements PlanAdapter.PlanClickListener {

    public final PlanAdapter adapter;
    public final PlansCallback loader;

    public PlanDocumentClickListener(PlansCallback loader, PlanAdapter adapter) {
        this.loader = loader;
        this.adapter = adapter;
    }


    @Override
    public void onItemClick(int position) {

        String url = adapter.items.get(position).getDocument();

        if (url == null || url.isEmpty()) {
            Log.e("CLICK", "Document URL is null");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(
                Uri.parse(url),
                "application/pdf"
        );

        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        loader.activity.startActivity(intent);
    }
}
