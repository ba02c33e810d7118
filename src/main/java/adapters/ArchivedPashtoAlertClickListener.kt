/*
 * Handles a tap on an archived Pashto row. It launches AlertDetails with the alert as "item" and
 * "archivepashtodalerts" as the "alerts" tag, followed by a slide-left transition.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norbelor.ndmaalert.Main.AlertDetails
import com.norbelor.ndmaalert.R
import com.norbelor.ndmaalert.model.Alert

class ArchivedPashtoAlertClickListener(
    recyclerViewHolder: ArchivedPashtoAlertAdapter.ArchivedPashtoAlertViewHolder,
    val alert: Alert?
) : View.OnClickListener {
    /**
     * The holder is kept only so that onClick can reach the adapter's context at tap time.
     */
    val recyclerViewHolder: ArchivedPashtoAlertAdapter.ArchivedPashtoAlertViewHolder = recyclerViewHolder

    override fun onClick(v: View?) {
        // This context has to be an Activity: the cast after startActivity throws for any other
        // kind.
        val context: Context = recyclerViewHolder.adapter.context
        val newPage = Intent(recyclerViewHolder.adapter.context, AlertDetails::class.java)
            .putExtra("item", alert)
            .putExtra("alerts","archivepashtodalerts")
        context.startActivity(newPage)
        (context as Activity).overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }


}
