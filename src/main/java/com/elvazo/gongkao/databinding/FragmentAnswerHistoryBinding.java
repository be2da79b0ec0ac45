/*
 * Gives typed access to the fragment_answer_history layout's root and three required children.
 * Inflation funnels into bind, which resolves each child by ID and throws a NullPointerException
 * naming the first missing one instead of returning a partial binding.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

public final class FragmentAnswerHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout notTrueImage;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Arguments are positional, in the same order as the return in bind.
   */
  private FragmentAnswerHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout notTrueImage, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.list = list;
    this.notTrueImage = notTrueImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is passed to the inflater only for
   * LayoutParams, and attaching is done afterwards.
   */
  @NonNull
  public static FragmentAnswerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentAnswerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Checks run in the order list, notTrueImage, titleLayout, so if both list and titleLayout are
    // missing, only list is reported.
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

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentAnswerHistoryBinding((RelativeLayout) rootView, list, notTrueImage,
          titleLayout);
    }
    // The resource name has the form package:id/entry, for example ending in id/titleLayout when
    // that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
