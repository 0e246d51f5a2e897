/*
 * Builds and immediately shows material-dialogs dialogs: a literal-text message, a message from
 * string resources, a tappable item list, a custom layout or view, and a date or date-time picker.
 * Each method takes the same path: pick a bottom sheet or a centred modal, add the title and
 * buttons only for non-null arguments, set the content and styling, apply back-press cancelling,
 * bind the lifecycle when allowed, then show and return the dialog so the caller can dismiss it.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.datetime.DatePickerExtKt;
import com.afollestad.materialdialogs.datetime.DateTimePickerExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.message.DialogMessageSettings;
import com.rjsoft.hncredit.xyhn.R;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogFactory {
    /**
     * Used by every method, so no dialog here closes on a tap outside it; back-press cancelling
     * follows each call's backCancel flag instead.
     */
    public static final boolean cancelOnTouchOutside = false;

    public static final MaterialDialog showMessageDialog(
            Context activity,
            String title,
            String message,
            Function1<? super DialogMessageSettings, Unit> messageCallback,
            String positiveText,
            String negativeText,
            Function1<? super MaterialDialog, Unit> positiveCallback,
            Function1<? super MaterialDialog, Unit> negativeCallback,
            boolean backCancel,
            boolean toBottom) {
        MaterialDialog dialog;
        // True slides the dialog up as a bottom sheet sized to its content; false uses a centred
        // modal.
        if (toBottom) {
            dialog = new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT));
        } else {
            dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        }

        if (title != null) {
            // The library takes a string-resource id and a literal text, and passing null as the
            // id makes this String the title.
            dialog.title(null, title);
        }
        if (positiveText != null) {
            // The callback is only attached together with its label, so a positiveCallback without
            // a positiveText is dropped.
            dialog.positiveButton(null, positiveText, positiveCallback);
        }
        if (negativeText != null) {
            dialog.negativeButton(null, negativeText, negativeCallback);
        }
        // messageCallback receives the DialogMessageSettings, so the caller can adjust how the
        // text is rendered.
        dialog.message(null, message, messageCallback)
                .cornerRadius(5.0F, null)
                .cancelable(backCancel)
                .cancelOnTouchOutside(cancelOnTouchOutside);
        // Only a back-cancelable dialog shown from an AppCompatActivity is bound to that
        // activity's lifecycle. The cast holds because AppCompatActivity is a LifecycleOwner, and
        // any other Context gets no owner.
        if (backCancel && activity instanceof AppCompatActivity) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) activity);
        }
        dialog.show();
        return dialog;
    }

    // Shows a message taken from a string resource.
    public static final MaterialDialog showListDialog(
            Context activity,
            Integer title,
            int message,
            Function1<? super DialogMessageSettings, Unit> messageCallback,
            Integer positiveText,
            Integer negativeText,
            Function1<? super MaterialDialog, Unit> positiveCallback,
            Function1<? super MaterialDialog, Unit> negativeCallback,
            boolean backCancel,
            boolean toBottom) {
        // Same path as showMessageDialog, but the title, button labels and message are
        // string-resource ids passed in the id slot with null text. The message is a primitive
        // int, so a message is always required.
        MaterialDialog dialog;
        if (toBottom) {
            dialog = new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT));
        } else {
            dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        }

        if (title != null) {
            dialog.title(title, null);
        }
        if (positiveText != null) {
            dialog.positiveButton(positiveText, null, positiveCallback);
        }
        if (negativeText != null) {
            dialog.negativeButton(negativeText, null, negativeCallback);
        }

        dialog.message(message, null, messageCallback)
                .cornerRadius(5.0F, null)
                .cancelable(backCancel)
                .cancelOnTouchOutside(cancelOnTouchOutside);
        if (backCancel && activity instanceof AppCompatActivity) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) activity);
        }
        dialog.show();
        return dialog;
    }

    public static final MaterialDialog showItemsDialog(
            Context activity, String title,
            List<String> items,
            Function3<? super MaterialDialog, ? super Integer, ? super CharSequence, Unit> itemsCallback,
            Integer positiveText,
            Integer negativeText,
            Function1<? super MaterialDialog, Unit> positiveCallback,
            Function1<? super MaterialDialog, Unit> negativeCallback,
            boolean backCancel,
            boolean toBottom) {
        // Here the title is literal text while the button labels are resource ids.
        MaterialDialog dialog = toBottom
                ? new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT))
                : new MaterialDialog(activity, ModalDialog.INSTANCE);
        if (title != null) {
            dialog.title(null, title);
        }
        if (positiveText != null) {
            dialog.positiveButton(positiveText, null, positiveCallback);
        }
        if (negativeText != null) {
            dialog.negativeButton(negativeText, null, negativeCallback);
        }
        // With no disabled indices and waitForPositiveButton set to false, itemsCallback fires as
        // soon as an item is tapped, receiving the dialog, the tapped index and its text.
        DialogListExtKt.listItems(dialog, null, items, null, false, itemsCallback)
                .cornerRadius(5.0F, null)
                .cancelable(backCancel)
                .cancelOnTouchOutside(cancelOnTouchOutside);
        if (backCancel && activity instanceof AppCompatActivity) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) activity);
        }
        dialog.show();
        return dialog;
    }

    /**
     * customView is a layout resource id and customViewView an existing View, both passed on
     * unchanged; cornerRadius and maxWidth are dimension resource ids.
     */
    public static final MaterialDialog showCustomViewDialog(
            Context activity,
            Integer cornerRadius,
            Integer maxWidth,
            Integer title,
            Integer customView,
            View customViewView,
            Integer positiveText,
            Integer negativeText,
            Function1<? super MaterialDialog, Unit> positiveCallback,
            Function1<? super MaterialDialog, Unit> negativeCallback,
            Boolean verticalPadding,
            Boolean horizontalPadding,
            boolean backCancel,
            boolean toBottom) {
        MaterialDialog dialog;
        if (toBottom) {
            dialog = new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT));
        } else {
            dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        }
        if (title != null) {
            dialog.title(title, null);
        }
        if (positiveText != null) {
            dialog.positiveButton(positiveText, null, positiveCallback);
        }
        if (negativeText != null) {
            dialog.negativeButton(negativeText, null, negativeCallback);
        }
        // The content scrolls and the dialog wraps it. The library flag means no vertical padding,
        // so verticalPadding is inverted: null or TRUE keeps the padding and FALSE removes it.
        // horizontalPadding passes through, with null read as true.
        DialogCustomViewExtKt.customView(dialog, customView, customViewView, true,
                verticalPadding != null ? !verticalPadding.booleanValue() : false,
                horizontalPadding != null ? horizontalPadding.booleanValue() : true, true);
        // Without an explicit radius resource the corners are square.
        if (cornerRadius == null) {
            dialog.cornerRadius(0.0F, R.dimen.qb_px_0);
        } else {
            dialog.cornerRadius(0.0F, cornerRadius);
        }
        if (maxWidth != null) {
            // Without maxWidth, the library's default width limit applies.
            dialog.maxWidth(maxWidth, null);
        }
        dialog.cancelable(backCancel)
                .cancelOnTouchOutside(cancelOnTouchOutside);
        if (backCancel && activity instanceof AppCompatActivity) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) activity);
        }
        dialog.show();
        return dialog;
    }

    /**
     * calObj sets the starting value, and callBack receives the dialog and the chosen Calendar; no
     * buttons are added here.
     */
    public static final MaterialDialog showDateTimePicker(
            Context activity,
            Integer title,
            Calendar calObj,
            boolean dateTimePicker,
            Function2<? super MaterialDialog, ? super Calendar, Unit> callBack,
            boolean backCancel,
            boolean toBottom) {
        MaterialDialog dialog;
        if (toBottom) {
            dialog = new MaterialDialog(activity, new BottomSheet(LayoutMode.WRAP_CONTENT));
        } else {
            dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        }
        if (title != null) {
            dialog.title(title, null);
        }
        if (dateTimePicker) {
            // The nulls leave the minimum and maximum unbounded, and false allows past values. The
            // two trues choose a 24-hour clock and flip to the time page once a date is picked.
            DateTimePickerExtKt.dateTimePicker(dialog, null, null, calObj, false, true, true, callBack);
        } else {
            // Same bounds as the date-time case: no limits, and past dates are allowed.
            DatePickerExtKt.datePicker(dialog, null, null, calObj, false, callBack);
        }

        dialog.cornerRadius(5.0F, null)
                .cancelable(backCancel)
                .cancelOnTouchOutside(cancelOnTouchOutside);
        if (backCancel && activity instanceof AppCompatActivity) {
            LifecycleExtKt.lifecycleOwner(dialog, (LifecycleOwner) activity);
        }
        dialog.show();
        return dialog;
    }
}
