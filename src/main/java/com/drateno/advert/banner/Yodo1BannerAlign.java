/*
 * Turns the align bits into FrameLayout gravity and adds a banner view to the activity's
 * android.R.id.content. Any earlier parent of the view is detached first, so the same view can be
 * shown again after it has been hidden.
 */
package com.drateno.advert.banner;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places a banner over the activity's content. The align bits: 1 left, 2 horizontal centre, 4 right, 8 top,
 * 16 vertical centre, 32 bottom.
 */
public class Yodo1BannerAlign {

    /**
     * The banner keeps its own measured size; only its position comes from align.
     */
    public static FrameLayout.LayoutParams getLayoutParams(int align) {
        return layoutParams(align, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public static void setYodo1BannerLayout(Activity activity, View view, int align) {
        addToContent(activity, view, getLayoutParams(align));
    }

    /**
     * The same as setYodo1BannerLayout, at the 320x50 dp banner size.
     */
    public static void setYodo1BannerLayoutForSize(Activity activity, View view, int align) {
        // Converts dp to pixels with the screen density, and the cast truncates. At density 2 the
        // banner is 640x100 px; at density 1.5 it is 480x75 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, activity.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, activity.getResources().getDisplayMetrics());
        addToContent(activity, view, layoutParams(align, width, height));
    }

    /**
     * Does nothing for a null view or for a view without a ViewGroup parent. The activity argument
     * is not used.
     */
    public static void removeYodo1BannerLayout(Activity activity, View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static FrameLayout.LayoutParams layoutParams(int align, int width, int height) {
        // The bits combine. For example, 2|32 = 34 gives CENTER_HORIZONTAL|BOTTOM, while 0 leaves
        // no gravity, which FrameLayout lays out at top left.
        int gravity = 0;
        if ((align & 1) != 0) gravity |= Gravity.LEFT;
        if ((align & 2) != 0) gravity |= Gravity.CENTER_HORIZONTAL;
        if ((align & 4) != 0) gravity |= Gravity.RIGHT;
        if ((align & 8) != 0) gravity |= Gravity.TOP;
        if ((align & 16) != 0) gravity |= Gravity.CENTER_VERTICAL;
        if ((align & 32) != 0) gravity |= Gravity.BOTTOM;
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    private static void addToContent(Activity activity, View view, FrameLayout.LayoutParams params) {
        // Detaching first is required, because addView throws when the child already has a parent.
        removeYodo1BannerLayout(activity, view);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
    }
}
