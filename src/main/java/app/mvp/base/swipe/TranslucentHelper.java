/*
 * Picks a reflective path by SDK level. From API 21, the hidden convertToTranslucent call also
 * takes the activity's own options, read through another hidden method; older levels pass only the
 * listener argument. Both paths find the listener type among Activity's nested classes by simple
 * name and pass null for the listener. Every Throwable is swallowed, so on a platform lacking
 * these members the call simply does nothing.
 */
package app.mvp.base.swipe;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * 通过反射调用Activity的隐藏方法convertToTranslucent，使Activity变为半透明
 */
public class TranslucentHelper {
    /**
     * 将activity转换为半透明
     */
    public static void convertToTranslucent(Activity activity) {
        // API 21 is the split point: at 21 and above the two-argument form with ActivityOptions is
        // used.
        if (Build.VERSION.SDK_INT >= 21) {
            convertToTranslucentApi21(activity);
        } else {
            convertToTranslucentLegacy(activity);
        }
    }

    /**
     * api21及以上, 需要同时传入ActivityOptions
     */
    public static void convertToTranslucentApi21(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("getActivityOptions");
            method.setAccessible(true);
            Object options = method.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // If several nested classes match, the last one in the array wins. If none match, the
            // type stays null and the method lookup below throws inside the try.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method m = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            m.setAccessible(true);

            // A null listener means no conversion callback is requested; the options read above
            // are passed through unchanged.
            m.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    /**
     * api21以下
     */
    public static void convertToTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method m = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            m.setAccessible(true);
            // Wrapping null in an array passes one null argument; a bare null would be taken as a
            // null varargs array instead.
            m.invoke(activity, new Object[]{null});
        } catch (Throwable t) {
        }
    }
}
