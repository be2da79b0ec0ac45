/*
 * Gives typed access to the child views of the fragment_answer_details2 layout through one object.
 * Both inflate overloads end in bind, which looks up 22 required child views by ID and passes
 * them, with the root, to the private constructor only if every lookup succeeded. If a view is
 * absent, bind stops at the first missing ID in lookup order and throws a NullPointerException
 * that names it, so it never returns a partly filled instance. All references are final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

public final class FragmentAnswerDetails2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final LinearLayout answerInfoLayout;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final TextView answerMaxNumber;

  @NonNull
  public final TextView answerTrue;

  @NonNull
  public final TextView answerTrueTips;

  @NonNull
  public final TextView cailiaoContent;

  @NonNull
  public final ImageView cailiaoImage;

  @NonNull
  public final TextView eHtml;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView jiexi;

  @NonNull
  public final ImageView jiexiImage;

  @NonNull
  public final LinearLayout jiexiLayout;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final TextView myAnswerTips;

  @NonNull
  public final TextView nextAnswerBtn;

  @NonNull
  public final TextView qHtml;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TextView type;

  /**
   * Arguments are positional and many share the type TextView, so swapping two of them would still
   * compile but point fields at the wrong views; keep this order in step with the call at the end
   * of bind.
   */
  private FragmentAnswerDetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerContent, @NonNull TextView answerCount, @NonNull ImageView answerImage,
      @NonNull LinearLayout answerInfoLayout, @NonNull RecyclerView answerList,
      @NonNull TextView answerMaxNumber, @NonNull TextView answerTrue,
      @NonNull TextView answerTrueTips, @NonNull TextView cailiaoContent,
      @NonNull ImageView cailiaoImage, @NonNull TextView eHtml, @NonNull EditText input,
      @NonNull TextView jiexi, @NonNull ImageView jiexiImage, @NonNull LinearLayout jiexiLayout,
      @NonNull TextView myAnswer, @NonNull TextView myAnswerTips, @NonNull TextView nextAnswerBtn,
      @NonNull TextView qHtml, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout submitLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.answerCount = answerCount;
    this.answerImage = answerImage;
    this.answerInfoLayout = answerInfoLayout;
    this.answerList = answerList;
    this.answerMaxNumber = answerMaxNumber;
    this.answerTrue = answerTrue;
    this.answerTrueTips = answerTrueTips;
    this.cailiaoContent = cailiaoContent;
    this.cailiaoImage = cailiaoImage;
    this.eHtml = eHtml;
    this.input = input;
    this.jiexi = jiexi;
    this.jiexiImage = jiexiImage;
    this.jiexiLayout = jiexiLayout;
    this.myAnswer = myAnswer;
    this.myAnswerTips = myAnswerTips;
    this.nextAnswerBtn = nextAnswerBtn;
    this.qHtml = qHtml;
    this.scrollView = scrollView;
    this.submitLayout = submitLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no LayoutParams from a container, and
   * the caller must add it to one.
   */
  @NonNull
  public static FragmentAnswerDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentAnswerDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from the root's layout attributes, while
    // false makes inflate return the layout root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_answer_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a RelativeLayout; a root of
   * another class makes the constructor call throw ClassCastException.
   */
  @NonNull
  public static FragmentAnswerDetails2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out to the code after this block, and the only normal exit is the
    // return, so reaching the throw means id holds the first missing ID.
    missingId: {
      id = R.id.answerContent;
      // Returns null when no view under rootView has this ID; a view of another class with this ID
      // raises ClassCastException at this assignment instead.
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answerCount;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.answerImage;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answerInfoLayout;
      LinearLayout answerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerInfoLayout == null) {
        break missingId;
      }

      id = R.id.answerList;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.answerMaxNumber;
      TextView answerMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (answerMaxNumber == null) {
        break missingId;
      }

      id = R.id.answerTrue;
      TextView answerTrue = ViewBindings.findChildViewById(rootView, id);
      if (answerTrue == null) {
        break missingId;
      }

      id = R.id.answerTrueTips;
      TextView answerTrueTips = ViewBindings.findChildViewById(rootView, id);
      if (answerTrueTips == null) {
        break missingId;
      }

      id = R.id.cailiaoContent;
      TextView cailiaoContent = ViewBindings.findChildViewById(rootView, id);
      if (cailiaoContent == null) {
        break missingId;
      }

      id = R.id.cailiaoImage;
      ImageView cailiaoImage = ViewBindings.findChildViewById(rootView, id);
      if (cailiaoImage == null) {
        break missingId;
      }

      id = R.id.eHtml;
      TextView eHtml = ViewBindings.findChildViewById(rootView, id);
      if (eHtml == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.jiexi;
      TextView jiexi = ViewBindings.findChildViewById(rootView, id);
      if (jiexi == null) {
        break missingId;
      }

      id = R.id.jiexiImage;
      ImageView jiexiImage = ViewBindings.findChildViewById(rootView, id);
      if (jiexiImage == null) {
        break missingId;
      }

      id = R.id.jiexiLayout;
      LinearLayout jiexiLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiexiLayout == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.myAnswerTips;
      TextView myAnswerTips = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTips == null) {
        break missingId;
      }

      id = R.id.nextAnswerBtn;
      TextView nextAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAnswerBtn == null) {
        break missingId;
      }

      id = R.id.qHtml;
      TextView qHtml = ViewBindings.findChildViewById(rootView, id);
      if (qHtml == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      RelativeLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded, so every argument is non-null.
      return new FragmentAnswerDetails2Binding((RelativeLayout) rootView, answerContent,
          answerCount, answerImage, answerInfoLayout, answerList, answerMaxNumber, answerTrue,
          answerTrueTips, cailiaoContent, cailiaoImage, eHtml, input, jiexi, jiexiImage,
          jiexiLayout, myAnswer, myAnswerTips, nextAnswerBtn, qHtml, scrollView, submitLayout,
          type);
    }
    // For example, if answerTrue is the first missing view, id equals R.id.answerTrue and the
    // message ends with a name of the form package:id/answerTrue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
