/*
 * Keeps a content view's height equal to the bottom of the window's visible frame, so the layout
 * shrinks along with the visible area when the soft keyboard takes space. assist attaches a helper
 * to a view. The constructor picks the first child of a ViewGroup and registers a global layout
 * listener, and on each layout pass adjustHeight sets the layout height only if the visible bottom
 * has changed. hasNavigationBar separately reports whether a navigation bar is shown, using a
 * framework boolean resource that a system property can override.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * 描述：修复底部虚拟按键引起的兼容问题，键盘与布局之间的距离很宽
 */

public class WindowResizeHelper {

    public View contentView;
    public int lastVisibleBottom;
    public ViewGroup.LayoutParams contentLayoutParams;

    public static void assist(final View contentView) {
        // The helper is not stored here. The listener registered in its constructor holds it, so
        // it lives as long as the view tree observer keeps that listener.
        new WindowResizeHelper(contentView);
    }

    public static boolean hasNavigationBar(Context context){
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        // getIdentifier returns 0 when the framework lacks the resource, which leaves the default
        // of false.
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is hidden from the public SDK, so it is read through reflection. A
            // value of "1" means no bar and "0" means a bar; any other value, or any exception,
            // keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    public WindowResizeHelper(View contentView) {
        if(contentView instanceof ViewGroup){
            ViewGroup view = (ViewGroup)contentView;
            // For a ViewGroup the first child is resized, not the group itself, so the group must
            // have at least one child when this runs.
            this.contentView = view.getChildAt(0);
        }else{
            this.contentView = contentView;
        }

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustHeight());

        // The params may still be null if the view has no parent yet. adjustHeight fetches them
        // again in that case.
        this.contentLayoutParams = this.contentView.getLayoutParams();
    }

    public final void adjustHeight() {
        int bottom = computeVisibleBottom();
        // Resizing only on a change keeps requestLayout from starting another layout pass, and
        // another listener call, every time. lastVisibleBottom starts at 0, so the first pass
        // always applies a height.
        if (bottom != lastVisibleBottom) {
            if (this.contentLayoutParams == null) {
                this.contentLayoutParams = this.contentView.getLayoutParams();
            }
           // bottom is in window coordinates and is used directly as a height, e.g. 1920 on a full
           // screen and a smaller value while the keyboard is up.
           contentLayoutParams.height = bottom;
            contentView.requestLayout();
            lastVisibleBottom = bottom;
        }
    }

    public final int computeVisibleBottom() {
        Rect r = new Rect();
        // Fills r with the visible part of the window, which leaves out areas covered by system
        // bars and the keyboard.
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
