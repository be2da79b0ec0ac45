/*
 * Binds the pop_main_type1 layout, which has a RelativeLayout root holding blackLayout,
 * gongwuyuan, shiyedanwei and whiteLayout. inflate builds the view tree and passes its root to
 * bind. bind checks the four children in declaration order, and the first one missing aborts with
 * a NullPointerException naming its resource. All fields are final and set once in the private
 * constructor, so a binding always refers to the same views it was built from.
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

public final class PopMainType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blackLayout;

  @NonNull
  public final TextView gongwuyuan;

  @NonNull
  public final TextView shiyedanwei;

  @NonNull
  public final LinearLayout whiteLayout;

  private PopMainType1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blackLayout, @NonNull TextView gongwuyuan,
      @NonNull TextView shiyedanwei, @NonNull LinearLayout whiteLayout) {
    this.rootView = rootView;
    this.blackLayout = blackLayout;
    this.gongwuyuan = gongwuyuan;
    this.shiyedanwei = shiyedanwei;
    this.whiteLayout = whiteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMainType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment. The caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMainType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, rather than being passed through to the
    // inflater. Passing true here requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_main_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMainType1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Labeled block used as a goto. Any null lookup jumps straight to the error path below, with
    // id left on the view that failed.
    missingId: {
      id = R.id.blackLayout;
      RelativeLayout blackLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackLayout == null) {
        break missingId;
      }

      id = R.id.gongwuyuan;
      TextView gongwuyuan = ViewBindings.findChildViewById(rootView, id);
      if (gongwuyuan == null) {
        break missingId;
      }

      id = R.id.shiyedanwei;
      TextView shiyedanwei = ViewBindings.findChildViewById(rootView, id);
      if (shiyedanwei == null) {
        break missingId;
      }

      id = R.id.whiteLayout;
      LinearLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast, which assumes the layout's
      // top element is a RelativeLayout.
      return new PopMainType1Binding((RelativeLayout) rootView, blackLayout, gongwuyuan,
          shiyedanwei, whiteLayout);
    }
    // Resolves the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
