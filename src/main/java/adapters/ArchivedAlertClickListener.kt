/*
 * Starts AlertDetails for a tapped row of the archived list. It passes the alert under "item" and
 * the tag "archivedalerts" under "alerts", then swaps in slide-left animations.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norbelor.ndmaalert.Main.AlertDetails
import com.norbelor.ndmaalert.R
import com.norbelor.ndmaalert.model.Alert

class ArchivedAlertClickListener(recyclerViewHolder: ArchivedAlertAdapter.ArchivedAlertViewHolder, alert: Alert?) : View.OnClickListener {
    val recyclerViewHolder: ArchivedAlertAdapter.ArchivedAlertViewHolder
    val alert: Alert?

    override fun onClick(v: View?) {
        // The context must be an Activity because of the cast below. Both the intent and that cast
        // read it from the holder's adapter each time a tap happens.
        val context: Context = recyclerViewHolder.adapter.context
        val newPage = Intent(recyclerViewHolder.adapter.context, AlertDetails::class.java)
            .putExtra("item", alert)
            .putExtra("alerts","archivedalerts")
        context.startActivity(newPage)
        (context as Activity).overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }

    /**
     * Both properties are declared with no initializer, so this block must assign each one exactly
     * once from the constructor arguments.
     */
    init {
        this.recyclerViewHolder = recyclerViewHolder
        this.alert = alert
    }
}
