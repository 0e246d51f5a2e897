/*
 * Tests the service tab's tiles by reading the intents they start. serviceTab grants
 * facePermissions, sets up MainActivity and selects the service tab in the bottom bar. Category
 * tiles start ServiceMapActivity with their title, names and codes. The 失信 tile starts
 * RedBlackNameListActivity with a black-list type entity, and the 慈善捐助 tile only toasts.
 */
package com.quataren.xinyong.hnxy.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.PermissionGroups;
import com.quataren.xinyong.hnxy.app.home.redblack.RedBlackNameListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.app.service.map.ServiceMapActivity;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.ServerTest;

/** The service tab: map tiles open the service map of their category, black-list tiles the list, two tiles only toast. */
public class ServiceFragmentTest extends ServerTest {

    /** The main screen with the service tab chosen in the bottom bar. */
    public static MainActivity serviceTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.facePermissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is chosen by clicking its bottom-bar item, the same way a user switches tabs.
        click(main.findViewById(R.id.nav_item_service));
        return main;
    }

    @Test
    public void tilesOpenTheMapOfTheirCategoryOrTheList() {
        MainActivity main = serviceTab();
        click(main.findViewById(R.id.ll_search_food));
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceMapActivity.class.getName(), map.getComponent().getClassName());
        // The food tile passes title 食品, an empty names extra and code 14; the finance tile below
        // passes names J.
        assertEquals("食品", map.getStringExtra("industrytitles"));
        assertEquals("", map.getStringExtra("industrynames"));
        assertEquals("14", map.getStringExtra("industrycodes"));
        click(main.findViewById(R.id.ll_search_jinrong));
        assertEquals("J", shadowOf(main).getNextStartedActivity().getStringExtra("industrynames"));

        click(main.findViewById(R.id.iv_shixinren));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(RedBlackNameListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen receives its type as a Serializable BaseRedBlackTypeEntity under
        // data_content.
        BaseRedBlackTypeEntity type = (BaseRedBlackTypeEntity) list.getSerializableExtra("data_content");
        assertEquals("失信被执行人", type.getName());
        assertEquals("black", type.getType());

        click(main.findViewById(R.id.iv_cisanjuanzhu));
        // This tile shows its own name as a toast and starts no activity.
        assertEquals("慈善捐助", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
