/*
 * Inflates or wraps dialog_sure_jiao_1 and keeps typed references to its cancel, number and submit
 * TextViews and the LinearLayout numberLayout. Both inflate overloads end in bind, which checks
 * the four ids in turn. It returns a binding only when all are found, and otherwise throws with
 * the name of the first missing one.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

/**
 * Typed handles to the number row, cancel and submit of dialog_sure_jiao_1.
 */
public final class DialogSureJiao1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView submit;

  /**
   * cancel, number and submit are all TextViews, so their arguments can be swapped without a
   * compile error; each must stay in the position of the field it is stored in.
   */
  private DialogSureJiao1Binding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView number, @NonNull LinearLayout numberLayout, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.number = number;
    this.numberLayout = numberLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureJiao1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureJiao1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, not parent, and bind needs the root; parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.dialog_sure_jiao_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureJiao1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, number, numberLayout, submit. If number and submit are both missing, the
    // break happens at number and the message names number alone.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogSureJiao1Binding((RelativeLayout) rootView, cancel, number, numberLayout,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
