package com.elrolix.closet.privatealbums.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers for an activity's window. Call them after setContentView: the fitsSystemWindows
 * ones change the layout's root view, which exists only from then on.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Sets fitsSystemWindows on the layout's root, the first child of the content frame. With
     * false the layout is drawn under the status bar instead of below it.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View rootView = content.getChildAt(0);
            rootView.setFitsSystemWindows(fitSystemWindows);
            // Insets are dispatched again so the change shows without waiting for the next layout.
            rootView.requestApplyInsets();
        }
    }

    /**
     * Same as setRootViewFitsSystemWindows.
     */
    public static void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        setRootViewFitsSystemWindows(activity, fitSystemWindows);
    }

    /**
     * Makes the status bar fully transparent and lets the window's content extend under it. The
     * icon color is left as it was.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw a grey scrim over the transparent color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Same as setTranslucentStatus.
     */
    public static void setTransparentStatusBar(Activity activity) {
        setTranslucentStatus(activity);
    }

    /**
     * Same as setTranslucentStatus: the content fits under the status bar.
     */
    public static void fitStatusBar(Activity activity) {
        setTranslucentStatus(activity);
    }

    /**
     * Paints the status bar in one solid color, the content staying below it.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * With true the status bar icons and text turn dark, for a light bar; with false they turn back
     * to light. Android 6 is the first version that has dark icons, so older ones keep theirs.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Same as setLightStatusBar: true gives dark icons and text.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    /**
     * Same as setLightStatusBar: true gives dark icons and text.
     */
    public static void setStatusBarDarkText(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    /**
     * Applies the app's usual status bar in one call: transparent over the content, with dark icons
     * and text when dark is true.
     */
    public static void applyStatusBar(Activity activity, boolean dark) {
        setTranslucentStatus(activity);
        setLightStatusBar(activity, dark);
    }

    /**
     * With true the window hides the status bar; with false it shows it again.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Height of the status bar in pixels from the system's status_bar_height dimension, or 0 where
     * the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
