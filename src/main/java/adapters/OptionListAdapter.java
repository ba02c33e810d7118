/*
 * Shows the main menu options as item_mainlayoutone tiles, each with a label and an icon from its
 * OptionList. Taps go through the holder. When the listener is set, the holder reads the tapped
 * label from the listener's activity and opens the matching screen: guidelines, best practices,
 * plans, or the public service messages screen for any other label.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.MainLayoutHolder;

import com.norbelor.ndmaalert.Main.ActivityPlansMenu;
import com.norbelor.ndmaalert.Main.GuideLineActivity;
import com.norbelor.ndmaalert.Main.MainLayoutone;
import com.norbelor.ndmaalert.Main.NidmOptions;
import com.norbelor.ndmaalert.Main.PublicServicveMessagesActivity;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.OptionList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionViewHolder> {

    /**
     * Held by reference, and read directly by both binding and getItemCount.
     */
    public final List<OptionList> options;

    public MainLayoutHolder listener;

    public OptionListAdapter(MainLayoutone activity, ArrayList<OptionList> options) {
        this.options = options;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mainlayoutone, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder( OptionViewHolder holder,  int position) {
        TextView button = holder.label;
        String buttonText = options.get(position).getButtonText();
        button.setText(buttonText);
        holder.icon.setImageResource(options.get(position).getIcon());
    }

    @Override
    public final int getItemCount() {
        return options.size();
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0L;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView label;

        public final ImageView icon;

        @SuppressLint({"ResourceAsColor"})
        public OptionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.maintext);
            ConstraintLayout cardLayout = view.findViewById(R.id.cardlayout);
            icon = view.findViewById(R.id.topimage);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {

            // Null until the listener is assigned; until then taps are ignored.
            MainLayoutHolder mainLayoutHolder = listener;

            if (mainLayoutHolder == null) {
                return;
            }

            final int index = getAdapterPosition();
            final MainLayoutone activity = mainLayoutHolder.activity;
            // The label comes from activity.options, not from this adapter's list, so both must
            // hold the same options in the same order.
            final String text = activity.options.get(index).getButtonText();

            // Labels are compared exactly, newline included, so a label that differs in spacing or
            // case falls to the last branch.
            if (Objects.equals(text, "Safety\nGuideLines")) {
                Intent intent = new Intent(activity, GuideLineActivity.class);
                activity.startActivity(intent);
            } else if (Objects.equals(text, "Best\nPractices")) {
                Intent intent = new Intent(activity, NidmOptions.class);
                activity.startActivity(intent);
            } else if (Objects.equals(text, "DM\nPlans")) {
                Intent intent = new Intent(activity, ActivityPlansMenu.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PublicServicveMessagesActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
