/*
 * Wraps the root of layout a, a RelativeLayout with no bound children, so callers get a typed root
 * through getRoot. inflate builds the view tree from the layout, and bind wraps a tree that
 * already exists.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elvazo.gongkao.R;

public final class ABinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ABinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ABinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a, parent, false);
        // The inflater is never asked to attach, so when attachToParent is true the root is added
        // here, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ABinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ABinding((RelativeLayout) rootView);
    }
}
