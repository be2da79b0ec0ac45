/*
 * Binds layout activity_answer_report, whose RelativeLayout root holds eleven required children:
 * seven TextViews, a RecyclerView, a CircularProgressBar, a back ImageView and a title
 * RelativeLayout. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * turn, then either constructs the binding with all of them or throws. Code holding an instance
 * can therefore rely on every public field being non-null. The root itself is kept private and
 * returned by getRoot.
 */
package com.elvazo.gongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.gongkao.R;
import com.elvazo.gongkao.ui.layout.CircularProgressBar;

public final class ActivityAnswerReportBinding implements ViewBinding {
    public final TextView answerNumber;
    public final RecyclerView list;
    public final TextView maxNumber;
    public final TextView maxTime;
    /**
     * progress has the project's own CircularProgressBar type, so bind's cast succeeds only if the
     * layout declares that class for this id.
     */
    public final CircularProgressBar progress;
    public final TextView reportName;
    public final TextView reset;
    public final ImageView returnBtn;
    private final RelativeLayout rootView;
    public final TextView submit;
    public final TextView time;
    public final RelativeLayout titleLayout;

    private ActivityAnswerReportBinding(RelativeLayout rootView, TextView answerNumber, RecyclerView list, TextView maxNumber, TextView maxTime, CircularProgressBar progress, TextView reportName, TextView reset, ImageView returnBtn, TextView submit, TextView time, RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.answerNumber = answerNumber;
        this.list = list;
        this.maxNumber = maxNumber;
        this.maxTime = maxTime;
        this.progress = progress;
        this.reportName = reportName;
        this.reset = reset;
        this.returnBtn = returnBtn;
        this.submit = submit;
        this.time = time;
        this.titleLayout = titleLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAnswerReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done after inflation rather than by the inflater, so bind always receives the
     * inflated root itself. A true flag with a null parent throws at addView.
     */
    public static ActivityAnswerReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_answer_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eleven nested checks follow the alphabetical order of the ids. The order only decides
     * which view is reported when several are absent; for example, with both reset and time
     * missing, the error names reset.
     */
    public static ActivityAnswerReportBinding bind(View rootView) {
        int id = R.id.answerNumber;
        TextView answerNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (answerNumber != null) {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.maxNumber;
                TextView maxNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (maxNumber != null) {
                    id = R.id.maxTime;
                    TextView maxTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (maxTime != null) {
                        id = R.id.progress;
                        // A view that has this id but a different class fails here with a
                        // ClassCastException, not with the missing-view NullPointerException.
                        CircularProgressBar progress = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.reportName;
                            TextView reportName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (reportName != null) {
                                id = R.id.reset;
                                TextView reset = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (reset != null) {
                                    id = R.id.returnBtn;
                                    ImageView returnBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (returnBtn != null) {
                                        id = R.id.submit;
                                        TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (submit != null) {
                                            id = R.id.time;
                                            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (time != null) {
                                                id = R.id.titleLayout;
                                                RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (titleLayout != null) {
                                                    // Reached only after all eleven lookups succeed. The
                                                    // cast of the root assumes the layout's top element
                                                    // is a RelativeLayout.
                                                    return new ActivityAnswerReportBinding((RelativeLayout) rootView, answerNumber, list, maxNumber, maxTime, progress, reportName, reset, returnBtn, submit, time, titleLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through from whichever check failed, and id still holds that check's id.
        // getResourceName turns it into a name such as com.elvazo.gongkao:id/submit for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
