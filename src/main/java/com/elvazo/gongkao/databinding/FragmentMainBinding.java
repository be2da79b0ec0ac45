/*
 * Inflates or wraps fragment_main and keeps typed references to eighteen of its child views across
 * five view types. inflate adds the root to parent only when attachToParent is true and then hands
 * it to bind. bind resolves every id in a fixed order before calling the constructor, so a
 * FragmentMainBinding never exists with a missing view. Adding a view means adding a field, a
 * constructor parameter, a lookup in bind and an argument in the constructor call, each in the
 * same position.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

/**
 * Typed handles to the views of fragment_main that MainFragment uses.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the eighteen public fields it is not looked up
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final ImageView jubaoBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView listName;

  @NonNull
  public final ImageView locationMark;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView mainSettingBtn;

  /**
   * minType1 and minType2 match by number with minTypeImg1/2 and minTypeText1/2. Keep those
   * numbers matched when editing the lookups and the constructor arguments.
   */
  @NonNull
  public final RelativeLayout minType1;

  @NonNull
  public final RelativeLayout minType2;

  @NonNull
  public final ImageView minTypeImg1;

  @NonNull
  public final ImageView minTypeImg2;

  @NonNull
  public final TextView minTypeText1;

  @NonNull
  public final TextView minTypeText2;

  /**
   * Same id and LinearLayout type as notTrueImage in the collect and true-answer bindings.
   */
  @NonNull
  public final LinearLayout notTrueImage;

  @NonNull
  public final LinearLayout trueAnswerBtn;

  @NonNull
  public final TextView type1;

  /**
   * Parameters follow the alphabetical order of the ids, and several neighbours share a type, such
   * as minTypeImg1 and minTypeImg2 or minTypeText1 and minTypeText2. A swapped argument therefore
   * compiles but binds the wrong view.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout collect,
      @NonNull LinearLayout error, @NonNull LinearLayout funcLayout, @NonNull ImageView jubaoBtn,
      @NonNull RecyclerView list, @NonNull TextView listName, @NonNull ImageView locationMark,
      @NonNull TextView locationText, @NonNull ImageView mainSettingBtn,
      @NonNull RelativeLayout minType1, @NonNull RelativeLayout minType2,
      @NonNull ImageView minTypeImg1, @NonNull ImageView minTypeImg2,
      @NonNull TextView minTypeText1, @NonNull TextView minTypeText2,
      @NonNull LinearLayout notTrueImage, @NonNull LinearLayout trueAnswerBtn,
      @NonNull TextView type1) {
    this.rootView = rootView;
    this.collect = collect;
    this.error = error;
    this.funcLayout = funcLayout;
    this.jubaoBtn = jubaoBtn;
    this.list = list;
    this.listName = listName;
    this.locationMark = locationMark;
    this.locationText = locationText;
    this.mainSettingBtn = mainSettingBtn;
    this.minType1 = minType1;
    this.minType2 = minType2;
    this.minTypeImg1 = minTypeImg1;
    this.minTypeImg2 = minTypeImg2;
    this.minTypeText1 = minTypeText1;
    this.minTypeText2 = minTypeText2;
    this.notTrueImage = notTrueImage;
    this.trueAnswerBtn = trueAnswerBtn;
    this.type1 = type1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this call returns the root itself and uses parent only
    // for layout params; attachment, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on a miss, leaving id at the id that failed.
    // Because the checks stop there, a layout missing both error and type1 reports only error, the
    // earlier of the two.
    missingId: {
      id = R.id.collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.funcLayout;
      LinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.jubaoBtn;
      ImageView jubaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (jubaoBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.locationMark;
      ImageView locationMark = ViewBindings.findChildViewById(rootView, id);
      if (locationMark == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mainSettingBtn;
      ImageView mainSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingBtn == null) {
        break missingId;
      }

      // The two RelativeLayout lookups come before their ImageView and TextView partners, in the
      // same alphabetical order as the fields.
      id = R.id.minType1;
      RelativeLayout minType1 = ViewBindings.findChildViewById(rootView, id);
      if (minType1 == null) {
        break missingId;
      }

      id = R.id.minType2;
      RelativeLayout minType2 = ViewBindings.findChildViewById(rootView, id);
      if (minType2 == null) {
        break missingId;
      }

      id = R.id.minTypeImg1;
      ImageView minTypeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (minTypeImg1 == null) {
        break missingId;
      }

      id = R.id.minTypeImg2;
      ImageView minTypeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (minTypeImg2 == null) {
        break missingId;
      }

      id = R.id.minTypeText1;
      TextView minTypeText1 = ViewBindings.findChildViewById(rootView, id);
      if (minTypeText1 == null) {
        break missingId;
      }

      id = R.id.minTypeText2;
      TextView minTypeText2 = ViewBindings.findChildViewById(rootView, id);
      if (minTypeText2 == null) {
        break missingId;
      }

      id = R.id.notTrueImage;
      LinearLayout notTrueImage = ViewBindings.findChildViewById(rootView, id);
      if (notTrueImage == null) {
        break missingId;
      }

      id = R.id.trueAnswerBtn;
      LinearLayout trueAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (trueAnswerBtn == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; argument order must match the
      // constructor's, and the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new FragmentMainBinding((RelativeLayout) rootView, collect, error, funcLayout,
          jubaoBtn, list, listName, locationMark, locationText, mainSettingBtn, minType1, minType2,
          minTypeImg1, minTypeImg2, minTypeText1, minTypeText2, notTrueImage, trueAnswerBtn, type1);
    }
    // getResourceName turns the numeric id that failed into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
