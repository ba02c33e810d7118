/*
 * Binds the 33 child views of the activity_maps layout, plus its RelativeLayout root, to final
 * fields for typed access. The inflate overloads inflate that layout and hand the root to bind.
 * bind looks up every child by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's name; otherwise it passes all of them to the private constructor. Field
 * names are camel-case forms of the ids, so chipMore comes from chip_more and tvDate from tv_date,
 * which matters when searching the layout for a field. Nothing is changed after construction.
 */
package com.norbelor.ndmaalert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class ActivityMapsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView archieve;

    /**
     * Bound as a RelativeLayout, separate from the imgBack ImageView; the binding records no link
     * between the two.
     */
    @NonNull
    public final RelativeLayout back;

    @NonNull
    public final RelativeLayout bottomdetaillayout;

    @NonNull
    public final ImageView cancelMap;

    @NonNull
    public final Chip chipMore;

    @NonNull
    public final Button clear;

    /**
     * A PulsatorLayout from the pulsator4droid library, so the layout must declare that class
     * under this id. The binding only holds the reference and neither starts nor configures it.
     */
    @NonNull
    public final PulsatorLayout content;

    @NonNull
    public final Chip crossdetail;

    @NonNull
    public final RecyclerView dataList;

    /**
     * groupradio and the four RadioButton fields are bound independently. This class neither
     * checks that the buttons sit inside the group nor tracks which one is checked.
     */
    @NonNull
    public final RadioGroup groupradio;

    @NonNull
    public final ImageView hybridImage;

    @NonNull
    public final TextView hybridtext;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCat;

    @NonNull
    public final ImageView language;

    @NonNull
    public final RelativeLayout langugaelayout;

    @NonNull
    public final RelativeLayout layoutmap;

    @NonNull
    public final ImageView maplayer;

    @NonNull
    public final TextView maptext;

    @NonNull
    public final ImageView normalImage;

    @NonNull
    public final TextView normaltext;

    @NonNull
    public final RadioButton radiaId1;

    @NonNull
    public final RadioButton radiaId2;

    @NonNull
    public final RadioButton radiaId3;

    @NonNull
    public final RadioButton radiaId4;

    @NonNull
    public final ImageView satelliteImage;

    @NonNull
    public final TextView satellitetext;

    @NonNull
    public final ImageView terrainImage;

    @NonNull
    public final TextView terraintext;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvTemp;

    /**
     * Private, so only bind creates instances. Many parameters share a type (eleven TextViews,
     * nine ImageViews), so swapping two of them at the call in bind would still compile but put
     * views in the wrong fields. Argument order there must follow this list exactly.
     */
    private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView archieve,
            @NonNull RelativeLayout back, @NonNull RelativeLayout bottomdetaillayout,
            @NonNull ImageView cancelMap, @NonNull Chip chipMore, @NonNull Button clear,
            @NonNull PulsatorLayout content, @NonNull Chip crossdetail, @NonNull RecyclerView dataList,
            @NonNull RadioGroup groupradio, @NonNull ImageView hybridImage, @NonNull TextView hybridtext,
            @NonNull ImageView imgBack, @NonNull ImageView imgCat, @NonNull ImageView language,
            @NonNull RelativeLayout langugaelayout, @NonNull RelativeLayout layoutmap,
            @NonNull ImageView maplayer, @NonNull TextView maptext, @NonNull ImageView normalImage,
            @NonNull TextView normaltext, @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2,
            @NonNull RadioButton radiaId3, @NonNull RadioButton radiaId4, @NonNull ImageView satelliteImage,
            @NonNull TextView satellitetext, @NonNull ImageView terrainImage, @NonNull TextView terraintext,
            @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvHeading,
            @NonNull TextView tvTemp) {
        this.rootView = rootView;
        this.archieve = archieve;
        this.back = back;
        this.bottomdetaillayout = bottomdetaillayout;
        this.cancelMap = cancelMap;
        this.chipMore = chipMore;
        this.clear = clear;
        this.content = content;
        this.crossdetail = crossdetail;
        this.dataList = dataList;
        this.groupradio = groupradio;
        this.hybridImage = hybridImage;
        this.hybridtext = hybridtext;
        this.imgBack = imgBack;
        this.imgCat = imgCat;
        this.language = language;
        this.langugaelayout = langugaelayout;
        this.layoutmap = layoutmap;
        this.maplayer = maplayer;
        this.maptext = maptext;
        this.normalImage = normalImage;
        this.normaltext = normaltext;
        this.radiaId1 = radiaId1;
        this.radiaId2 = radiaId2;
        this.radiaId3 = radiaId3;
        this.radiaId4 = radiaId4;
        this.satelliteImage = satelliteImage;
        this.satellitetext = satellitetext;
        this.terrainImage = terrainImage;
        this.terraintext = terraintext;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvTemp = tvTemp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root on every call: the view inflate created, or the one passed to
        // bind.
        return rootView;
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
        // parent and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching. The inflater then returns the layout root itself
        // rather than the parent, while a non-null parent still supplies LayoutParams; attaching
        // happens next through addView.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        // attachToParent true with a null parent makes parent.addView throw a NullPointerException
        // before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records the id it is about to look up in id before searching. A failed lookup
        // breaks out of this labeled block with id still holding that id, so the error below names
        // exactly the first missing view in this order.
        missingId: {
            id = R.id.archieve;
            // The result is assigned to an ImageView, so a view with this id but another type ends
            // in a ClassCastException rather than the missing-view error. The same applies to
            // every typed lookup below.
            ImageView archieve = ViewBindings.findChildViewById(rootView, id);
            if (archieve == null) {
                break missingId;
            }

            id = R.id.back;
            RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomdetaillayout;
            RelativeLayout bottomdetaillayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomdetaillayout == null) {
                break missingId;
            }

            id = R.id.cancelMap;
            ImageView cancelMap = ViewBindings.findChildViewById(rootView, id);
            if (cancelMap == null) {
                break missingId;
            }

            // Here, and for data_list, img_back, img_cat, radia_id1 to radia_id4 and the tv_ ids,
            // the R.id name uses underscores while the local and field use camel case.
            id = R.id.chip_more;
            Chip chipMore = ViewBindings.findChildViewById(rootView, id);
            if (chipMore == null) {
                break missingId;
            }

            id = R.id.clear;
            Button clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.content;
            // Assigning to PulsatorLayout means a plain view declared under this id fails with a
            // ClassCastException, not with the missing-view error.
            PulsatorLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.crossdetail;
            Chip crossdetail = ViewBindings.findChildViewById(rootView, id);
            if (crossdetail == null) {
                break missingId;
            }

            id = R.id.data_list;
            RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
            if (dataList == null) {
                break missingId;
            }

            id = R.id.groupradio;
            RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
            if (groupradio == null) {
                break missingId;
            }

            id = R.id.hybridImage;
            ImageView hybridImage = ViewBindings.findChildViewById(rootView, id);
            if (hybridImage == null) {
                break missingId;
            }

            id = R.id.hybridtext;
            TextView hybridtext = ViewBindings.findChildViewById(rootView, id);
            if (hybridtext == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cat;
            ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
            if (imgCat == null) {
                break missingId;
            }

            id = R.id.language;
            ImageView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.langugaelayout;
            RelativeLayout langugaelayout = ViewBindings.findChildViewById(rootView, id);
            if (langugaelayout == null) {
                break missingId;
            }

            id = R.id.layoutmap;
            RelativeLayout layoutmap = ViewBindings.findChildViewById(rootView, id);
            if (layoutmap == null) {
                break missingId;
            }

            id = R.id.maplayer;
            ImageView maplayer = ViewBindings.findChildViewById(rootView, id);
            if (maplayer == null) {
                break missingId;
            }

            id = R.id.maptext;
            TextView maptext = ViewBindings.findChildViewById(rootView, id);
            if (maptext == null) {
                break missingId;
            }

            id = R.id.normalImage;
            ImageView normalImage = ViewBindings.findChildViewById(rootView, id);
            if (normalImage == null) {
                break missingId;
            }

            id = R.id.normaltext;
            TextView normaltext = ViewBindings.findChildViewById(rootView, id);
            if (normaltext == null) {
                break missingId;
            }

            // The four radio buttons are looked up one by one in numeric order. A layout missing
            // radia_id2 and radia_id4 reports only radia_id2.
            id = R.id.radia_id1;
            RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
            if (radiaId1 == null) {
                break missingId;
            }

            id = R.id.radia_id2;
            RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
            if (radiaId2 == null) {
                break missingId;
            }

            id = R.id.radia_id3;
            RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
            if (radiaId3 == null) {
                break missingId;
            }

            id = R.id.radia_id4;
            RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
            if (radiaId4 == null) {
                break missingId;
            }

            id = R.id.satelliteImage;
            ImageView satelliteImage = ViewBindings.findChildViewById(rootView, id);
            if (satelliteImage == null) {
                break missingId;
            }

            id = R.id.satellitetext;
            TextView satellitetext = ViewBindings.findChildViewById(rootView, id);
            if (satellitetext == null) {
                break missingId;
            }

            id = R.id.terrainImage;
            ImageView terrainImage = ViewBindings.findChildViewById(rootView, id);
            if (terrainImage == null) {
                break missingId;
            }

            id = R.id.terraintext;
            TextView terraintext = ViewBindings.findChildViewById(rootView, id);
            if (terraintext == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // Reached only when all 33 lookups succeeded. The cast requires rootView to be a
            // RelativeLayout and throws ClassCastException otherwise, including when bind is
            // called directly on a view of another type.
            return new ActivityMapsBinding((RelativeLayout) rootView, archieve, back, bottomdetaillayout,
                    cancelMap, chipMore, clear, content, crossdetail, dataList, groupradio, hybridImage,
                    hybridtext, imgBack, imgCat, language, langugaelayout, layoutmap, maplayer, maptext,
                    normalImage, normaltext, radiaId1, radiaId2, radiaId3, radiaId4, satelliteImage,
                    satellitetext, terrainImage, terraintext, tvDate, tvDesc, tvHeading, tvTemp);
        }
        // getResourceName maps the numeric id back to its full name of the form package:id/entry.
        // For example, if tv_temp is absent, id still holds R.id.tv_temp and the message ends with
        // that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absence as a NullPointerException carrying the resolved name, so a layout
        // missing any of these ids fails here rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
