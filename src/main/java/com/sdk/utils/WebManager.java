/*
 * Shows a web page inside a titleless dialog that is sized and placed over the given activity. Two
 * overloads turn ratios into pixel sizes and forward to the integer overload. One scales the
 * activity display's width and height; the other takes a height ratio plus a width ratio, both
 * measured against DeviceInfo's screen height. The integer overload maps the align bits to a
 * window gravity and builds a RelativeLayout holding a WebView, a centred progress bar and a close
 * button. It then writes gravity, offset and size into the dialog window before showing it and
 * returning it. Page start and finish callbacks switch the progress bar on and off.
 */
package com.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.snail.SnailApp;
import com.snail.util.LogUtil;

/**
 * webview弹窗工具类
 */
public class WebManager {

    /**
     * Sizes come from the activity's own display: on a 1920x1080 screen, widthRate 0.5 and
     * heightRate 0.5 give 960x540 pixels. The int casts drop any fraction of a pixel.
     */
    public static Dialog showWebPage(Activity mActivity, String url, int align, int x, int y, double widthRate, double heightRate)
    {
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        int screenWidth;
        int screenHeight;

        // Display.getSize exists from API 13 (HONEYCOMB_MR2), so older devices fall back to
        // getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            Point point = new Point();
            display.getSize(point);
            screenWidth=point.x;
            screenHeight=point.y;
        }else{
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        int webWidth = (int) (screenWidth *  widthRate);
        int webHeight = (int) (screenHeight *  heightRate);

        return showWebPage(mActivity,url,align,x,y,webWidth,webHeight);
    }

    /**
     * 弹出web窗口
     * @param heightRate   高度占屏幕高度的比例，为0时全屏
     * @param aspect   宽度占屏幕高度的比例
     */
    public static Dialog showWebPage(final Activity mActivity, final String url, int align, int x, int y, float heightRate, float aspect)
    {

        // Both sizes are taken from DeviceInfo's screen height, not its width. With a height of
        // 1080, heightRate 0.5 and aspect 0.8 give 540 tall by 864 wide. Only a heightRate whose
        // string form is exactly "0.0" selects the full screen width and height.
        int webHeight;
        int webWidth;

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

        return showWebPage(mActivity, url, align, x, y, webWidth, webHeight);
    }

    /**
     * webWidth and webHeight are pixel sizes written straight into the dialog window's layout
     * params. x and y become the window's offsets from the edges chosen by gravity.
     */
    public static Dialog showWebPage(final Activity mActivity, final String url, int align, int x, int y, int webWidth, int webHeight)
    {
        // Set flags are combined: align 0x09 (left|top) yields LEFT|TOP. 0 leaves gravity 0, the
        // platform default.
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

        //设置进度条弹出框样式
        RelativeLayout rl = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlParams);

        // Starts invisible. The WebViewClient below shows it when a page starts loading and hides
        // it again when that page finishes.
        final ProgressBar progressBar = new ProgressBar(mActivity);
        RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(pbParams);
        progressBar.setVisibility(View.INVISIBLE);


        // The dialog style is looked up by name in the app package. getIdentifier returns 0 when
        // no such style exists.
        int style = mActivity.getResources().getIdentifier("yyd_CustomDialog", "style", SnailApp.getContext().getPackageName());

        final WebViewDialog dialog = new WebViewDialog(mActivity, style);
        // This must come before setContentView further down, because requesting a window feature
        // after the content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final WebView webView = new WebView(mActivity);
        RelativeLayout.LayoutParams rlWvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(rlWvParams);

        webView.getSettings().setJavaScriptEnabled(true);
        //设置是否显示网页缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        //支持HTML5缓存
        webView.getSettings().setDomStorageEnabled(true);

        //自适应屏幕大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置缩放
        setWebZoom(webView.getSettings(),mActivity);

        //禁用长按复制
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default text selection
                // never starts.
                return true;
            }
        });

        //截取字符串
        String[] urlParts = url.split("\\/");
        final String host = urlParts[2];

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.loadUrl(url);
        // The callbacks capture progressBar and host from this call, so each dialog drives only
        // its own indicator and compares against its own first host.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d("SnailUtil", "load page started");
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                // This is a plain substring test on the whole link. Links that contain the first
                // page's host keep the transparent background, and any other link gets white.
                // Returning the superclass result (false) lets the WebView load the link itself.
                if(url.contains(host))
                {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                }
                else
                {
                    webView.setBackgroundColor(Color.WHITE);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d("SnailUtil", "load page finished");
                progressBar.setVisibility(View.INVISIBLE);
            }});

        // On API 19 and above this sets FLAG_FULLSCREEN on the dialog window before content and
        // size are applied.
        dialog.applyCompat();
        // Add order sets drawing order. The progress bar draws above the WebView, and the close
        // button added in btnLayout draws above both.
        rl.addView(webView);
        rl.addView(progressBar);

        //按钮设置
        btnLayout(webView,dialog,rl,mActivity);

        dialog.setContentView(rl);
        // A touch outside the sized window closes the dialog, just as the close button does.
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        // The window's attribute object is edited and then written back with setAttributes, which
        // applies the new position and size.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(gravity);
        lp.x = x;
        lp.y = y;
        lp.width = webWidth;
        lp.height = webHeight;
        dialogWindow.setAttributes(lp);

        // The dialog is already visible when it is returned, so the caller only needs it to
        // dismiss it later.
        dialog.show();

        return dialog;
    }

    /**
     * Maps screen density to a default zoom: hdpi gives FAR, mdpi gives MEDIUM and ldpi gives
     * CLOSE. Any other density, such as xhdpi, keeps the MEDIUM starting value.
     */
    private static void setWebZoom(WebSettings webSettings,Activity mActivity) {

        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);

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
     * Adds a close button over the WebView. ALIGN_PARENT_RIGHT treats any nonzero subject as true,
     * and the id of the new WebView is View.NO_ID (-1), so the button sits on the right edge. With
     * no vertical rule it stays at the top.
     */
    private static void btnLayout(final WebView webView,final Dialog dialog,RelativeLayout rl, Activity mActivity)
    {
        RelativeLayout.LayoutParams btParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, webView.getId());

        Button button = new Button(mActivity);

        // The "close" drawable is resolved by name in the app package. A result of 0 means it was
        // not found, and setBackgroundResource(0) leaves the button with no background.
        int btBackGround = SnailApp.getContext().getResources().getIdentifier("close", "drawable", SnailApp.getContext().getPackageName());
        button.setBackgroundResource(btBackGround);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rl.addView(button, btParams);
    }

    /**
     * Dialog that records the activity it was created for as its owner. Both constructors cast the
     * context, so passing anything other than an Activity throws ClassCastException.
     */
    static class WebViewDialog extends Dialog {
        public WebViewDialog(Context context){
            super(context);
            setOwnerActivity((Activity) context);
        }
        public WebViewDialog(Context context, int theme){
            super(context,theme);
            setOwnerActivity((Activity) context);
        }

        public void applyCompat(){
            // Below API 19 the window keeps the flags it got from its theme.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

    }
}
