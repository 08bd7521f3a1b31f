/*
 * Shows a web page in a PopupWindow over the game activity that PlatFromDefine returns, through
 * one shared instance. showWebView builds a WebView, a progress bar and a close button in a
 * RelativeLayout. It then sizes the popup from DeviceInfo's screen height, turns the align bits
 * into a gravity and shows the popup over the activity's decor view. Unlike WebManager's dialog,
 * the client loads links itself, the progress bar starts visible and the popup is placed with zero
 * offsets.
 */
package com.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sdk.define.PlatFromDefine;
import com.snail.SnailApp;

/**
 * web push管理类
 */

public class WebPushManager {

    /**
     * Holder class: INSTANCE is created the first time getInstance touches this class. JVM class
     * initialisation ensures this happens only once, even across threads.
     */
    private static class WebPushSelf {
        private static final WebPushManager INSTANCE = new WebPushManager();
    }

    public static WebPushManager getInstance() {
        return WebPushSelf.INSTANCE;
    }

    /**
     * Each call builds and shows a new popup. Nothing is stored on the instance between calls, so
     * the singleton holds no state.
     */
    public void showWebView(String url, int align, float heightRate, float aspect ) {

        WebView webView = new WebView(PlatFromDefine.getmGameActivity());
        //截取字符串
        String[] urlParts = url.split("\\/");
        final String host = urlParts[2];

        webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缩放
        setWebZoom(webSettings);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        final ProgressBar progressBar = new ProgressBar(PlatFromDefine.getmGameActivity());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // A substring match against the first page's host picks the background:
                // transparent on that site, white anywhere else.
                if(url.contains(host))
                {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                }
                else
                {
                    webView.setBackgroundColor(Color.WHITE);
                }
                // The link is loaded into the same view by hand. Returning true tells the WebView
                // the host app handled it, so it does not start a second load of its own.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // isShown is true only while the bar and every ancestor are visible and attached
                // to a window. GONE also frees the bar's layout space.
                if (progressBar.isShown()) {
                    progressBar.setVisibility(View.GONE);
                }
            }});

        // Loading starts before the layout and popup exist. The page callbacks only touch
        // progressBar, which already exists at this point.
        webView.loadUrl(url);

        RelativeLayout relativeLayout = new RelativeLayout(PlatFromDefine.getmGameActivity());
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(pbParams);
        // Visible from the outset, so the bar already shows when the popup appears, during the
        // load begun above.
        progressBar.setVisibility(View.VISIBLE);

        relativeLayout.addView(webView, rlParams);
        relativeLayout.addView(progressBar);

        int webHeight;
        int webWidth;

        // Same sizing as WebManager's float overload. With a screen height of 1000, heightRate 0.4
        // and aspect 0.6 give 400 tall by 600 wide. Only a heightRate printing as "0.0" means full
        // screen.
        if(String.valueOf(heightRate).equals("0.0"))
        {
            webHeight = DeviceInfo.getScreenHeight();
            webWidth = DeviceInfo.getScreenWidth();
        }
        else
        {
            webHeight = (int) (DeviceInfo.getScreenHeight() *  heightRate);
            webWidth = (int) (DeviceInfo.getScreenHeight() *  aspect);
        }

        // The popup has to exist before btnLayout runs, because the close listener captures this
        // instance.
        final PopupWindow popupWindow = getPopupWindow(relativeLayout, webWidth, webHeight);

        //按钮设置
        btnLayout(webView,popupWindow,relativeLayout);

        // Set flags are combined into one gravity; 0 means none.
        int gravity = Gravity.NO_GRAVITY;

        // align 为位标志：1左 2右 4水平居中 8上 0x10下 0x20垂直居中 0x40铺满
        if ((align & 1) != 0)
        {
            gravity |= Gravity.LEFT;
        }
        if ((align & 2) != 0)
        {
            gravity |= Gravity.RIGHT;
        }
        if ((align & 4) != 0)
        {
            gravity |= Gravity.CENTER_HORIZONTAL;
        }
        if ((align & 8) != 0)
        {
            gravity |= Gravity.TOP;
        }
        if ((align & 0x10) != 0)
        {
            gravity |= Gravity.BOTTOM;
        }
        if ((align & 0x20) != 0)
        {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        if ((align & 0x40) != 0)
        {
            gravity |= Gravity.FILL;
        }

        // Placement uses the gravity alone, because showPopupWindow passes zero offsets.
        showPopupWindow(popupWindow,gravity);
    }

    //设置webview缩放
    private void setWebZoom(WebSettings webSettings) {

        // Same density mapping as WebManager.setWebZoom, but read from the game activity's default
        // display. hdpi gives FAR, mdpi MEDIUM and ldpi CLOSE, and any other density keeps MEDIUM.
        DisplayMetrics metric = new DisplayMetrics();
        PlatFromDefine.getmGameActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;

        switch (metric.densityDpi)
        {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;

            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;

            default:

                break;
        }

        webSettings.setDefaultZoom(zoomDensity);
    }

    /**
     * The button's click dismisses the popup passed in, which is the one built for this call. The
     * right-edge rule works as in WebManager.btnLayout, because the WebView's unset id is nonzero.
     */
    private void btnLayout(WebView webView,final PopupWindow popupWindow, RelativeLayout relativeLayout)
    {
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, webView.getId());

        Button button = new Button(PlatFromDefine.getmGameActivity());
        // Resolves the "close" drawable by name in the app package. The result is 0 when no such
        // drawable exists.
        int btnBackGround = SnailApp.getContext().getResources().getIdentifier("close", "drawable", SnailApp.getContext().getPackageName());

        button.setBackgroundResource(btnBackGround);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow(popupWindow);
            }
        });

        relativeLayout.addView(button, btParams);
    }

    /**
     * Wraps the layout in a popup with exact pixel dimensions. It is made touchable so that the
     * WebView and the close button receive touches.
     */
    private PopupWindow getPopupWindow(RelativeLayout relativeLayout, int width,int height) {

        PopupWindow popupWindow = new PopupWindow(relativeLayout);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // A transparent background keeps the popup frame invisible around the transparent WebView.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);

        return popupWindow;
    }

    private void showPopupWindow(PopupWindow popupWindow, int gravity) {

        // The decor view supplies the window token, so the activity window must already be
        // attached. Gravity then positions the popup within that window with x and y offsets of 0.
        popupWindow.showAtLocation(PlatFromDefine.getmGameActivity().getWindow().getDecorView(), gravity, 0, 0);
    }


    private void dismissPopupWindow(final PopupWindow popupWindow) {

        popupWindow.dismiss();
    }
}
