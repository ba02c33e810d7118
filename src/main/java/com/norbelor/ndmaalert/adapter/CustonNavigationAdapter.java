/*
 * Backs a grid of navigation tiles in which each row shows the label from the name array and the
 * icon from the image array at the same index. Tapping the row's card opens a screen chosen by
 * position alone. Only the name array sets the row count, so the image array must be at least as
 * long. Positions 0 to 5 open app activities, position 6 opens nothing, and any later position
 * opens a web page through ACTION_VIEW.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.ndmaalert.Main.AdvisoryActivity;
import com.norbelor.ndmaalert.Main.MapsActivity;
import com.norbelor.ndmaalert.Main.PlansActivity;
import com.norbelor.ndmaalert.Main.ProjectionActivity;
import com.norbelor.ndmaalert.Main.PublicServicveMessagesActivity;
import com.norbelor.ndmaalert.Main.SitrepsActivity;
import com.norbelor.ndmaalert.R;

public class CustonNavigationAdapter extends BaseAdapter {
    Context context;
    String[] result;

    int[] img;
    /**
     * Static, so every instance shares it and each construction replaces it.
     */
    private static LayoutInflater inflater = null;

    public CustonNavigationAdapter(Context mainActivity, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = mainActivity;

        img = prgmImages;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the name array alone, so img[position] in getView throws if the
        // image array is shorter.
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data object: getItem returns null and getItemId returns 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class Holder {
        TextView tv;
        ImageView imageView;
        LinearLayout layout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;

        // A new row is inflated on every call and convertView is ignored, so the Holder is never
        // reused. With a null parent, the layout root's own layout params are not applied.
        rowView = inflater.inflate(R.layout.item_gridmain, null);
        holder.tv = (TextView) rowView.findViewById(R.id.gridtext);
        holder.layout = rowView.findViewById(R.id.cardlayout);
        holder.imageView = rowView.findViewById(R.id.image_drawer);
        holder.tv.setText(result[position]);
        holder.imageView.setImageResource(img[position]);
        holder.tv.setTextColor(Color.WHITE);
        // The click target is the card layout, not the row view, and the final position captured
        // here alone picks the destination.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position == 0) {
                    Intent i = new Intent(context, MapsActivity.class);
                    context.startActivity(i);
                }
                else if (position == 1) {
                    Intent i = new Intent(context, ProjectionActivity.class);
                    context.startActivity(i);
                }
                else if (position == 2) {
                    Intent i = new Intent(context, AdvisoryActivity.class);
                    context.startActivity(i);
                }

                else if (position == 3) {
                    Intent i = new Intent(context, SitrepsActivity.class);
                    context.startActivity(i);
                }
                else if (position == 4) {
                    Intent i = new Intent(context, PublicServicveMessagesActivity.class);
                    context.startActivity(i);
                }

                else if (position == 5) {
                    Intent i = new Intent(context, PlansActivity.class);
                    context.startActivity(i);
                } else if (position != 6) {
                    String url = "http://www.ndma.gov.pk/";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);
                }

            }
        });

        return rowView;
    }


}
