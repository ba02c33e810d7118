package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.norbelor.ndmaalert.Main.AlertDetails
import com.norbelor.ndmaalert.R
import com.norbelor.ndmaalert.model.Alert

/**
 * Opens AlertDetails for one alert and sends the "alerts" value "pashtoalerts".
 */
class PashtoAlertClickListener(val recyclerViewHolder: PashtoAlertAdapter.PashtoAlertViewHolder,  val alert: Alert?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Context = recyclerViewHolder.adapter.context
        val newPage = Intent(recyclerViewHolder.adapter.context, AlertDetails::class.java)
            .putExtra("item", alert)
            .putExtra("alerts","pashtoalerts")
        // The context must be an Activity; the cast after startActivity throws otherwise.
        context.startActivity(newPage)
        (context as Activity).overridePendingTransition(
            R.anim.animate_slide_left_enter,
            R.anim.animate_slide_left_exit
        )
    }
}
