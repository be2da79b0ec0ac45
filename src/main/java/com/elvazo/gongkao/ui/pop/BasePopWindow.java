/*
 * Base for full-width, wrap-height popups whose content comes from a view binding. The constructor
 * inflates the subclass layout, installs it, lets outside touches dismiss the window and then asks
 * the subclass to attach listeners.
 */
package com.elvazo.gongkao.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

abstract public class BasePopWindow<T extends ViewBinding> extends PopupWindow {
    private final Context context;
    public T binding;

    public BasePopWindow(Context context) {
        super(context);
        // Must be stored before getLayout runs, because subclasses inflate through
        // getLayoutInflater, which reads this context.
        this.context = context;

        binding = getLayout();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs inside the superclass constructor before subclass fields are assigned, so listeners
        // may read those fields only when they fire.
        setListener();
    }

    abstract void setListener();

    LayoutInflater getLayoutInflater(){
        return LayoutInflater.from(getContext());
    }

    protected Context getContext() {
        return context;
    }

    abstract protected T getLayout();
}
