/*
 * Drives the nearby flow end to end from a fixed device location. The main screen's centre item
 * opens PubActivity. Picking the finance category closes it, and after a located query the main
 * screen starts MixView. The test then checks the heading and first row, and that tapping the row
 * opens the credit detail for that subject.
 */
package com.quataren.xinyong.hnxy.app.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.config.PermissionGroups;
import com.amap.api.location.AMapLocationClient;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.valtano.MixView;
import org.valtano.item_poi;

import testsupport.ServerTest;

/** Nearby AR: the centre button -> category picker -> located nearby query -> MixView -> a subject's credit detail. */
public class PubActivityTest extends ServerTest {

    @Test
    public void categoryShowsNearbySubjectsThatOpenTheirDetail() throws Exception {
        // The fixed fix supplies the location MixView measures marker distances from.
        AMapLocationClient.setDeviceLocation(34.75, 113.66, "郑州市金水区");
        // The permission group is granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.nav_item_other));
        PubActivity pub = Robolectric.buildActivity(PubActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(pub.findViewById(R.id.ll_pub_jinrong));
        // Choosing a category finishes the picker at once. The rest happens on the main screen.
        assertTrue(pub.isFinishing());

        // The main screen starts the AR view only after its query returns, hence the wait.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent ar = shadowOf(main).getNextStartedActivity();
        MixView mix = Robolectric.buildActivity(MixView.class, ar).setup().get();
        ListView list = mix.findViewById(R.id.lv_ar_markers);
        // No radius extra changes the default 5 km, printed as "5.0", and exactly one subject
        // falls inside it.
        assertEquals("附近5.0公里内的信用主体：1个", ((TextView) mix.findViewById(R.id.tv_ar_title)).getText().toString());
        // The distance is under 1000 m, so it is shown in metres with two significant digits.
        assertEquals("郑州惠民村镇银行股份有限公司 [770m]", ((item_poi) list.getAdapter().getItem(0)).txt_name.getText().toString());
        // 600 ms of main-thread time is advanced before the tap, so delayed posted work has run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // performItemClick needs a row view, so the adapter builds one for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(mix).getNextStartedActivity();
        assertEquals(CreditDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The subject id extra carries the tapped marker's id through openpoiActivity.
        assertEquals("X4101000000000014", detail.getStringExtra("subject_id"));
    }
}
