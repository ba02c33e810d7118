/*
 * Binds a list of earthquakes into expandable cards. Each card shows magnitude, place, depth in km
 * and the event time split into date and time, and loads an icon with Picasso. The magnitude band
 * sets an alert level, an intensity range, a description and a chip colour. Expansion is driven
 * from outside: an arrow tap reports the bound position to the listener given at construction,
 * then re-reads the item's isFullView flag to show or hide the details section. The list is held
 * by reference, so the caller's edits appear only after the caller notifies the adapter.
 */
package com.norbelor.ndmaalert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Earthquake;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EarthquakeAdapter extends RecyclerView.Adapter<EarthquakeAdapter.ViewHolder> {


    /**
     * Static, so all instances share one listener. Each construction replaces it for every
     * adapter, including rows that were bound earlier.
     */
    private static OnItemClickListener onItemClickListener;
    Context context;
    private List<Earthquake> earthquakeList;

    public EarthquakeAdapter(Context context , List<Earthquake> earthquakeList, OnItemClickListener listener) {
        this.earthquakeList = earthquakeList;
        this.onItemClickListener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earthquake, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final  Earthquake earthquake = earthquakeList.get(position);
        holder.magnitudeTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        // getMag is a String, as Float.parseFloat below shows, and it is shown verbatim in both
        // the magnitude text and the chip.
        holder.magnitudeTextView.setText(""+earthquake.getMag());
        holder.placeTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder.placeTextView.setText(""+earthquake.getPlace());
        holder.depthTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder.depthTextView.setText(earthquake.getDepth()+" km");
        holder.timeTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder.chipMag.setText(""+earthquake.getMag());

        // The Date constructor takes getTime as milliseconds since the epoch.
        Date date = new Date(earthquake.getTime());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The zone is fixed to Asia/Karachi, so the shown time does not depend on the device's
        // zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
        String finlatym = simpleDateFormat.format(date);
        holder.timeTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder.dateTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        // The pattern contains exactly one space, so a limit of 2 always yields two parts: the
        // dd-MM-yyyy date and the HH:mm:ss time.
        String []times = finlatym.split(" ",2);
        String  ddate = times[0];
        String  ttime = times[1];
        holder.timeTextView.setText(""+ttime);
        holder.dateTextView.setText(""+ddate);

        // The image field is appended straight onto the url field, so url must end where the file
        // name begins. fit() waits for the ImageView to be measured and scales to that size.
        Picasso.get().load(earthquake.getUrl()+ earthquake.getImage()).fit().into(holder.iconimage);

        // Bands are tested in order and the first match wins, so exactly 2.0 lands in Very Low
        // rather than Low. Example: "4.5" parses to 4.5, fails the first three tests and matches
        // [4, 5), giving Moderate, IV to V and an orange chip. Values from 8.0 up fall to the last
        // branch, and so does NaN, because every comparison with NaN is false. A non-numeric
        // string throws NumberFormatException out of the bind.
        if (Float.parseFloat(earthquake.getMag())<=2.0){
            holder.alertLevel.setText("Very Low");
            holder.MMI_Level.setText("I");
            holder.Discription.setText("Not felt. Recorded by seismographs.");
            holder.chipMag.setBackgroundResource(R.drawable.bluebutton);
        }else if (Float.parseFloat(earthquake.getMag())>=2.0 && Float.parseFloat(earthquake.getMag())<3.0){
            holder.alertLevel.setText("Low");
            holder.MMI_Level.setText("I");
            holder.Discription.setText("Felt slightly by some people. No damage to buildings.");
            holder.chipMag.setBackgroundResource(R.drawable.bluebutton);
        }else if (Float.parseFloat(earthquake.getMag())>=3.0 && Float.parseFloat(earthquake.getMag())<4.0){
            holder.alertLevel.setText("Low");
            holder.MMI_Level.setText("II to III");
            holder.Discription.setText("Often felt by people. Shaking of indoor objects can be noticeable. No damage to buildings");
            holder.chipMag.setBackgroundResource(R.drawable.greenbutton);
        }else if (Float.parseFloat(earthquake.getMag())>=4.0 && Float.parseFloat(earthquake.getMag())<5.0){
            holder.alertLevel.setText("Moderate");
            holder.MMI_Level.setText("IV to V");
            holder.Discription.setText("Noticeable shaking of indoor objects and rattling noises. Generally, causes zero to minimal damage. Some objects may fall off shelves or be knocked over");
            holder.chipMag.setBackgroundResource(R.drawable.orangebutton);
        }else if (Float.parseFloat(earthquake.getMag())>=5.0 && Float.parseFloat(earthquake.getMag())<6.0){
            holder.alertLevel.setText(" High");
            holder.MMI_Level.setText("VI to VII");
            holder.Discription.setText("Can cause damage of varying severity to poorly constructed buildings. Felt by everyone over a significant distance. Noticed by motorists.");
            holder.chipMag.setBackgroundResource(R.drawable.redbutton);
        }else if (Float.parseFloat(earthquake.getMag())>=6.0 && Float.parseFloat(earthquake.getMag())<7.0){
            holder.alertLevel.setText(" High");
            holder.MMI_Level.setText("VIII to IX");
            holder.Discription.setText("Heavy damage to poorly constructed buildings and partial damage to well-designed structures. Felt in wider areas; up to hundreds of kilometers from the epicenter. Strong ground shaking in the epicentral area. Liquefaction occurs and underground pipes are broken.");
            holder.chipMag.setBackgroundResource(R.drawable.redbutton);
        }else if (Float.parseFloat(earthquake.getMag())>=7.0 && Float.parseFloat(earthquake.getMag())<8.0){
            holder.alertLevel.setText("Very High");
            holder.MMI_Level.setText("X-XI");
            holder.Discription.setText("Complete collapse or severe damage to most buildings. Well-designed structures are likely to receive damage. Felt across great distances. The rails are bent. Landslides are considerable from river banks and steep slopes. Bridges are destroyed. Water splashed over banks and fissures in the ground.");
            holder.chipMag.setBackgroundResource(R.drawable.darkredbutton);
        }else{
            holder.alertLevel.setText("Very High");
            holder.MMI_Level.setText("XII");
            holder.Discription.setText("Felt in vast regions. Near total destruction. Waves are seen on ground surfaces. Lines of sight and level are distorted. Objects are thrown upward into the air. Permanent changes in ground topography.");
            holder.chipMag.setBackgroundResource(R.drawable.darkredbutton);
        }


        // Holders are recycled, so the expanded state is set on every bind; otherwise a reused
        // holder would keep the previous item's state.
        if (earthquake.isFullView()) {
            holder.imgeRight.setImageResource(R.drawable.ic_arrow_up);
            holder.detailsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.imgeRight.setImageResource(R.drawable.ic_path_down);
            holder.detailsLayout.setVisibility(View.GONE);
        }


        // Each bind attaches a new listener that replaces the old one, so the captured earthquake
        // and holder belong to the current binding.
        holder.imgeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must flip the item's fullView flag before returning, because the
                // check below reads it at once; if the flag is unchanged, the card stays as it
                // was. The position passed is the one captured at bind time, not the holder's
                // current adapter position.
                onItemClickListener.onItemClick(position);

                if (earthquake.isFullView()) {
                    holder.imgeRight.setImageResource(R.drawable.ic_arrow_up);
                    holder.detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.imgeRight.setImageResource(R.drawable.ic_path_down);
                    holder.detailsLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return earthquakeList.size();
    }

    /**
     * Each view is looked up once per holder, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView magnitudeTextView;
        public TextView placeTextView;
        public TextView depthTextView;
        public TextView timeTextView;
        public TextView dateTextView;
        public TextView Discription;
        public TextView chipMag;
        public TextView alertLevel,MMI_Level;
        public LinearLayout detailsLayout;
        public ImageView imgeRight;
        public ImageView iconimage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            magnitudeTextView = itemView.findViewById(R.id.mag);
            placeTextView =  itemView.findViewById(R.id.tv_heading);
            alertLevel =  itemView.findViewById(R.id.alertlevel);
            depthTextView =  itemView.findViewById(R.id.depth);
            timeTextView =  itemView.findViewById(R.id.time);
            dateTextView =  itemView.findViewById(R.id.date);
            detailsLayout =  itemView.findViewById(R.id.details);
            imgeRight =  itemView.findViewById(R.id.img_right);
            iconimage =  itemView.findViewById(R.id.img_cat);
            MMI_Level =  itemView.findViewById(R.id.mmi);
            Discription = itemView.findViewById(R.id.tv_discription);
            chipMag =  itemView.findViewById(R.id.tv_mag);
        }
    }

    /**
     * Receives the bind-time position of the card whose arrow was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
