/*
 * Holds typed references to the views of the activity_homelayoutone layout, so callers reach each
 * one through a final field instead of repeated id lookups. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up 22 child views by id in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first id that was
 * missing. bind casts the root to NestedScrollView, so the layout's top-level element must be of
 * that type. Once built, the instance never changes its references, since every field is final.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norbelor.ndmaalert.R;

public final class ActivityHomelayoutoneBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView alert;

    @NonNull
    public final GridLayout alertGrid;

    @NonNull
    public final ImageView contact;

    /**
     * Only looked up here; this class sets no adapter or layout manager on the list, so that is
     * left to the code using the binding.
     */
    @NonNull
    public final RecyclerView datarecycler;

    @NonNull
    public final ImageView earthquakealert;

    @NonNull
    public final ImageView globalwatch;

    @NonNull
    public final GridLayout helpGrid;

    @NonNull
    public final TextView ialert;

    @NonNull
    public final TextView icontact;

    @NonNull
    public final TextView iearthquake;

    @NonNull
    public final TextView ingo;

    @NonNull
    public final TextView iprojection;

    @NonNull
    public final TextView irelief;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final MaterialCardView mainimage;

    @NonNull
    public final ImageView ngo;

    @NonNull
    public final ImageView projection;

    @NonNull
    public final ImageView relief;

    @NonNull
    public final ImageView share;

    @NonNull
    public final GridLayout textGrid;

    @NonNull
    public final TextView title;

    @NonNull
    public final GridLayout txthelpGrid;

    /**
     * Private, so bind is the only way to get an instance. It stores its arguments without
     * checking them and relies on bind having already rejected any lookup that came back null.
     */
    private ActivityHomelayoutoneBinding(@NonNull NestedScrollView rootView, @NonNull ImageView alert,
            @NonNull GridLayout alertGrid, @NonNull ImageView contact, @NonNull RecyclerView datarecycler,
            @NonNull ImageView earthquakealert, @NonNull ImageView globalwatch, @NonNull GridLayout helpGrid,
            @NonNull TextView ialert, @NonNull TextView icontact, @NonNull TextView iearthquake, @NonNull TextView ingo,
            @NonNull TextView iprojection, @NonNull TextView irelief, @NonNull ImageView logo,
            @NonNull MaterialCardView mainimage, @NonNull ImageView ngo, @NonNull ImageView projection,
            @NonNull ImageView relief, @NonNull ImageView share, @NonNull GridLayout textGrid, @NonNull TextView title,
            @NonNull GridLayout txthelpGrid) {
        this.rootView = rootView;
        this.alert = alert;
        this.alertGrid = alertGrid;
        this.contact = contact;
        this.datarecycler = datarecycler;
        this.earthquakealert = earthquakealert;
        this.globalwatch = globalwatch;
        this.helpGrid = helpGrid;
        this.ialert = ialert;
        this.icontact = icontact;
        this.iearthquake = iearthquake;
        this.ingo = ingo;
        this.iprojection = iprojection;
        this.irelief = irelief;
        this.logo = logo;
        this.mainimage = mainimage;
        this.ngo = ngo;
        this.projection = projection;
        this.relief = relief;
        this.share = share;
        this.textGrid = textGrid;
        this.title = title;
        this.txthelpGrid = txthelpGrid;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same root on every call: the view inflate created, or the one passed to
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityHomelayoutoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
        // parent and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomelayoutoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching. The inflater then returns the layout root
        // rather than the parent, while a non-null parent still supplies LayoutParams; attaching
        // is done separately by addView.
        View root = inflater.inflate(R.layout.activity_homelayoutone, parent, false);
        // When attachToParent is true the parent must be non-null, or parent.addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomelayoutoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the id it is about to look up into id before searching. When a lookup
        // fails and breaks out of this labeled block, id still holds that failing id for the error
        // below. If several views are missing, only the first in this order is reported.
        missingId: {
            id = R.id.alert;
            // The result is assigned to an ImageView, so a view that has this id but a different
            // type ends in a ClassCastException rather than the missing-view error. The same holds
            // for every typed lookup that follows.
            ImageView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.alertGrid;
            GridLayout alertGrid = ViewBindings.findChildViewById(rootView, id);
            if (alertGrid == null) {
                break missingId;
            }

            id = R.id.contact;
            ImageView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.datarecycler;
            RecyclerView datarecycler = ViewBindings.findChildViewById(rootView, id);
            if (datarecycler == null) {
                break missingId;
            }

            id = R.id.earthquakealert;
            ImageView earthquakealert = ViewBindings.findChildViewById(rootView, id);
            if (earthquakealert == null) {
                break missingId;
            }

            id = R.id.globalwatch;
            ImageView globalwatch = ViewBindings.findChildViewById(rootView, id);
            if (globalwatch == null) {
                break missingId;
            }

            id = R.id.helpGrid;
            GridLayout helpGrid = ViewBindings.findChildViewById(rootView, id);
            if (helpGrid == null) {
                break missingId;
            }

            id = R.id.ialert;
            TextView ialert = ViewBindings.findChildViewById(rootView, id);
            if (ialert == null) {
                break missingId;
            }

            id = R.id.icontact;
            TextView icontact = ViewBindings.findChildViewById(rootView, id);
            if (icontact == null) {
                break missingId;
            }

            id = R.id.iearthquake;
            TextView iearthquake = ViewBindings.findChildViewById(rootView, id);
            if (iearthquake == null) {
                break missingId;
            }

            id = R.id.ingo;
            TextView ingo = ViewBindings.findChildViewById(rootView, id);
            if (ingo == null) {
                break missingId;
            }

            id = R.id.iprojection;
            TextView iprojection = ViewBindings.findChildViewById(rootView, id);
            if (iprojection == null) {
                break missingId;
            }

            id = R.id.irelief;
            TextView irelief = ViewBindings.findChildViewById(rootView, id);
            if (irelief == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.mainimage;
            MaterialCardView mainimage = ViewBindings.findChildViewById(rootView, id);
            if (mainimage == null) {
                break missingId;
            }

            id = R.id.ngo;
            ImageView ngo = ViewBindings.findChildViewById(rootView, id);
            if (ngo == null) {
                break missingId;
            }

            id = R.id.projection;
            ImageView projection = ViewBindings.findChildViewById(rootView, id);
            if (projection == null) {
                break missingId;
            }

            id = R.id.relief;
            ImageView relief = ViewBindings.findChildViewById(rootView, id);
            if (relief == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.textGrid;
            GridLayout textGrid = ViewBindings.findChildViewById(rootView, id);
            if (textGrid == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txthelpGrid;
            GridLayout txthelpGrid = ViewBindings.findChildViewById(rootView, id);
            if (txthelpGrid == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded. The cast requires rootView itself to be
            // a NestedScrollView and throws ClassCastException otherwise, which also happens if
            // bind is called directly on a view of another type.
            return new ActivityHomelayoutoneBinding((NestedScrollView) rootView, alert, alertGrid, contact,
                    datarecycler, earthquakealert, globalwatch, helpGrid, ialert, icontact, iearthquake, ingo,
                    iprojection, irelief, logo, mainimage, ngo, projection, relief, share, textGrid, title,
                    txthelpGrid);
        }
        // getResourceName turns the numeric id back into its full name of the form
        // package:id/entry. For example, if title was absent, id still holds R.id.title and the
        // message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying the resolved name, so a
        // layout lacking any of these ids fails at bind time rather than at first use of the
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
