package com.elvazo.gongkao.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.fragment.MainFragment;

import org.junit.Test;

/** J1–J5, J15: the home screen, from MainActivity against the question-bank stand-in. */
public class HomeScreenTest extends AppTestBase {

    private View home;

    private View startHome() {
        MainActivity activity = startApp();
        home = fragment(activity, MainFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private String row(int i, int id) {
        RecyclerView list = home.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeLoadsProvincesSelectsFirstAndListsItsChapters() {
        startHome();
        assertEquals("公务员", text(R.id.type1));
        assertEquals("北京", text(R.id.locationText));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals("言语理解", row(0, R.id.name));
        assertEquals("一共6道题", row(0, R.id.num));
        assertEquals(View.GONE, home.findViewById(R.id.notTrueImage).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.jubaoBtn).getVisibility());
    }
}
