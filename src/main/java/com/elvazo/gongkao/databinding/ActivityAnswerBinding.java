/*
 * Binds layout activity_answer. Eight required child views are looked up under the RelativeLayout
 * root and exposed as final public fields: a time TextView and its icon, card and collect icons, a
 * back button, the title views and a ViewPager2. inflate creates the tree and passes it to bind,
 * and bind can also be called on a view that is already inflated. Binding is all-or-nothing:
 * either every field is set or bind fails with an exception naming the missing view.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvazo.gongkao.R;

public final class ActivityAnswerBinding implements ViewBinding {
    public final ImageView card;
    public final ImageView collect;
    public final ImageView returnBtn;
    private final RelativeLayout rootView;
    public final TextView time;
    public final ImageView timeIcon;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private ActivityAnswerBinding(RelativeLayout rootView, ImageView card, ImageView collect, ImageView returnBtn, TextView time, ImageView timeIcon, RelativeLayout titleLayout, TextView titleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.card = card;
        this.collect = collect;
        this.returnBtn = returnBtn;
        this.time = time;
        this.timeIcon = timeIcon;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAnswerBinding inflate(LayoutInflater inflater) {
        // A null parent means the inflated root takes no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order (card, collect, returnBtn, time, timeIcon, titleLayout,
     * titleText, viewPager), and the first null stops the chain. id keeps the id of the failing
     * lookup for the error message.
     */
    public static ActivityAnswerBinding bind(View rootView) {
        int id = R.id.card;
        // findChildViewById returns null when no child carries the id. The cast assumes a view
        // that is found has the declared type, and a view of another type causes a
        // ClassCastException.
        ImageView card = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.collect;
            ImageView collect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (collect != null) {
                id = R.id.returnBtn;
                ImageView returnBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (returnBtn != null) {
                    id = R.id.time;
                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (time != null) {
                        id = R.id.timeIcon;
                        ImageView timeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (timeIcon != null) {
                            id = R.id.titleLayout;
                            RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.titleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                    if (viewPager != null) {
                                        return new ActivityAnswerBinding((RelativeLayout) rootView, card, collect, returnBtn, time, timeIcon, titleLayout, titleText, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message ends with the resource name,
        // for example com.elvazo.gongkao:id/timeIcon if only that view were absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
