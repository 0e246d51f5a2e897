/*
 * Shows a bottom-anchored dialog that hands the latitude, longitude and data string it was created
 * with to a marker presenter. newInstance packs the three values into the fragment arguments,
 * initArguments reads them back, and initViews builds the presenter pair from them and keeps the
 * root view that getView then returns. onStart sizes the window and installs the back-key handler,
 * so both rely on the dialog already existing.
 */
package com.quataren.xinyong.hnxy.app.service.mapmarkerdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.map.marker.GsonResultParser;
import app.map.marker.MarkerPresenter;

import com.quataren.xinyong.hnxy.base.fragment.BaseDialogFragment;
import com.rjsoft.hncredit.xyhn.R;

public class MapMarkerDialog extends BaseDialogFragment {

    /**
     * Holds the caller's callbacks, set through setListener and handed to collaborators through
     * getListener.
     */
    public MarkerListener listener;

    public View contentView;
    public GsonResultParser presenter;

    public double latitude;
    public double longitude;
    public String markerData;

    /**
     * Consumes the back key by dismissing the dialog, and returns false for every other key so
     * default key handling still runs.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismiss();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Keys must match the ones newInstance writes; a missing coordinate reads as 0.0 and
        // missing data as null.
        latitude = arguments.getDouble("lat");
        longitude = arguments.getDouble("lng");
        markerData = arguments.getString("data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_map_marker;
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Strips the dialog's title area so the layout fills the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.contentView = rootView;
        // The delegate and parser refer to each other: the parser wraps the delegate, then bind
        // points the delegate back at the parser, so the parser must exist before bind is called.
        MarkerPresenter delegate = MarkerPresenter.create(this, latitude, longitude, markerData);
        presenter = new GsonResultParser(delegate);
        delegate.bind(presenter);
    }

    public MarkerListener getListener() {
        return listener;
    }

    public final void bindKeyListener() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the root captured in initViews instead of the fragment's own view, so it is null
     * until initViews has run.
     */
    @Override
    public View getView() {
        return contentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.shape_common_dialog_bg));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = dm.widthPixels;
        // Height is three fifths of the screen, multiplied before dividing so integer math keeps
        // precision: a 1920-pixel screen gives 1920*3/5 = 1152.
        lp.height = dm.heightPixels * 3 / 5;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp); //设置生效
        getDialog().getWindow().setLayout(lp.width, lp.height);
        bindKeyListener();
    }

    public static MapMarkerDialog newInstance(double latitude, double longitude, String data) {
        Bundle args = new Bundle();
        args.putDouble("lat", latitude);
        args.putDouble("lng", longitude);
        args.putString("data", data);
        MapMarkerDialog fragment = new MapMarkerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks for a caller: a chosen position with its coordinates, a chosen data string, or
     * cancellation, each passed the dialog that raised it.
     */
    public interface MarkerListener {
        void onPositionSelected(DialogFragment dialog, double latitude, double longitude);

        void onDataSelected(DialogFragment dialog, String data);

        void onCancelled(DialogFragment dialog);
    }
}
