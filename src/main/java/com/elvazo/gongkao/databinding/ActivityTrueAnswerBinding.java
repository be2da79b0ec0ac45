/*
 * Inflates or wraps activity_true_answer and keeps typed references to its list, notTrueImage and
 * returnBtn, the same three ids and view types that ActivityMyCollectBinding binds in
 * activity_my_collect. Each inflate overload ends in bind, which checks every id before building
 * the object, so a binding is only returned with all three views present.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

/**
 * Typed handles to the list, empty image and return button of activity_true_answer.
 */
public final class ActivityTrueAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout notTrueImage;

  @NonNull
  public final ImageView returnBtn;

  private ActivityTrueAnswerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout notTrueImage, @NonNull ImageView returnBtn) {
    this.rootView = rootView;
    this.list = list;
    this.notTrueImage = notTrueImage;
    this.returnBtn = returnBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrueAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrueAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this call returns it rather than parent; attachToParent
    // true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_true_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrueAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id left at the failing id, skipping the
    // constructor. When several are missing, the order list, notTrueImage, returnBtn decides which
    // id the message reports.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notTrueImage;
      LinearLayout notTrueImage = ViewBindings.findChildViewById(rootView, id);
      if (notTrueImage == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      return new ActivityTrueAnswerBinding((RelativeLayout) rootView, list, notTrueImage,
          returnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
