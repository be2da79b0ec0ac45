/*
 * Holds typed references to the six required child views of layout activity_answer2, which sit
 * under its RelativeLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * each child by id, then either builds the binding or throws naming the first view it could not
 * find. Once a binding is built, every public field is non-null, so activity code can use the
 * fields without checks.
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

public final class ActivityAnswer2Binding implements ViewBinding {
    public final ImageView delete;
    public final ImageView returnBtn;
    private final RelativeLayout rootView;
    public final TextView title;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    private ActivityAnswer2Binding(RelativeLayout rootView, ImageView delete, ImageView returnBtn, TextView title, RelativeLayout titleLayout, TextView titleText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.delete = delete;
        this.returnBtn = returnBtn;
        this.title = title;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAnswer2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAnswer2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the root's layout parameters can be
        // resolved against it. Attaching, if asked, is done on the next lines, and a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_answer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAnswer2Binding bind(View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds that
        // view's id. For example, if delete, returnBtn and title are found but titleLayout is not,
        // the error names titleLayout.
        int id = R.id.delete;
        ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (delete != null) {
            id = R.id.returnBtn;
            ImageView returnBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnBtn != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.titleLayout;
                    RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleLayout != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                return new ActivityAnswer2Binding((RelativeLayout) rootView, delete, returnBtn, title, titleLayout, titleText, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the missing id, so the message
        // shows a readable name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
