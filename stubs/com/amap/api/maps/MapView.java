// Stand-in for the AMap SDK's map view (not served): draws its AMap's lines/markers/location dot on a blank ground; taps hit markers, drags move the camera; see README.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private boolean dragging;
    private Marker infoMarker;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, and onResume only asks for a location again; the
     * SDK's view uses them to create, pause and save the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.requestLocation();
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private double scale() {
        return 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
    }

    /**
     * Linear projection around the camera target at 256·2^zoom/360 px per degree, so at zoom 10
     * one degree is about 728 px. The SDK projects with Mercator through AMap's Projection.
     */
    public PointF toScreenLocation(LatLng p) {
        LatLng c = map.getCameraPosition().target;
        return new PointF((float) (getWidth() / 2f + (p.longitude - c.longitude) * scale()), (float) (getHeight() / 2f - (p.latitude - c.latitude) * scale()));
    }

    public LatLng fromScreenLocation(float x, float y) {
        LatLng c = map.getCameraPosition().target;
        return new LatLng(c.latitude - (y - getHeight() / 2f) / scale(), c.longitude + (x - getWidth() / 2f) / scale());
    }

    private Bitmap icon(BitmapDescriptor d) {
        if (d == null) return null;
        return d.getBitmap() != null ? d.getBitmap() : d.getResId() != 0 ? BitmapFactory.decodeResource(getResources(), d.getResId()) : null;
    }

    void refresh() {
        Marker shown = null;
        for (Marker m : map.markers) if (m.isInfoWindowShown()) shown = m;
        if (shown != infoMarker) {
            removeAllViews();
            infoMarker = shown;
            View v = shown == null || map.infoWindowAdapter == null ? null : map.infoWindowAdapter.getInfoWindow(shown);
            if (v == null && shown != null && map.infoWindowAdapter != null) v = map.infoWindowAdapter.getInfoContents(shown);
            if (v == null && shown != null && shown.getTitle() != null) {
                TextView t = new TextView(getContext());
                t.setBackgroundColor(0xFFFFFFFF);
                t.setPadding(16, 8, 16, 8);
                t.setText(shown.getSnippet() == null ? shown.getTitle() : shown.getTitle() + "\n" + shown.getSnippet());
                v = t;
            }
            if (v != null) {
                final Marker m = shown;
                v.setOnClickListener(x -> {
                    if (map.infoWindowClickListener != null) map.infoWindowClickListener.onInfoWindowClick(m);
                });
                // The info window sits at the top centre of the view, not above its marker as in
                // the SDK.
                addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            if (!line.getOptions().isVisible()) continue;
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            List<LatLng> pts = line.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                PointF a = toScreenLocation(pts.get(i - 1)), b = toScreenLocation(pts.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            if (!m.isVisible() || m.getPosition() == null) continue;
            PointF p = toScreenLocation(m.getPosition());
            Bitmap b = icon(m.getOptions().getIcon());
            if (b != null) canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight() * m.getOptions().getAnchorV(), paint);
            else {
                // A marker without a usable icon is drawn as a red dot instead of the SDK's
                // default pin.
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p.x, p.y - 16, 16, paint);
            }
        }
        if (map.isMyLocationEnabled() && map.myLocation != null) {
            PointF p = toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!map.getUiSettings().isScrollGesturesEnabled()) return true;
                // Only one-finger drags past 24 px move the camera, by the finger's movement;
                // pinch zoom and the SDK's other gestures are absent.
                if (dragging || Math.hypot(e.getX() - downX, e.getY() - downY) > 24) {
                    dragging = true;
                    map.scrollTo(fromScreenLocation(getWidth() / 2f - (e.getX() - downX), getHeight() / 2f - (e.getY() - downY)), false);
                    downX = e.getX();
                    downY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.scrollTo(map.getCameraPosition().target, true);
                    return true;
                }
                for (int i = map.markers.size() - 1; i >= 0; i--) {
                    Marker m = map.markers.get(i);
                    if (!m.isVisible() || m.getPosition() == null) continue;
                    PointF p = toScreenLocation(m.getPosition());
                    // A hit is a tap within 48 px of a point 24 px above the marker, tried from
                    // the last-added marker back. The SDK tests the icon's bounds instead.
                    if (Math.hypot(e.getX() - p.x, e.getY() - (p.y - 24)) < 48) return map.performMarkerClick(m);
                }
                map.performMapClick(fromScreenLocation(e.getX(), e.getY()));
                return true;
        }
        return super.onTouchEvent(e);
    }
}
