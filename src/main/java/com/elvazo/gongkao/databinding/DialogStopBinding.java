/*
 * Inflates or wraps dialog_stop and keeps typed references to its content text and to rootLayout,
 * a RelativeLayout found by id inside the root and held apart from rootView. bind looks up content
 * and then rootLayout and throws naming the first one missing, so a binding is only returned with
 * both present.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

/**
 * Typed handles to the full-screen rootLayout and its content text in dialog_stop.
 */
public final class DialogStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * This is not rootView: rootView is the inflated root, while this is the view found by the
   * rootLayout id among the root's children.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogStopBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this returns it and not parent; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root itself must also be a RelativeLayout or this cast throws.
      return new DialogStopBinding((RelativeLayout) rootView, content, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
