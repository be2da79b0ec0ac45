package com.elvazo.gongkao;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvazo.gongkao.ui.fragment.MainFragment;

import org.junit.Test;

/**
 * The start example (README): the question-bank stand-in on 127.0.0.1, the app launched from MainActivity under
 * Robolectric, and what its home screen shows. Run it by name: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        View home = fragment(startApp(), MainFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        System.out.println("question bank: " + baseUrl());
        System.out.println("category: " + text(home, R.id.type1) + "  subjects: " + text(home, R.id.minTypeText1)
                + " | " + text(home, R.id.minTypeText2) + "  province: " + text(home, R.id.locationText));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + text(row, R.id.name) + "  " + text(row, R.id.num));
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
