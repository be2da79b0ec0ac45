/*
 * Binds the pop_main_type2 layout, which has a RelativeLayout root containing blackLayout, a
 * RecyclerView called list, and whiteLayout. Inflation feeds its root into bind. bind looks up the
 * three children in turn and either returns a binding holding all of them or throws on the first
 * absent id, naming it.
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

public final class PopMainType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blackLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout whiteLayout;

  private PopMainType2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blackLayout, @NonNull RecyclerView list,
      @NonNull LinearLayout whiteLayout) {
    this.rootView = rootView;
    this.blackLayout = blackLayout;
    this.list = list;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMainType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the result has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMainType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to the parent is done
    // separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.pop_main_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMainType2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // On any failed lookup the code breaks out of this block, and the throw below reports the id
    // that was being tried.
    missingId: {
      id = R.id.blackLayout;
      RelativeLayout blackLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.whiteLayout;
      LinearLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout relies on the layout's root element being of that type.
      return new PopMainType2Binding((RelativeLayout) rootView, blackLayout, list, whiteLayout);
    }
    // Converts the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
