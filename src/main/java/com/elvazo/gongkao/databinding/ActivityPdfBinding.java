/*
 * Inflates or wraps activity_pdf and keeps typed references to its PDFView from the barteksc
 * pdfviewer library, its returnBtn and its title. inflate adds the root to parent only when
 * attachToParent is true, which then needs a non-null parent, and both overloads finish in bind.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Typed handles to the title, PDF view and return button of activity_pdf.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView title;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull PDFView pdfView,
      @NonNull ImageView returnBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.returnBtn = returnBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pdfView, returnBtn, title. The first one not found breaks out with
    // id still set to it, so the exception names only that one even if later ids are missing too.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException.
      return new ActivityPdfBinding((RelativeLayout) rootView, pdfView, returnBtn, title);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
