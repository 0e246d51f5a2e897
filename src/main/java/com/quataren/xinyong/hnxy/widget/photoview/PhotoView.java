/*
 * Makes an image zoomable by scaling and translating the whole view, not its image matrix. Both
 * detectors see every touch. Pinch and double tap change the scale only through zoomTo, which
 * clamps it and recentres at 1x. Dragging pans only while zoomed, and the limit keeps the scaled
 * view covering its own bounds. A confirmed single tap is turned into a normal click.
 */
package com.quataren.xinyong.hnxy.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its image fitted to the view; pinch zooms (1x to 4x), drag pans a zoomed image and a double
 * tap switches between 1x and 2x.
 */
public class PhotoView extends AppCompatImageView {

    public float scale = 1f;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so it multiplies the current
                // scale rather than replacing it.
                zoomTo(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                // Scaled about its centre, the view overhangs each side by width*(scale-1)/2: 500
                // px for a 1000 px view at 2x. Translation is held inside that overhang.
                float maxX = getWidth() * (scale - 1) / 2, maxY = getHeight() * (scale - 1) / 2;
                // dx is how far the finger moved back since the last event, so subtracting it
                // moves the image along with the finger.
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                return true;
            }
        });
    }

    public void zoomTo(float newScale) {
        scale = Math.max(1f, Math.min(4f, newScale));
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Claims every event so both detectors see complete gestures, including the taps they need
        // for double-tap detection.
        return true;
    }
}
