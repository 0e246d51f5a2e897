/*
 * Draws a border along the edges of the shape's bounds, with each side's thickness read from the
 * left, top, right and bottom of a RectF. The constructor decides once whether the sides are solid
 * filled rectangles or dashed stroked lines, and draw follows that choice. setBorder and getBorder
 * replace or copy the thicknesses later but do not change that choice.
 */
package com.quataren.xinyong.hnxy.widget.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/** 设置边框的Shape
*/
public class BorderShape extends Shape {
    /**
     * Per-side thicknesses in pixels, and null means draw paints nothing. The constructor keeps
     * the caller's own RectF, so later edits to it change the drawing, while setBorder copies the
     * values.
     */
    private RectF mBorder = null;
    /**
     * Set only when both dash lengths are positive, and its presence selects the dashed branch of
     * draw.
     */
    private DashPathEffect mPathEffect = null;
    /**
     * Reused for every dashed edge so draw allocates nothing, and it is created only together with
     * mPathEffect.
     */
    private Path mPath = null;

    public BorderShape(RectF border) {
        this(border, 0f, 0f);
    }

    /**
     * An all-zero border returns early and leaves all three fields null, so a later setBorder
     * draws solid sides even if dash lengths were given here. For example, dashOn 6 and dashOff 3
     * give 6px dashes with 3px gaps, and a zero in either gives solid sides.
     */
    public BorderShape(RectF border, float dashOn, float dashOff) {
        if (border.left == 0 && border.top == 0 && border.right == 0 && border.bottom == 0) {
            return;
        }
        mBorder = border;

        if (dashOn > 0 && dashOff > 0) {
            mPathEffect = new DashPathEffect(new float[] { dashOn, dashOff }, 0);
            mPath = new Path();
        } else {
            mPathEffect = null;
            mPath = null;
        }
    }

    /**
     * The path holds one straight segment at a time, and reset drops the previous edge first.
     */
    private void initPath(float startX, float startY, float endX, float endY) {
        mPath.reset();
        mPath.moveTo(startX, startY);
        mPath.lineTo(endX, endY);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (mBorder == null) {
            return;
        }

        float w = getWidth();
        float h = getHeight();

        // Solid sides are painted as rectangles, so corners are filled twice where neighbouring
        // rectangles overlap.
        if (mPathEffect == null) {
            if (mBorder.left > 0) {
                canvas.drawRect(0f, 0f, mBorder.left, h, paint); //左边
            }
            if (mBorder.top > 0) {
                canvas.drawRect(0f, 0f, w, mBorder.top, paint); //顶部
            }
            if (mBorder.right > 0) {
                canvas.drawRect(w - mBorder.right, 0f, w, h, paint); //右边
            }
            if (mBorder.bottom > 0) {
                canvas.drawRect(0f, h - mBorder.bottom, w, h, paint); //底部
            }
        } else { //划线
            // This changes the caller's Paint, and its style, dash effect and stroke width stay
            // set after draw returns.
            if (paint.getPathEffect() != mPathEffect) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(mPathEffect);
            }

            if (mBorder.left > 0) { //左边
                paint.setStrokeWidth(mBorder.left);
                // A stroke is centred on its line, so the line sits half the width in from the
                // edge. For example, left 4 puts the line at x 2, which covers 0 to 4.
                initPath(mBorder.left / 2, 0, mBorder.left / 2, h);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.top > 0) { //上边
                paint.setStrokeWidth(mBorder.top);
                initPath(0, mBorder.top / 2, w, mBorder.top / 2);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.right > 0) { //右边
                paint.setStrokeWidth(mBorder.right);
                // This mirrors the left side, so right 4 with width 100 puts the line at x 98,
                // which covers 96 to 100.
                initPath(w - mBorder.right / 2, 0, w - mBorder.right / 2, h);
                canvas.drawPath(mPath, paint);
            }
            if (mBorder.bottom > 0) { //下边
                paint.setStrokeWidth(mBorder.bottom);
                initPath(0, h - mBorder.bottom / 2, w, h - mBorder.bottom / 2);
                canvas.drawPath(mPath, paint);
            }

        }
    }

    /** 获取边框
    */
    public RectF getBorder(RectF border) {
        // Copies into the caller's rect, and when no border is set the argument comes back
        // unchanged.
        if (mBorder != null && border != null) {
            border.set(mBorder);
        }

        return border;
    }

    /** 设置边框
    */
    public void setBorder(RectF border) {
        // All zeros clear the border, so draw then paints nothing.
        if (border.left == 0 && border.top == 0 && border.right == 0 && border.bottom == 0) {
            mBorder = null;
            return;
        }

        if (mBorder == null) {
            mBorder = new RectF(border);
        } else {
            mBorder.set(border);
        }
    }
}
