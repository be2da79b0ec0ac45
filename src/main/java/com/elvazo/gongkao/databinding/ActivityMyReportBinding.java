/*
 * Wraps the activity_my_report root as a RelativeLayout and looks up no child views, so anything
 * inside must be reached through getRoot. inflate inflates without attaching, adds the root to
 * parent only when attachToParent is true, and passes it to bind.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvazo.gongkao.R;

/**
 * Binding for activity_my_report. Only the root is held.
 */
public final class ActivityMyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMyReportBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReportBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the RelativeLayout cast below are the only checks
    // bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityMyReportBinding((RelativeLayout) rootView);
  }
}
