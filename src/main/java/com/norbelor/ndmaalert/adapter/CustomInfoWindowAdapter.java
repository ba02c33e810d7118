/*
 * Supplies custom Google Maps info windows for markers tagged "HUB" or "NGO". It fills one of two
 * views, inflated once in the constructor and reused for every marker, with the marker's title and
 * two fields split from its snippet. Markers with any other tag get null from both getInfoWindow
 * and getInfoContents, which leaves the map's default window. Because the views are reused, each
 * bind rewrites every text field it shows.
 */
package com.norbelor.ndmaalert.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.norbelor.ndmaalert.R;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final LayoutInflater inflater;
    private final View typehubView;
    private final View typengoView;
    private final Activity mContext;

    public CustomInfoWindowAdapter(Activity context) {
        mContext = context;
        inflater = context.getLayoutInflater();
        // Inflated with a null parent because the map, not a view hierarchy, displays these views.
        typehubView = inflater.inflate(R.layout.custom_info_window, null);
        typengoView = inflater.inflate(R.layout.custom_info_window_b, null);
    }

    /**
     * Sets the info text only when the snippet splits into exactly two parts. "A;B" shows A, while
     * "A;B;C" or "A" leave the old text; "A;" also fails, because split drops the trailing empty
     * part.
     */
    private void renderWindowText(Marker marker, View v){
        TextView tvTitle = v.findViewById(R.id.title);
        TextView tvInfo = v.findViewById(R.id.info);

        if(marker.getTitle() != null){
            tvTitle.setText(marker.getTitle());
        }
        if(marker.getSnippet() != null){

            String[] tempSnippet = marker.getSnippet().split(";");
            if(tempSnippet.length == 2){

                tvInfo.setText(tempSnippet[0]);

            }


        }

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The tag must be a String or null, since any other type throws ClassCastException here.
        // Comparing with the constant first lets a null tag fall through to null.
        final String type = (String) marker.getTag();
        if ("HUB".equals(type)) {
            bindTypehub(marker, typehubView);
            return typehubView;
        }
        if ("NGO".equals(type)) {
            bindTypengo(marker, typengoView);
            return typengoView;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void bindTypengo(Marker marker, View typengoView) {
        final TextView titleTv = (TextView) typengoView.findViewById(R.id.title);
        titleTv.setText(marker.getTitle());
        String[] parts;
        if (marker.getSnippet() != null) {
            // The snippet holds two parts split by ';'. For example, "X;Y" shows District: X and
            // Sector: Y. The added ';' and the limit keep an empty second part for "X" or "X;".
            parts = (marker.getSnippet() + ";").split(";", -1);
        } else {
            parts = new String[]{"", ""};
        }

        final TextView infoTv = (TextView) typengoView.findViewById(R.id.info);
        infoTv.setText("District: "+ parts[0]);
        final TextView info2Tv = (TextView) typengoView.findViewById(R.id.info2);
        info2Tv.setText("Sector: "+ parts[1]);


    }

    private void bindTypehub(Marker marker, View typehubView) {
        final TextView titleTv = (TextView) typehubView.findViewById(R.id.title);
        titleTv.setText(marker.getTitle());
        final TextView infoTv = (TextView) typehubView.findViewById(R.id.info);
        infoTv.setText(marker.getSnippet());

        String[] parts;
        if (marker.getSnippet() != null) {
            // The same split as in bindTypengo. With "Hub A;123;x", Name shows Hub A and Phone
            // shows 123, and parts after the second are ignored.
            parts = (marker.getSnippet() + ";").split(";", -1);
        } else {
            parts = new String[]{"", ""};
        }

        final TextView infoTV = (TextView) typehubView.findViewById(R.id.info);
        infoTV.setText("Name: "+ parts[0]);
        final TextView info2TV = (TextView) typehubView.findViewById(R.id.info2);
        info2TV.setText("Phone: "+ parts[1]);

    }

}
