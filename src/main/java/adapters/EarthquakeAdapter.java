/*
 * Renders earthquakes as expandable cards. Each bind fills in the magnitude, place and depth, a
 * date and time in the Asia/Karachi zone, and a category image. It also sets an alert level, an
 * intensity label, a description and a badge colour, all picked from the magnitude band. The
 * constructor stores the activity in a static field that EarthquakeToggleListener reads, so every
 * listener uses the activity of the adapter built last. Each earthquake's fullView flag decides
 * whether its details section shows, and the arrow's listener flips that flag and moves the
 * activity's map.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.Main.EarthquakeActivity;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Earthquake;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class EarthquakeAdapter extends RecyclerView.Adapter<EarthquakeAdapter.EarthquakeViewHolder> {

    /**
     * The caller's list, held by reference; toggle listeners capture positions that index into it.
     */
    public final ArrayList<Earthquake> earthquakes;

    /**
     * Static, so it is shared by every instance, and each constructor call overwrites it; it must
     * be set before any arrow is tapped.
     */
    public static EarthquakeActivity activity;

    public EarthquakeAdapter(ArrayList<Earthquake> earthquakes, EarthquakeActivity activity) {
        this.earthquakes = earthquakes;
        EarthquakeAdapter.activity = activity;
    }

    @Override
    public EarthquakeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earthquake, parent, false);
        EarthquakeViewHolder viewHolder = new EarthquakeViewHolder(itemView);
        viewHolder.magnitude = itemView.findViewById(R.id.mag);
        viewHolder.heading = itemView.findViewById(R.id.tv_heading);
        viewHolder.alertLevel = itemView.findViewById(R.id.alertlevel);
        viewHolder.depth = itemView.findViewById(R.id.depth);
        viewHolder.time = itemView.findViewById(R.id.time);
        viewHolder.date = itemView.findViewById(R.id.date);
        viewHolder.details = itemView.findViewById(R.id.details);
        viewHolder.rightImage = itemView.findViewById(R.id.img_right);
        viewHolder.categoryImage = itemView.findViewById(R.id.img_cat);
        viewHolder.mmi = itemView.findViewById(R.id.mmi);
        viewHolder.description = itemView.findViewById(R.id.tv_discription);
        viewHolder.magnitudeSmall = itemView.findViewById(R.id.tv_mag);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EarthquakeViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        Earthquake earthquake = earthquakes.get(position);

        final TextView magnitude = holder.magnitude;
        final TextView heading = holder.heading;
        final TextView depth = holder.depth;
        final TextView time = holder.time;
        final TextView date = holder.date;
        final LinearLayout details = holder.details;
        final ImageView rightImage = holder.rightImage;
        final ImageView categoryImage = holder.categoryImage;
        final TextView mmi = holder.mmi;
        final TextView description = holder.description;
        final View itemView = holder.itemView;
        final TextView alertLevel = holder.alertLevel;
        final TextView magnitudeSmall = holder.magnitudeSmall;

        // format date and time into a string like dd-MM-yyyy HH:mm:ss
        Date earthquakeDate = new Date(earthquake.getTime());
        // A new formatter is built on each bind, and its pattern puts exactly one space between
        // the date and the time, which the split below depends on.
        DateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Fixes the shown time to Asia/Karachi whatever the device zone is, treating getTime() as
        // epoch milliseconds.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Karachi"));
        String dateTime = dateFormatter.format(earthquakeDate);

        magnitude.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        magnitude.setText(earthquake.getMag());
        heading.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        heading.setText(earthquake.getPlace());
        depth.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        depth.setText(earthquake.getDepth() + " km");
        time.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        magnitudeSmall.setText(earthquake.getMag());
        time.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
        date.setTextColor(itemView.getContext().getResources().getColor(R.color.black));

        // A limit of 2 splits only at the first space, so a value in the form "dd-MM-yyyy
        // HH:mm:ss" gives the date part "dd-MM-yyyy" and the time part "HH:mm:ss".
        String[] parts = dateTime.split(" ", 2);
        String dateString = parts[0];
        String timeString = parts[1];
        time.setText(timeString);
        date.setText(dateString);

        // The image address is the url and the image joined with no separator, so any slash
        // between them must already be part of one of the two values.
        Picasso.get().load(earthquake.getUrl() + earthquake.getImage()).noFade().into(categoryImage);


        // getMag must hold a parseable number, or Float.parseFloat throws here and the bind fails.
        // The branches are tried in order, so a magnitude of exactly 2 takes this first branch. A
        // magnitude of 4.7 falls through to the 4-to-5 branch, which gives "Moderate", "IV to V"
        // and the orange badge.
        if (Float.parseFloat(earthquake.getMag()) <= 2){
            alertLevel.setText("Very Low");
            mmi.setText("I");
            description.setText("Not felt. Recorded by seismographs.");
            magnitudeSmall.setBackgroundResource(R.drawable.bluebutton);

        }
        else if (Float.parseFloat(earthquake.getMag()) >= 2 && Float.parseFloat(earthquake.getMag()) < 3){
            alertLevel.setText("Low");
            mmi.setText("I");
            description.setText("Felt slightly by some people. No damage to buildings.");
            magnitudeSmall.setBackgroundResource(R.drawable.bluebutton);
        }
        else if (Float.parseFloat(earthquake.getMag()) >= 3 && Float.parseFloat(earthquake.getMag()) < 4){
            alertLevel.setText("Low");
            mmi.setText("II to III");
            description.setText("Often felt by people. Shaking of indoor objects can be noticeable. No damage to buildings");
            magnitudeSmall.setBackgroundResource(R.drawable.greenbutton);

        }
        else if (Float.parseFloat(earthquake.getMag()) >= 4 && Float.parseFloat(earthquake.getMag()) < 5){
            alertLevel.setText("Moderate");
            mmi.setText("IV to V");
            description.setText("Noticeable shaking of indoor objects and rattling noises. Generally, causes zero to minimal damage. Some objects may fall off shelves or be knocked over");
            magnitudeSmall.setBackgroundResource(R.drawable.orangebutton);

        }
        else if (Float.parseFloat(earthquake.getMag()) >= 5 && Float.parseFloat(earthquake.getMag()) < 6){
            alertLevel.setText(" High");
            mmi.setText("VI to VII");
            description.setText("Can cause damage of varying severity to poorly constructed buildings. Felt by everyone over a significant distance. Noticed by motorists.");
            magnitudeSmall.setBackgroundResource(R.drawable.redbutton);


        }
        else if (Float.parseFloat(earthquake.getMag()) >= 6 && Float.parseFloat(earthquake.getMag()) < 7){
            alertLevel.setText(" High");
            mmi.setText("VIII to IX");
            description.setText("Heavy damage to poorly constructed buildings and partial damage to well-designed structures. Felt in wider areas; up to hundreds of kilometers from the epicenter. Strong ground shaking in the epicentral area. Liquefaction occurs and underground pipes are broken.");
            magnitudeSmall.setBackgroundResource(R.drawable.redbutton);


        }
        else if (Float.parseFloat(earthquake.getMag()) >= 7 && Float.parseFloat(earthquake.getMag()) < 8){
            alertLevel.setText("Very High");
            mmi.setText("X-XI");
            description.setText("Complete collapse or severe damage to most buildings. Well-designed structures are likely to receive damage. Felt across great distances. The rails are bent. Landslides are considerable from river banks and steep slopes. Bridges are destroyed. Water splashed over banks and fissures in the ground.");
            magnitudeSmall.setBackgroundResource(R.drawable.darkredbutton);


        }
        else {
            alertLevel.setText("Very High");
            mmi.setText("XII");
            description.setText("Felt in vast regions. Near total destruction. Waves are seen on ground surfaces. Lines of sight and level are distorted. Objects are thrown upward into the air. Permanent changes in ground topography.");
            magnitudeSmall.setBackgroundResource(R.drawable.darkredbutton);

        }


        // Both branches set the arrow and the visibility because views are recycled; leaving one
        // out would let a row show the expanded state of an earlier item.
        if (earthquake.isFullView()) {
            rightImage.setImageResource(R.drawable.ic_arrow_up);
            details.setVisibility(View.VISIBLE);
        } else {
            rightImage.setImageResource(R.drawable.ic_path_down);
            details.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this position, the earthquake and the holder. The
        // position stays correct only while the list is unchanged since this bind.
        rightImage.setOnClickListener(new EarthquakeToggleListener(position, earthquake, holder));

    }

    @Override
    public int getItemCount() {
        return earthquakes.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its view fields are filled in
     * onCreateViewHolder, not by its constructor.
     */
    public static final class EarthquakeViewHolder extends RecyclerView.ViewHolder {
        public TextView magnitude;
        public TextView heading;
        public TextView alertLevel;
        public TextView mmi;
        public TextView description;
        public TextView depth;
        public TextView time;
        public TextView date;
        public LinearLayout details;
        public TextView magnitudeSmall;
        public ImageView rightImage;
        public ImageView categoryImage;
        public EarthquakeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
