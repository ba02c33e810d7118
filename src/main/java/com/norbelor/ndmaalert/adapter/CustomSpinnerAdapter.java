/*
 * Shows string items in a dropdown where each row has a text and a radio button, checked only for
 * the row tapped last. getView and getDropDownView both build rows through createItemView. A tap
 * stores that row's index in selectedPosition and redraws, so at most one radio button is checked.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norbelor.ndmaalert.R;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] items;
    /**
     * -1 means no row tapped yet, so no radio button starts checked.
     */
    private int selectedPosition = -1;

    public CustomSpinnerAdapter(Context context, String[] items) {
        super(context, R.layout.dropdownlist, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call instead of reusing convertView, so no row keeps a
        // stale checked state.
        View view = inflater.inflate(R.layout.dropdownlist, parent, false);
        TextView textView = view.findViewById(R.id.text_view);
        RadioButton radioButton = view.findViewById(R.id.radio_button);

        textView.setText(items[position]);
        radioButton.setChecked(position == selectedPosition);

        view.setOnClickListener(v -> {
            // Redrawing all rows unchecks the previously chosen radio button and checks this one.
            selectedPosition = position;
            notifyDataSetChanged();
        });

        return view;
    }
}
