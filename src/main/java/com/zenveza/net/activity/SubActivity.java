/*
 * Shows a second-level topic list. The activity reads a topic title from the "EXTRA" intent extra,
 * logs it as a screen, and fills a vertical RecyclerView with that title's subtopics through
 * HomeRecylerViewAdapter. Only two titles have subtopics, and any other title yields an empty
 * list. A banner ad is requested into the ll_main layout, and the toolbar title and options menu
 * are set through BaseActivity.
 */
package com.zenveza.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.LinearLayout;

import com.zenveza.net.R;
import com.zenveza.net.adapter.HomeRecylerViewAdapter;
import com.zenveza.net.utility.Admob;
import com.zenveza.net.utility.Analytic;

import java.util.ArrayList;

/**
 * The type Sub activity.
 */
public class SubActivity extends BaseActivity {
    private String title;
    private Context context;
    private RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_activity_list);
        context = this;
        // Set Admob
        LinearLayout linearLayout = findViewById(R.id.ll_main);
        Admob.requestNewAd(context, linearLayout, 0);
        // Set intent Extra
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("EXTRA");
            Analytic.sendScreenImageName(SubActivity.this, getApplication(), title);
        }
        rv = findViewById(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ArrayList<String> array = new ArrayList<>();
        // Matching ignores case, so "integrals" also lists the two integral subtopics.
        if (title.equalsIgnoreCase("Factoring and Solving Methods")) {
            array.add("Solving Linear Equations");
            array.add("Solving Quadratic Equations");
            array.add("Solving Equations with Square Roots");
            array.add("Solving Absolute Value Equations");
        } else if (title.equalsIgnoreCase("Integrals")) {
            array.add("Integrals Formulas");
            array.add("Standard Integration Techniques");
        }
        setToolbar(title);
        // set the adapter object to the Recyclerview
        HomeRecylerViewAdapter adapter = new HomeRecylerViewAdapter(context, getApplication(), array);
        rv.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_menu, menu); // Menu Resource, Menu
        // The inflated menu is handed to BaseActivity only after inflation, so it already holds
        // the actions_menu items.
        super.setMenu(menu);
        return true;
    }
}
