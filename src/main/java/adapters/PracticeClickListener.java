/*
 * Opens the NidmPracticeDetail screen for one practice when its row is tapped. It uses the
 * adapter's stored context and passes the title, description and feature image URL as string
 * extras. Each bind creates a new instance, so the practice it carries always matches the row.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.NidmPracticeDetail;
import com.norbelor.ndmaalert.model.NidmPractice;

public final class PracticeClickListener implements View.OnClickListener {

    public final PracticeAdapter adapter;
    public final NidmPractice practice;

    public PracticeClickListener(PracticeAdapter adapter, NidmPractice practice) {
        this.adapter = adapter;
        this.practice = practice;
    }

    public final void onClick(View v) {
        this.adapter.getClass();
        // Uses the context passed to the adapter's constructor, not the tapped view's context.
        Context context = this.adapter.context;
        Intent intent = new Intent(context, NidmPracticeDetail.class);
        // Extras go under the fixed keys "title", "description" and "featureimage", so any screen
        // reading them must use these exact strings.
        intent.putExtra("title", practice.getTitle());
        intent.putExtra("description", practice.getDescription());
        intent.putExtra("featureimage", practice.getFeature_image());
        context.startActivity(intent);
    }
}
