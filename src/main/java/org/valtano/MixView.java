/*
 * Builds the nearby list from the intent extras. Each JSON marker becomes a POIMarker whose
 * distance is updated from the application's current fix. Only markers within curRadius km are
 * kept, and they are sorted by ascending distance. They then fill one list_poimark adapter with a
 * name-and-distance label. A tapped row hands the row's URL to the application's openpoiActivity.
 */
package org.valtano;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.rjsoft.hncredit.xyhn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The nearby view, standing in for the camera (AR) view this host lacks: the markers the home tab
 * sends (extras maxRadius, curRadius, fontsize, markers), nearest first, those within curRadius km
 * of the current fix; a tap opens the subject.
 */
public class MixView extends Activity {
    public float fontsize;
    public int maxRadius;
    public float curRadius;
    public final List<POIMarker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_view);
        // Missing extras fall back to 10, 5 km and 24. fontsize is read as an int extra and
        // widened to float.
        maxRadius = getIntent().getIntExtra("maxRadius", 10);
        curRadius = getIntent().getFloatExtra("curRadius", 5f);
        fontsize = getIntent().getIntExtra("fontsize", 24);
        // The cast requires the Application class to implement ValtanoApp, or onCreate throws
        // ClassCastException.
        final ValtanoApp app = (ValtanoApp) getApplication();
        Location fix = app.getCurFix();
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("markers"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // ID, Name, lat, lon and linkid are required, and a missing one throws
                // JSONException. alt defaults to 0, and type, color and img default to 0.
                POIMarker marker = new POIMarker(this, o.getString("ID"), o.getString("Name"), o.getDouble("lat"),
                        o.getDouble("lon"), o.optDouble("alt", 0), o.getString("linkid"), o.optInt("type"),
                        o.optInt("color"), o.optInt("img"));
                marker.update(fix);
                // distance is in metres, so the km radius is scaled: with curRadius 5 the cut-off
                // is 5000 m. Both flags get the same result.
                marker.isVisible = marker.active = marker.distance <= curRadius * 1000;
                if (marker.isActive()) markers.add(marker);
            }
        } catch (JSONException e) {
            // A bad entry ends the loop. Markers parsed before it stay, and the rest of the array
            // is dropped.
            e.printStackTrace();
        }
        // Sorting happens after the loop, so the list order is nearest first whatever order the
        // JSON had.
        Collections.sort(markers, Comparator.comparingDouble(m -> m.distance));
        list_poimark adapter = new list_poimark(this);
        // Two significant digits (Android's DecimalFormat("@#"), which the JVM's DecimalFormat takes literally).
        for (POIMarker m : markers) {
            // Under 1000 m the distance is shown in metres, otherwise in km. It is rounded to two
            // significant digits and trailing zeros are stripped. For example, 770.4 gives 7.7E+2,
            // printed plainly as "770m". 1234 becomes 1.234, which gives "1.2Km". 2000 gives
            // "2Km". 999.6 rounds up to "1000m".
            boolean near = m.distance < 1000.0;
            String dist = new BigDecimal(near ? m.distance : m.distance / 1000.0).round(new MathContext(2, RoundingMode.HALF_EVEN))
                    .stripTrailingZeros().toPlainString() + (near ? "m" : "Km");
            adapter.addItem(m.title + " [" + dist + "]", m.URL, getResources().getDrawable(m.getImg()));
        }
        ((TextView) findViewById(R.id.tv_ar_title)).setText(markers.isEmpty()
                ? "附近" + curRadius + "公里内没有信用主体" : "附近" + curRadius + "公里内的信用主体：" + markers.size() + "个");
        ListView listView = findViewById(R.id.lv_ar_markers);
        listView.setAdapter(adapter);
        // The URL is taken from the adapter item at the tapped position, so it follows the sorted
        // order used to fill the adapter.
        listView.setOnItemClickListener((parent, view, position, id) ->
                app.openpoiActivity(this, ((item_poi) adapter.getItem(position)).txt_url));
    }
}
