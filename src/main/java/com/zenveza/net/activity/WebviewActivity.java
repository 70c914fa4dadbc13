/*
 * Displays one topic as a bundled HTML page. The "EXTRA" intent title selects a folder under the
 * app's assets, and that folder's index.html is loaded into a WebView configured by
 * Constants.getWebviewSettings. A WebChromeClient drives the progress bar while the page loads and
 * hides the loading text. The title is also logged as a screen and shown in the toolbar, falling
 * back to the app name when it is missing or empty. A banner ad is requested into ll_main.
 */
package com.zenveza.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenveza.net.R;
import com.zenveza.net.utility.Admob;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;

/**
 * The type Webview activity.
 */
public class WebviewActivity extends BaseActivity {
    private WebView webView;
    private Context context;
    /**
     * Shown while loading is below 100 percent and hidden when progress reaches 100.
     */
    private ProgressBar Pbar;
    private String title;
    /**
     * Loading text, hidden on the first progress callback below 100 or at 100.
     */
    private TextView tvLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        context = this;
        // Set Admob
        LinearLayout linearLayout = findViewById(R.id.ll_main);
        Pbar = findViewById(R.id.pB1);
        Admob.requestNewAd(context, linearLayout, 0);

        // Set intent Extra
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("EXTRA");
            Analytic.sendScreenImageName(WebviewActivity.this, getApplication(), title);
        }
        // Stays null when the title matches none of the cases. A switch on a null String throws
        // NullPointerException, so a null title is first turned into an empty string, which
        // matches no case. Matching is exact and case-sensitive: "Limits" maps to limits, but
        // "limits" does not.
        String folderName = null;
        // Map the topic title to its asset folder
        switch (title == null ? "" : title) {
            case "Basic Facts and Properties":
                folderName = "props_facts";
                break;
            case "Factoring and Solving Formulas":
                folderName = "factor_formulas";
                break;
            case "Functions and Graphs":
                folderName = "function_graph";
                break;
            case "Solving Linear Equations":
                folderName = "linear_eqns";
                break;
            case "Solving Quadratic Equations":
                folderName = "quad_eqns";
                break;
            case "Solving Equations with Square Roots":
                folderName = "squareroot_eqns";
                break;
            case "Solving Absolute Value Equations":
                folderName = "absolute_eqns";
                break;
            case "Limits":
                folderName = "limits";
                break;
            case "Derivatives":
                folderName = "derivative";
                break;
            case "Table of Laplace Transforms":
                folderName = "laplace";
                break;
            case "Integrals Formulas":
                folderName = "integrals";
                break;
            case "Standard Integration Techniques":
                folderName = "integrals_usage";
                break;
            case "Points and Lines":
                folderName = "pointslines";
                break;
            case "Angles":
                folderName = "angles";
                break;
            case "Triangles":
                folderName = "triangles";
                break;
            case "Quadrilaterals":
                folderName = "quads";
                break;
            case "Polygons":
                folderName = "polygons";
                break;
            case "Circles":
                folderName = "circles";
                break;
            case "Measurement Formulas":
                folderName = "measurement_formulas";
                break;
            case "Definitions":
                folderName = "definition";
                break;
            case "Facts and Properties":
                folderName = "facts_props";
                break;
            case "Formulas and Identities":
                folderName = "formulas_identities";
                break;
            case "Unit Circle":
                folderName = "unit_circle";
                break;
            case "Inverse Trigonometric Functions":
                folderName = "inverse_trig";
                break;
            // The case text has no spaces after its commas, so the incoming title must match it
            // character for character.
            case "Law of Sines,Cosines,Tangents":
                folderName = "law_sines";
                break;
        }

        String fileName = "index.html";
        String url = "file:///android_asset/" + folderName + "/" + fileName;
        tvLoad = findViewById(R.id.tV1);
        // Null and empty titles both fall back to the app name.
        if (title != null && title.length() > 0) {
            setToolbar(title);
        } else {
            setToolbar(getResources().getString(R.string.app_name));
        }
        webView = findViewById(R.id.webView_pdf);
        // Settings are applied before loadUrl so that they hold for the first load.
        Constants.getWebviewSettings(webView);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @JavascriptInterface
            public void onProgressChanged(WebView view, int progress) {
                // The bar is re-shown only when it is hidden and loading is still under way. For
                // example, progress 40 with the bar gone makes it visible and hides the loading
                // text, and a later callback at 100 hides the bar again.
                if (progress < 100 && Pbar.getVisibility() == ProgressBar.GONE) {
                    Pbar.setVisibility(ProgressBar.VISIBLE);
                    tvLoad.setVisibility(View.GONE);
                }
                // Progress is set on every callback, including 100 just before the bar is hidden.
                Pbar.setProgress(progress);
                if (progress == 100) {
                    Pbar.setVisibility(ProgressBar.GONE);
                    tvLoad.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_menu, menu); // Menu Resource, Menu
        // Returning true shows the inflated menu, which is passed to BaseActivity as in
        // SubActivity.
        super.setMenu(menu);
        return true;
    }
}
