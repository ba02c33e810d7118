/*
 * Wraps the activity_earthquake layout in one object holding 27 typed views below a RelativeLayout
 * root. Either inflate overload inflates the layout and calls bind. bind looks up each view by ID
 * in a fixed order and stops at the first one absent. Only when every lookup succeeds does it pass
 * all views to the private constructor, so a binding never holds a null field. The views include
 * two RecyclerViews, a RadioGroup with four separately bound RadioButtons, and image and text
 * pairs for normal, satellite, terrain and hybrid.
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

import com.norbelor.ndmaalert.R;

/**
 * Holds references only; it sets no listeners and changes no view state, so any behaviour comes
 * from code that reads these fields.
 */
public final class ActivityEarthquakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final RelativeLayout bottomdetaillayout;

  @NonNull
  public final ImageView cancelMap;

  @NonNull
  public final Button clear;

  @NonNull
  public final ImageView crossd;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Bound by its own ID like each button below it; nothing here checks that the four RadioButtons
   * are children of this group.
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

  /**
   * A second RecyclerView, separate from dataList and looked up under its own slider_images ID.
   */
  @NonNull
  public final RecyclerView sliderImages;

  @NonNull
  public final ImageView terrainImage;

  @NonNull
  public final TextView terraintext;

  @NonNull
  public final TextView tvTemp;

  /**
   * Takes 28 views in the same order as the fields; many share a type, so swapping two
   * RadioButtons or two ImageViews in a call would still compile and silently bind the wrong
   * views.
   */
  private ActivityEarthquakeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull RelativeLayout bottomdetaillayout,
      @NonNull ImageView cancelMap, @NonNull Button clear, @NonNull ImageView crossd,
      @NonNull RecyclerView dataList, @NonNull RadioGroup groupradio,
      @NonNull ImageView hybridImage, @NonNull TextView hybridtext, @NonNull ImageView imgBack,
      @NonNull ImageView language, @NonNull RelativeLayout langugaelayout,
      @NonNull RelativeLayout layoutmap, @NonNull ImageView maplayer, @NonNull TextView maptext,
      @NonNull ImageView normalImage, @NonNull TextView normaltext,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull RadioButton radiaId4, @NonNull ImageView satelliteImage,
      @NonNull TextView satellitetext, @NonNull RecyclerView sliderImages,
      @NonNull ImageView terrainImage, @NonNull TextView terraintext, @NonNull TextView tvTemp) {
    // Each assignment copies one reference; no view is created or changed here.
    this.rootView = rootView;
    this.back = back;
    this.bottomdetaillayout = bottomdetaillayout;
    this.cancelMap = cancelMap;
    this.clear = clear;
    this.crossd = crossd;
    this.dataList = dataList;
    this.groupradio = groupradio;
    this.hybridImage = hybridImage;
    this.hybridtext = hybridtext;
    this.imgBack = imgBack;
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
    this.sliderImages = sliderImages;
    this.terrainImage = terrainImage;
    this.terraintext = terraintext;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no attaching, for a caller that adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarthquakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching comes after, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_earthquake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarthquakeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      // Each typed assignment casts the found view, so a view with the right ID but another class
      // throws ClassCastException instead of the missing-view message.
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

      id = R.id.clear;
      // clear is the only Button in the layout, so it is looked up with a Button type.
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.crossd;
      ImageView crossd = ViewBindings.findChildViewById(rootView, id);
      if (crossd == null) {
        break missingId;
      }

      id = R.id.data_list;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.groupradio;
      // Lookups go by ID alone; the group and its buttons are found as separate views under
      // rootView.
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

      // The four buttons come in order radia_id1 to radia_id4; if, for example, radia_id2 and
      // radia_id4 are both missing, only radia_id2 is reported.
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

      id = R.id.slider_images;
      // A missing slider_images stops bind here, even when dataList above was found.
      RecyclerView sliderImages = ViewBindings.findChildViewById(rootView, id);
      if (sliderImages == null) {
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

      id = R.id.tv_temp;
      // The last lookup; reaching the return below means all 27 views were found.
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, and the root must be a
      // RelativeLayout or the cast throws ClassCastException.
      return new ActivityEarthquakeBinding((RelativeLayout) rootView, back, bottomdetaillayout,
          cancelMap, clear, crossd, dataList, groupradio, hybridImage, hybridtext, imgBack,
          language, langugaelayout, layoutmap, maplayer, maptext, normalImage, normaltext,
          radiaId1, radiaId2, radiaId3, radiaId4, satelliteImage, satellitetext, sliderImages,
          terrainImage, terraintext, tvTemp);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.norbelor.ndmaalert:id/radia_id3" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
