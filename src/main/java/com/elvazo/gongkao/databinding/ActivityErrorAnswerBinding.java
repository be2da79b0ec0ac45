/*
 * Binds layout activity_error_answer: a RecyclerView, a LinearLayout, a back ImageView and a title
 * RelativeLayout under a RelativeLayout root. inflate creates the tree and calls bind. bind finds
 * the four children by id and returns a binding only when all of them exist; otherwise it throws
 * with the name of the first missing one.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;

public final class ActivityErrorAnswerBinding implements ViewBinding {
    public final RecyclerView list;
    /**
     * This field is typed as LinearLayout, so bind's cast fails unless the view with id
     * notTrueImage is a LinearLayout or a subclass of it.
     */
    public final LinearLayout notTrueImage;
    private final RelativeLayout rootView;
    public final ImageView returnBtn;
    public final RelativeLayout titleLayout;

    private ActivityErrorAnswerBinding(RelativeLayout rootView, RecyclerView list, LinearLayout notTrueImage, ImageView returnBtn, RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.list = list;
        this.notTrueImage = notTrueImage;
        this.returnBtn = returnBtn;
        this.titleLayout = titleLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityErrorAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityErrorAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_error_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order list, notTrueImage, returnBtn, titleLayout. If list and notTrueImage
     * exist but returnBtn does not, id holds R.id.returnBtn when the nested ifs fall through, and
     * the message names it.
     */
    public static ActivityErrorAnswerBinding bind(View rootView) {
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.notTrueImage;
            LinearLayout notTrueImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notTrueImage != null) {
                id = R.id.returnBtn;
                ImageView returnBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (returnBtn != null) {
                    id = R.id.titleLayout;
                    RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleLayout != null) {
                        return new ActivityErrorAnswerBinding((RelativeLayout) rootView, list, notTrueImage, returnBtn, titleLayout);
                    }
                }
            }
        }
        // Runs only when a lookup returned null, never after the successful return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
