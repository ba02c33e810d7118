/*
 * Shows a list of Contact objects as rows inflated from item_contact, filling the location, name
 * and number text views on each bind. The adapter keeps the caller's list itself rather than a
 * copy, so the caller must send the usual notify calls after changing it. Each bind attaches a new
 * ContactClickListener that holds this adapter and the bound contact, and stores the row's context
 * in the public context field.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Contact;

import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * Held by reference, and read by both getItemCount and onBindViewHolder, so its size must
     * match what RecyclerView was last told.
     */
    public final List<Contact> contacts;
    public Context context;


    public ContactAdapter(List<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        ContactViewHolder viewHolder = new ContactViewHolder(itemView);
        viewHolder.location = itemView.findViewById(R.id.locationTextView);
        viewHolder.name = itemView.findViewById(R.id.nameTextView);
        viewHolder.number = itemView.findViewById(R.id.numberTextView);
        CardView cardView = itemView.findViewById(R.id.cardView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = contacts.get(position);

        holder.location.setText(contact.getLocation());
        holder.name.setText(contact.getName());
        holder.number.setText(contact.getNumber());
        View itemView = holder.itemView;
        // Overwritten on every bind, so it holds the context of the row bound most recently and
        // stays null until the first bind.
        context = itemView.getContext();
        itemView.setOnClickListener(new ContactClickListener(this, contact));

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView location;
        public TextView name;
        public TextView number;
        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }
}
