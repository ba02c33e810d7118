/*
 * One listener is built per contact row; a tap reads the adapter's context and sends a dial intent
 * with that contact's number.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norbelor.ndmaalert.model.Contact;

/**
 * Opens the dialler with one contact's number, ready to call.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final ContactAdapter adapter;
    public final Contact contact;

    public ContactClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    public final void onClick(View v) {
        // The adapter's context is set at bind, so it is there once the row can be tapped.
        Context context = this.adapter.context;
        // ACTION_DIAL only fills in the dialler and the user still places the call, so no call
        // permission is needed; the number is appended unchanged, so "12345" becomes "tel:12345".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.contact.getNumber())));
    }
}
