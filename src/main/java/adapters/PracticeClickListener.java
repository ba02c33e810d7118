package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.NidmPracticeDetail;
import com.norbelor.ndmaalert.model.NidmPractice;

/**
 * Opens NidmPracticeDetail for one practice. The detail screen must read the keys "title",
 * "description" and "featureimage". The values are passed as they are, nulls included.
 */
public final class PracticeClickListener implements View.OnClickListener {

    public final PracticeAdapter host;
    public final NidmPractice practice;

    public PracticeClickListener(PracticeAdapter host, NidmPractice practice) {
        this.host = host;
        this.practice = practice;
    }

    public final void onClick(View v) {
        this.host.getClass();
        // The adapter's context starts the activity, so it must be set when the adapter is built.
        Context context = this.host.context;
        Intent intent = new Intent(context, NidmPracticeDetail.class);
        NidmPractice nidmPractice = this.practice;
        intent.putExtra("title", nidmPractice.getTitle());
        intent.putExtra("description", nidmPractice.getDescription());
        intent.putExtra("featureimage", nidmPractice.getFeature_image());
        context.startActivity(intent);
    }
}
