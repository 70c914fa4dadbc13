/*
 * Shows an HTML page bundled in the app assets in a WebView. It requests a banner ad into ll_main
 * and drives a progress bar from page-load progress through a WebChromeClient. It also holds the
 * static tap counter that the list adapter uses to space out interstitial ads.
 */
package com.zenveza.net.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zenveza.net.R;
import com.zenveza.net.utility.Admob;
import com.zenveza.net.utility.Constants;

public class HomeFragment extends Fragment {
    private ProgressBar Pbar;
    /**
     * Shared by all instances and read and reset by HomeRecylerViewAdapter.onClicked; its value
     * lasts only as long as the process.
     */
    public static int adcount = 0;
    private WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        Pbar = rootView.findViewById(R.id.pB1);

        webView = rootView.findViewById(R.id.webView_pdf);
        Admob.requestNewAd(getActivity(), rootView.findViewById(R.id.ll_main), 0);
        Constants.getWebviewSettings(webView);

        webView.loadUrl("file:///android_asset/amazing/index.html");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @JavascriptInterface
            public void onProgressChanged(WebView view, int progress) {

                // Re-shows the bar when a new load starts below 100 and hides it at 100: progress
                // 40 makes a hidden bar visible at 40, and 100 sets the bar full, then hides it.
                if (progress < 100 && Pbar.getVisibility() == View.GONE) {
                    Pbar.setVisibility(View.VISIBLE);
                }
                Pbar.setProgress(progress);
                if (progress == 100) {
                    Pbar.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
