/*
 * Shows one information page inside a WebView, chosen by a page name passed in the launching
 * Intent. onCreate reads the name and sets the toolbar title, configures the WebView, then asks
 * the server for the page's link through getPageUrl and loads the link if the reply succeeds. A
 * banner ad is loaded into its own container. The loading box is shown before the request and
 * hidden when the page reports full progress. detailsNotFound replaces the web area with a message
 * when there is no network or the request fails, and onDestroy destroys the WebView.
 */
package com.renratra.reward.converter.rewardconverter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.reward.converter.rewardconverter.Global;
import com.renratra.reward.converter.rewardconverter.listeners.ResponseListener;
import com.renratra.reward.converter.rewardconverter.models.GetPageUrlModel.GetPageUrlResponse;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.ApiInterface;
import com.renratra.reward.converter.rewardconverter.retrofitconfiguration.RetrofitClient;
import com.renratra.reward.converter.rewardconverter.uttils.AdmobAdsManager;
import com.renratra.reward.converter.rewardconverter.uttils.NetworkConnectivity;
import com.renratra.reward.converter.xpress.app.R;
import com.renratra.reward.converter.xpress.app.databinding.ActivityWebViewBinding;

import java.util.HashMap;
import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding layout;

    /**
     * Uses the runtime class name, so a subclass would report under its own name.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Both start empty. pageName becomes null if the extra is missing, and title stays "" for an
     * unknown name, which leaves the toolbar title blank.
     */
    private String pageName = "", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            layout = ActivityWebViewBinding.inflate(getLayoutInflater());
            setContentView(layout.getRoot());
            // The order matters: getIntentValues must set title before setUpToolbar writes it, and
            // the WebView must be configured before callApiForURL can lead to loadUrl.
            getIntentValues(getIntent());
            findViews();
            setUpToolbar();
            setupWebViewSettings();
            callApiForURL();
            AdmobAdsManager.loadBanner(WebViewActivity.this, layout.adsContainer);
        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".onCreate()", exception);
        }
    }


    private void callApiForURL() {
        try {
            // With no network the loading box is never shown; the message panel is filled instead.
            if (NetworkConnectivity.isNetworkAvailable(this)) {
                layout.emptyMsgView.rltvLoadingBox.setVisibility(View.VISIBLE);
                getPageUrl();
            } else {
                detailsNotFound(getString(R.string.title_no_internet));
                Global.showNoInternetDialog(this);
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".callApiForURL()", e);
        }
    }

    private void getIntentValues(Intent intent) {
        try {
            pageName = intent.getStringExtra(Global.KEY_PAGE_NAME);
            if (pageName != null) {
                // A switch on a String needs a non-null value, hence the check above; a name
                // outside these four leaves title empty.
                switch (pageName) {
                    case Global.PAGE_ABOUT_US:
                        title = "About Us";
                        break;
                    case Global.PAGE_FAQ:
                        title = "FAQ";
                        break;
                    case Global.PAGE_PRIVACY_POLICY:
                        title = "Privacy Policy";
                        break;
                    case Global.PAGE_TERMS_CONDITIONS:
                        title = "Terms & Conditions";
                        break;
                }
            }

        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".getIntentValues()", e);
        }
    }


    public void setUpToolbar() {
        try {
            setSupportActionBar(layout.appBar.toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            // The built-in title is blanked, so only the custom TextView in the app bar shows the
            // page title.
            getSupportActionBar().setTitle("");
            layout.appBar.tvToolbarTitle.setText(title);
            layout.appBar.messageBox.setVisibility(View.GONE);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".setUpToolbar()", e);
        }
    }


    // sets up the pull-to-refresh listener
    private void findViews() {
        try {
            // Pulling to refresh only clears the spinner at once; this listener does not reload
            // the page.
            layout.swipeRefreshLayout.setOnRefreshListener(() -> {
                //set refreshing to false.
                layout.swipeRefreshLayout.setRefreshing(false);
            });

        } catch (Exception exception) {
            Global.sendExceptionToFirebase(TAG + ".findViews()", exception);
        }
    }

    /**
     * Shows the empty-message panel with the given text and hides both the loading box and the web
     * area, so only the message is visible.
     */
    private void detailsNotFound(String message) {

        try {
            layout.emptyMsgView.rltvRootEmptyView.setVisibility(View.VISIBLE);
            layout.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
            layout.emptyMsgView.lnrNoDataFoundBox.setVisibility(View.VISIBLE);
            layout.emptyMsgView.tvMsgNoData.setText(message);
            layout.rltvWebViewBox.setVisibility(View.GONE);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".detailsNotFound()", e);
        }
    }

    // sets the web view settings
    private void setupWebViewSettings() {

        try {
            // disabled long click events
            layout.webView.setOnLongClickListener(view -> true);
            layout.webView.setLongClickable(false);
            // disabled haptic feedback
            layout.webView.setHapticFeedbackEnabled(false);

            // gets web view settings
            WebSettings settings = layout.webView.getSettings();
            // sets web view settings attributes
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setSupportMultipleWindows(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // Blocks file URLs, while content URIs stay allowed.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);

            // The Safe Browsing setter exists only from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                settings.setSafeBrowsingEnabled(true);
            }

            layout.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Handle intent:// URLs
                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                                view.getContext().startActivity(intent);
                            } else {
                                // Fallback handling
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                // If nothing handles the intent, the link's browser_fallback_url
                                // extra is opened instead. If that extra is absent nothing opens,
                                // and since true is still returned, the WebView does not navigate
                                // either.
                                if (fallbackUrl != null) {
                                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    view.getContext().startActivity(fallbackIntent);
                                }
                            }
                            return true;
                        } catch (Exception e) {
                            // A parse or start failure is reported and falls through to false, so
                            // the WebView tries to load the URL itself.
                            Global.sendExceptionToFirebase(TAG + ".setupWebViewSettings().shouldOverrideUrlLoading()", e);
                        }
                    }
                    // Every other URL, and any intent link that failed above, is loaded by the
                    // WebView itself.
                    return false;
                }
            });

            layout.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The loading box stays visible until progress reaches 100.
                    if (newProgress == 100) {
                        layout.emptyMsgView.rltvLoadingBox.setVisibility(View.GONE);
                    }
                }
            });
            // Enable third-party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(layout.webView, true);
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".setupWebViewSettings()", e);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The up arrow triggers a back press, and the result still comes from the superclass
            // call below.
            if (id == android.R.id.home) {
                onBackPressed();
            }
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onOptionsItemSelected()", e);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        // Frees the WebView however the screen ends: back, home or rotation.
        layout.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception raised while handling back is reported instead of being thrown.
            super.onBackPressed();
        } catch (Exception e) {
            Global.sendExceptionToFirebase(TAG + ".onBackPressed()", e);
        }
    }

    /**
     * Posts the device id, page name and isExpress flag. A successful reply shows the web area and
     * loads data.pageLink; an unsuccessful one shows the server's message at the bottom of the
     * screen.
     */
    private void getPageUrl() {
        try {
            ApiInterface apiService = RetrofitClient.getRetrofit().create(ApiInterface.class);
            HashMap<String, Object> body = new HashMap<>();
            body.put("deviceId", Global.getDeviceId(WebViewActivity.this));
            body.put("pageName", pageName);
            body.put("isExpress", true);
            RetrofitClient.callRetrofit(WebViewActivity.this, apiService.getPageUrl(body), new ResponseListener() {
                @Override
                public void onResponseSuccess(Object response) {
                    try {
                        GetPageUrlResponse getPageUrlResponse = (GetPageUrlResponse) response;
                        if (getPageUrlResponse.getSuccess()) {
                            layout.rltvWebViewBox.setVisibility(View.VISIBLE);
                            layout.webView.loadUrl(getPageUrlResponse.getData().getPageLink());
                        } else {
                            Global.setProgressBarStatusAtBottom(false, WebViewActivity.this, layout.getRoot(), getPageUrlResponse.getMessage(), false, false, Global.MessageType.ERROR, true, null);
                        }
                        // Runs after either branch, so an unsuccessful reply leaves only the
                        // bottom message visible.
                        layout.emptyMsgView.rltvRootEmptyView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        // A failed cast or a null data object lands here; the generic message
                        // appears both at the bottom and in the panel.
                        Global.setProgressBarStatusAtBottom(false, WebViewActivity.this, layout.getRoot(), getResources().getString(R.string.something_went_wrong), false, false, Global.MessageType.ERROR, true, null);
                        detailsNotFound(getResources().getString(R.string.something_went_wrong));
                        Global.sendExceptionToFirebase(TAG + ".getPageUrl().onResponseSuccess", e);
                    }
                }

                @Override
                public void onResponseFailed(int responseCode, String message) {
                    try {
                        // On request failure the panel shows the generic text, while the bottom
                        // bar shows the message passed to this callback.
                        detailsNotFound(getResources().getString(R.string.something_went_wrong));
                        Global.setProgressBarStatusAtBottom(false, WebViewActivity.this, layout.getRoot(), message, false, false, Global.MessageType.ERROR, false, null);
                    } catch (Exception exception) {
                        Global.sendExceptionToFirebase(TAG + ".getPageUrl().onResponseFailed", exception);
                    }
                }
            });

        } catch (Exception e) {
            // Covers failures while building or starting the request; the loading box stays as it
            // was.
            Global.sendExceptionToFirebase(TAG + ".getPageUrl()", e);

        }
    }

}
