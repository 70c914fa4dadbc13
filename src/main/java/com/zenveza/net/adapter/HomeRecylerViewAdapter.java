/*
 * Shows a list of topic titles and turns a tap on a row into an activity launch.
 * onCreateViewHolder inflates a row with a title view, and onBindViewHolder fills it and routes
 * clicks to the static onClicked. onClicked first advances the interstitial-ad counter it shares
 * with HomeFragment, then picks the target screen from the tapped title.
 */
package com.zenveza.net.adapter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenveza.net.R;
import com.zenveza.net.activity.SubActivity;
import com.zenveza.net.activity.WebviewActivity;
import com.zenveza.net.fragment.HomeFragment;
import com.zenveza.net.utility.Admob;

import java.util.ArrayList;

public class HomeRecylerViewAdapter extends RecyclerView.Adapter<HomeRecylerViewAdapter.ViewHolder> {

    private ArrayList<String> items;
    private Context context;
    private Application application;


    public HomeRecylerViewAdapter(Context context, Application application, ArrayList<String> items) {
        this.items = items;
        this.context = context;
        this.application = application;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Counts taps in HomeFragment.adcount. Starting from 0, taps one to four raise it to 4, and
     * the fifth finds it above 3, resets it to 0 and requests an interstitial, so an ad is asked
     * for on every fifth tap. Titles match case-insensitively: only the two named ones open
     * SubActivity and every other title opens WebviewActivity, both receiving the title under the
     * "EXTRA" key.
     */
    public static void onClicked(Context context, Application application, String str) {
        if (HomeFragment.adcount > 3) {
            HomeFragment.adcount = 0;
            Admob.requestNewInterstitial(context);
        } else {
            HomeFragment.adcount += 1;
        }
        if (str.equalsIgnoreCase("Factoring and Solving Methods") || str.equalsIgnoreCase("Integrals")){
            Intent intent = new Intent(context, SubActivity.class);
            intent.putExtra("EXTRA", str);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("EXTRA", str);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (items.get(position) != null) {
            holder.tvTitle.setText(items.get(position));
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked(view.getContext(),application,items.get(position));
            }
        });


    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Keeps the row's root view for the click listener and its title text view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View mView;

        ViewHolder(View view) {
            super(view);
            mView = view;
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
