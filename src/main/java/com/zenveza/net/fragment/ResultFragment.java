/*
 * Builds the list of sub-topics for one subject and shows it through HomeRecylerViewAdapter in a
 * vertical RecyclerView, with a banner ad requested into ll_main. The subject comes from the
 * "EXTRA" argument and is compared case-insensitively with the Constants subject names. Each match
 * fills a fixed list of titles.
 */
package com.zenveza.net.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenveza.net.R;
import com.zenveza.net.adapter.HomeRecylerViewAdapter;
import com.zenveza.net.utility.Admob;
import com.zenveza.net.utility.Constants;

import java.util.ArrayList;

public class ResultFragment extends Fragment {


    private RecyclerView rv;
    private ArrayList<String> arrayList;
    private View rootView;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.result_fragment, container, false);
        Admob.requestNewAd(getActivity(), rootView.findViewById(R.id.ll_main), 0);
        rv = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        rv.setLayoutManager(linearLayoutManager);

        arrayList = new ArrayList<>();

        HomeRecylerViewAdapter adapter;

        Bundle bundle = getArguments();

        // Without arguments no adapter is attached, so the list stays blank. With arguments but a
        // null or unmatched title, the adapter gets an empty list and shows zero rows.
        if (bundle != null) {
            String title = bundle.getString("EXTRA");
            if (title != null) {
                if (title.equalsIgnoreCase(Constants.ALGEBRA)) {
                    arrayList.add("Basic Facts and Properties");
                    arrayList.add("Factoring and Solving Formulas");
                    // This title and "Integrals" are the only entries the adapter routes to
                    // SubActivity; the rest open WebviewActivity, so their text must match the
                    // adapter's strings.
                    arrayList.add("Factoring and Solving Methods");
                    arrayList.add("Functions and Graphs");
                } else if (title.equalsIgnoreCase(Constants.CALCULUS)) {
                    arrayList.add("Limits");
                    arrayList.add("Derivatives");
                    arrayList.add("Integrals");
                    arrayList.add("Table of Laplace Transforms");
                } else if (title.equalsIgnoreCase(Constants.GEOMETRY)) {
                    arrayList.add("Points and Lines");
                    arrayList.add("Angles");
                    arrayList.add("Triangles");
                    arrayList.add("Quadrilaterals");
                    arrayList.add("Polygons");
                    arrayList.add("Circles");
                    arrayList.add("Measurement Formulas");
                } else if (title.equalsIgnoreCase(Constants.TRIGONOMETRY)) {
                    arrayList.add("Definitions");
                    arrayList.add("Facts and Properties");
                    arrayList.add("Formulas and Identities");
                    arrayList.add("Unit Circle");
                    arrayList.add("Inverse Trigonometric Functions");
                    // The comma-joined title is a single entry and is passed as it stands to
                    // WebviewActivity.
                    arrayList.add("Law of Sines,Cosines,Tangents");
                }
            }
            // The adapter uses this list as its data, so rows appear in the order added above.
            adapter = new HomeRecylerViewAdapter(getActivity(), getActivity().getApplication(), arrayList);
            rv.setAdapter(adapter);
        }
        return rootView;
    }
}
