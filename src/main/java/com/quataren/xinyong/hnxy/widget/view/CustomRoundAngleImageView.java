/*
 * Image view that clips its drawing to a rectangle with four separately sized rounded corners.
 * onLayout stores the current width and height. onDraw builds the clip path from those and the
 * four public radius fields, then lets the image view draw. Before the first layout both sizes are
 * zero, so no clipping happens.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DensityUtil;

public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * These initial 48 values are replaced in init. The fields are public and read on every draw,
     * so new values take effect after an invalidate.
     */
    public int leftTopRadius= 48;
    public int rightTopRadius= 48;
    public int leftBottomRadius= 48;
    public int rightBottomRadius= 48;

    public float width, height;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 默认圆角为12dp
        leftTopRadius = DensityUtil.dpToPx(context, 12f);
        rightTopRadius = DensityUtil.dpToPx(context, 12f);
        leftBottomRadius = DensityUtil.dpToPx(context, 12f);
        rightBottomRadius = DensityUtil.dpToPx(context, 12f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clips only when the larger left and right radii fit across the width and the larger top
        // and bottom radii fit strictly within the height; otherwise the image draws unclipped.
        // With 12 px radii the view needs width ≥ 24 and height > 24.
        if (width >= Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius)
                && height > Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius)) {
            Path myPath = new Path();
            // Each corner is a quadratic curve whose control point is the rectangle's corner,
            // ending one radius along the next edge.
            myPath.moveTo(leftTopRadius, 0);
            myPath.lineTo(width - rightTopRadius, 0);
            myPath.quadTo(width, 0, width, rightTopRadius);
            myPath.lineTo(width, height - rightBottomRadius);
            myPath.quadTo(width, height, width - rightBottomRadius, height);
            myPath.lineTo(leftBottomRadius, height);
            myPath.quadTo(0, height, 0, height - leftBottomRadius);
            myPath.lineTo(0, leftTopRadius);
            myPath.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(myPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored after layout so onDraw can size the clip path.
        width = getWidth();
        height = getHeight();
    }
}
