package com.elvazo.gongkao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The start example (README): the question-bank stand-in on 127.0.0.1, the app launched from MainActivity under
 * Robolectric, and what its home screen shows. Run it by name: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        View home = home(startApp());
        RecyclerView list = home.findViewById(R.id.list);
        System.out.println("question bank: " + baseUrl());
        System.out.println("category: " + text(home, R.id.type1) + "  subjects: " + text(home, R.id.minTypeText1)
                + " | " + text(home, R.id.minTypeText2) + "  province: " + text(home, R.id.locationText));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println("  " + row(list, i, R.id.name) + "  " + row(list, i, R.id.num));
        }
    }
}
