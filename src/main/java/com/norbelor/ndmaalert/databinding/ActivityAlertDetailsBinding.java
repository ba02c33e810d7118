/*
 * Binds the views of the activity_alert_details layout, whose root is a NestedScrollView, to typed
 * public fields. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id, and only when all are found does the private constructor store them, so every field
 * of a built instance refers to a found view. The view with id toolbar is wrapped in its own
 * ToolbarLayoutSimpleBinding. If any id is absent, bind throws a NullPointerException naming the
 * first missing id, and no binding is created.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.ZoomableRelativeLayout;

/**
 * Only holds references: it attaches no listeners and sets no view state, so callers fill the
 * views in through the public fields.
 */
public final class ActivityAlertDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it with its concrete
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout chiplayout;

    @NonNull
    public final ImageView district;

    @NonNull
    public final LinearLayout districtimage;

    @NonNull
    public final GridLayout grid;

    @NonNull
    public final TextView head;

    @NonNull
    public final LinearLayout mainLayout;

    /**
     * Only the container view is bound; this class places no fragment in it.
     */
    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final CardView mapCard;

    @NonNull
    public final TextView popexp;

    @NonNull
    public final TableLayout populationTable;

    /**
     * The view with id toolbar is bound as a nested ToolbarLayoutSimpleBinding, so its children
     * are reached through this field's own fields.
     */
    @NonNull
    public final ToolbarLayoutSimpleBinding toolbar;

    @NonNull
    public final TextView totalexpc;

    @NonNull
    public final TextView totalexpf;

    @NonNull
    public final ImageView totalexpimage;

    @NonNull
    public final ImageView totalexpimgfmc;

    @NonNull
    public final TextView totalexpm;

    @NonNull
    public final LinearLayout totalpopexp;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAlertDetails;

    @NonNull
    public final TextView tvAlertTitle;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvImpact;

    /**
     * Although named like text views, tvPriority, tvReported and tvUpdated are Chip views, and
     * bind looks them up as Chip.
     */
    @NonNull
    public final Chip tvPriority;

    @NonNull
    public final Chip tvReported;

    @NonNull
    public final Chip tvUpdated;

    /**
     * ZoomableRelativeLayout comes from this app's model package; the binding only stores the
     * instance it finds.
     */
    @NonNull
    public final ZoomableRelativeLayout zoomLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityAlertDetailsBinding(@NonNull NestedScrollView rootView,
        @NonNull LinearLayout chiplayout, @NonNull ImageView district,
        @NonNull LinearLayout districtimage, @NonNull GridLayout grid, @NonNull TextView head,
        @NonNull LinearLayout mainLayout, @NonNull FragmentContainerView map,
        @NonNull CardView mapCard, @NonNull TextView popexp, @NonNull TableLayout populationTable,
        @NonNull ToolbarLayoutSimpleBinding toolbar, @NonNull TextView totalexpc,
        @NonNull TextView totalexpf, @NonNull ImageView totalexpimage,
        @NonNull ImageView totalexpimgfmc, @NonNull TextView totalexpm,
        @NonNull LinearLayout totalpopexp, @NonNull TextView tvAction,
        @NonNull TextView tvAlertDetails, @NonNull TextView tvAlertTitle,
        @NonNull TextView tvCategory, @NonNull TextView tvImpact, @NonNull Chip tvPriority,
        @NonNull Chip tvReported, @NonNull Chip tvUpdated, @NonNull ZoomableRelativeLayout zoomLayout) {
        this.rootView = rootView;
        this.chiplayout = chiplayout;
        this.district = district;
        this.districtimage = districtimage;
        this.grid = grid;
        this.head = head;
        this.mainLayout = mainLayout;
        this.map = map;
        this.mapCard = mapCard;
        this.popexp = popexp;
        this.populationTable = populationTable;
        this.toolbar = toolbar;
        this.totalexpc = totalexpc;
        this.totalexpf = totalexpf;
        this.totalexpimage = totalexpimage;
        this.totalexpimgfmc = totalexpimgfmc;
        this.totalexpm = totalexpm;
        this.totalpopexp = totalpopexp;
        this.tvAction = tvAction;
        this.tvAlertDetails = tvAlertDetails;
        this.tvAlertTitle = tvAlertTitle;
        this.tvCategory = tvCategory;
        this.tvImpact = tvImpact;
        this.tvPriority = tvPriority;
        this.tvReported = tvReported;
        this.tvUpdated = tvUpdated;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root, which
        // bind needs. The parent is still passed so that its layout parameters apply.
        View root = inflater.inflate(R.layout.activity_alert_details, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here. When attachToParent is true, parent must not be
            // null, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertDetailsBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // The labelled block lets any failed lookup jump to the error code below with a break. The
        // return inside the block runs only when all 26 lookups succeed.
        missingId:
        {
            id = R.id.chiplayout;
            // ViewBindings.findChildViewById searches rootView's descendants. The result is cast
            // to the declared type, so a view with the right id but a different class fails with
            // ClassCastException rather than the missing-id error.
            LinearLayout chiplayout = ViewBindings.findChildViewById(rootView, id);
            if (chiplayout == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both chiplayout and tv_impact are absent, the
            // error names chiplayout.
            id = R.id.district;
            ImageView district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.districtimage;
            LinearLayout districtimage = ViewBindings.findChildViewById(rootView, id);
            if (districtimage == null) {
                break missingId;
            }

            id = R.id.grid;
            GridLayout grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.map_card;
            CardView mapCard = ViewBindings.findChildViewById(rootView, id);
            if (mapCard == null) {
                break missingId;
            }

            id = R.id.popexp;
            TextView popexp = ViewBindings.findChildViewById(rootView, id);
            if (popexp == null) {
                break missingId;
            }

            id = R.id.populationTable;
            TableLayout populationTable = ViewBindings.findChildViewById(rootView, id);
            if (populationTable == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Fetched as a plain View because it only serves as the root passed to
            // ToolbarLayoutSimpleBinding.bind, which binds that layout's own children.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutSimpleBinding binding_toolbar = ToolbarLayoutSimpleBinding.bind(toolbar);

            id = R.id.totalexpc;
            TextView totalexpc = ViewBindings.findChildViewById(rootView, id);
            if (totalexpc == null) {
                break missingId;
            }

            id = R.id.totalexpf;
            TextView totalexpf = ViewBindings.findChildViewById(rootView, id);
            if (totalexpf == null) {
                break missingId;
            }

            id = R.id.totalexpimage;
            ImageView totalexpimage = ViewBindings.findChildViewById(rootView, id);
            if (totalexpimage == null) {
                break missingId;
            }

            id = R.id.totalexpimgfmc;
            ImageView totalexpimgfmc = ViewBindings.findChildViewById(rootView, id);
            if (totalexpimgfmc == null) {
                break missingId;
            }

            id = R.id.totalexpm;
            TextView totalexpm = ViewBindings.findChildViewById(rootView, id);
            if (totalexpm == null) {
                break missingId;
            }

            id = R.id.totalpopexp;
            LinearLayout totalpopexp = ViewBindings.findChildViewById(rootView, id);
            if (totalpopexp == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_alert_details;
            TextView tvAlertDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertDetails == null) {
                break missingId;
            }

            id = R.id.tv_alert_title;
            TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertTitle == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_impact;
            TextView tvImpact = ViewBindings.findChildViewById(rootView, id);
            if (tvImpact == null) {
                break missingId;
            }

            id = R.id.tv_priority;
            Chip tvPriority = ViewBindings.findChildViewById(rootView, id);
            if (tvPriority == null) {
                break missingId;
            }

            id = R.id.tv_reported;
            Chip tvReported = ViewBindings.findChildViewById(rootView, id);
            if (tvReported == null) {
                break missingId;
            }

            id = R.id.tv_updated;
            Chip tvUpdated = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdated == null) {
                break missingId;
            }

            id = R.id.zoomLayout;
            ZoomableRelativeLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView; any other root type throws
            // ClassCastException here.
            return new ActivityAlertDetailsBinding((NestedScrollView) rootView, chiplayout, district,
                districtimage, grid, head, mainLayout, map, mapCard, popexp, populationTable,
                binding_toolbar, totalexpc, totalexpf, totalexpimage, totalexpimgfmc, totalexpm,
                totalpopexp, tvAction, tvAlertDetails, tvAlertTitle, tvCategory, tvImpact,
                tvPriority, tvReported, tvUpdated, zoomLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tv_impact is reported by a name ending in id/tv_impact rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed lookup ends here, so callers inflating this layout see one exception type
        // for any absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
