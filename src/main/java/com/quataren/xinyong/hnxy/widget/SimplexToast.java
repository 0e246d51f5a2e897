package com.quataren.xinyong.hnxy.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one still showing.
 */
public class SimplexToast {

    private static Toast toast;

    public static void show(Context context, String message, int gravity, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
