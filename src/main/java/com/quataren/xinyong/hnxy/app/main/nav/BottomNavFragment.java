/*
 * Runs a bottom tab bar of four NavigationButtons plus an extra "other" item, and swaps the
 * content fragment shown in a container chosen by the host. init must be called after the views
 * are bound: it stores the context, fragment manager, container id and listener, removes every
 * other fragment from that manager, then selects the home tab. Tab clicks go through onClick to
 * selectButton, which either reports a repeat tap on the current tab to the listener or detaches
 * the old tab's fragment and attaches or creates the new one. The other item opens PubActivity and
 * reports its result to the listener as the home tab with code 1.
 */
package com.quataren.xinyong.hnxy.app.main.nav;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.app.ar.PubActivity;
import com.quataren.xinyong.hnxy.app.home.HomePullDownFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.service.ServiceFragment;
import com.quataren.xinyong.hnxy.app.work.WorkFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.quataren.xinyong.hnxy.widget.shape.BorderShape;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

public class BottomNavFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * context2, fragmentManager and containerId stay null or 0 until init sets them; every
     * fragment switch depends on them.
     */
    public Context context2;
    public FragmentManager fragmentManager;
    public int containerId;

    @BindView(R.id.nav_item_home)
    public NavigationButton mNavHome;
    @BindView(R.id.nav_item_work)
    public NavigationButton mNavWork;
    @BindView(R.id.nav_item_service)
    public NavigationButton mNavService;
    @BindView(R.id.nav_item_me)
    public NavigationButton mNavMe;
    @BindView(R.id.nav_item_other)
    public FrameLayout mNavOther;

    /**
     * Null until the first selection; afterwards it is the single button in the selected state.
     */
    public NavigationButton currentButton;

    public interface OnNavigationListener {
        void onNavigate(NavigationButton navigationButton, int i, String str, String str2);
    }

    /**
     * Receives code 0 with empty strings when the current tab is tapped again, and code 1 with
     * PubActivity's two strings when the other item returns a result.
     */
    public OnNavigationListener navigationListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_nav;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // 增加底部分割线
        ShapeDrawable shapeDrawable = new ShapeDrawable(new BorderShape(new RectF(0, 1, 0, 0)));
        shapeDrawable.getPaint().setColor(getResources().getColor(R.color.list_divider_color));
        view.setBackground(new LayerDrawable(new Drawable[]{
                new ColorDrawable(getResources().getColor(R.color.white)),
                shapeDrawable
        }));

        // setup gives each button its icon, label and fragment class; the class name also becomes
        // the tag under which switchFragment adds that fragment.
        mNavHome.setup(R.drawable.tab_icon_home, R.string.main_tab_name_home, HomePullDownFragment.class);
        mNavWork.setup(R.drawable.tab_icon_work, R.string.main_tab_name_work, WorkFragment.class);
        mNavService.setup(R.drawable.tab_icon_service, R.string.main_tab_name_service, ServiceFragment.class);
        mNavMe.setup(R.drawable.tab_icon_me, R.string.main_tab_name_me, MeFragment.class);
    }


    @Override
    @OnClick({R.id.nav_item_home, R.id.nav_item_work, R.id.nav_item_service, R.id.nav_item_me, R.id.nav_item_other})
    public void onClick(View view) {
        // The four tabs are NavigationButtons and take this branch; the other item is a plain
        // FrameLayout, so it reaches the id check instead.
        if (view instanceof NavigationButton) {
            selectButton((NavigationButton) view);
        } else if (view.getId() == R.id.nav_item_other) {
            // When ClickDebouncer.isFastClick() is true, PubActivity is not launched and only the toast is shown.
            if (ClickDebouncer.isFastClick()) {
                BaseApplication.showToast("操作太快，请重试");
                return;
            }
            // Whatever code PubActivity passes back is ignored: onOtherNavSelected always reports
            // the home button with code 1.
            PubActivity.launch(context2, (code, text1, text2) ->
                    onOtherNavSelected(code, text1, text2)
            );
        }
    }

    private void onOtherNavSelected(int code, String text1, String text2) {
        dispatchNavigation(mNavHome, 1, text1, text2);
    }

    @Override
    @OnLongClick({R.id.nav_item_other})
    public boolean onLongClick(View view) {
        // Returning false does not consume the long press on the other item.
        return false;
    }

    /**
     * Removes every fragment the manager holds except this one, so the container starts empty
     * before the home fragment is added. commitNow applies the removal at once, ahead of the
     * asynchronous commit in switchFragment, and it runs only if something was actually removed.
     */
    public final void removeOtherFragments() {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        List<Fragment> fragments = this.fragmentManager.getFragments();
        if (fragmentTransaction != null && fragments != null && fragments.size() != 0) {
            boolean removed = false;
            for (Fragment fragment : fragments) {
                if (fragment != this && fragment != null) {
                    fragmentTransaction.remove(fragment);
                    removed = true;
                }
            }
            if (removed) {
                fragmentTransaction.commitNow();
            }
        }
    }

    public final void selectButton(NavigationButton navigationButton) {
        // Trace: from init, currentButton is null, so home is selected and switchFragment(null,
        // home) creates its fragment. A tap on Work deselects home, detaches home's fragment and
        // creates Work's. A second tap on Work only dispatches (Work, 0, "", "") and changes
        // nothing else.
        NavigationButton previousButton = null;
        NavigationButton currentNavigationButton = this.currentButton;
        if (currentNavigationButton != null) {
            if (currentNavigationButton == navigationButton) {
                dispatchNavigation(currentNavigationButton, 0, "", "");
                return;
            }
            currentNavigationButton.setSelected(false);
            previousButton = this.currentButton;
        }
        navigationButton.setSelected(true);
        switchFragment(previousButton, navigationButton);
        this.currentButton = navigationButton;
    }

    /**
     * Detach keeps a fragment in the manager but tears down its view, and attach rebuilds it, so
     * each tab's fragment is created only on its first visit. Creation goes through the manager's
     * FragmentFactory with the context's class loader, and the result is stored on the button for
     * later attach calls.
     */
    public final void switchFragment(NavigationButton navigationButton, NavigationButton navigationButton2) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        if (!(navigationButton == null || navigationButton.getFragment() == null)) {
            fragmentTransaction.detach(navigationButton.getFragment());
        }
        if (navigationButton2 != null) {
            if (navigationButton2.getFragment() == null) {
                Fragment instantiate = this.fragmentManager.getFragmentFactory().instantiate(this.context2.getClassLoader(), navigationButton2.getClx().getName());
                fragmentTransaction.add(this.containerId, instantiate, navigationButton2.getTag());
                navigationButton2.setFragment(instantiate);
            } else {
                fragmentTransaction.attach(navigationButton2.getFragment());
            }
        }
        fragmentTransaction.commit();
    }

    public final void dispatchNavigation(NavigationButton navigationButton, int i, String str, String str2) {
        OnNavigationListener onNavigationListener = this.navigationListener;
        if (onNavigationListener != null) {
            onNavigationListener.onNavigate(navigationButton, i, str, str2);
        }
    }

    /**
     * Index mapping: 0 is home, 1 work, 3 service and 4 me. The value 2, any other value, or a
     * button that is not bound yet does nothing.
     */
    public void selectTab(int i) {
        if (i == 0) {
            NavigationButton navigationButton = this.mNavHome;
            if (navigationButton != null) {
                selectButton(navigationButton);
            }
        } else if (i == 1) {
            NavigationButton navigationButton2 = this.mNavWork;
            if (navigationButton2 != null) {
                selectButton(navigationButton2);
            }
        } else if (i == 3) {
            NavigationButton navigationButton3 = this.mNavService;
            if (navigationButton3 != null) {
                selectButton(navigationButton3);
            }
        } else if (i == 4) {
            NavigationButton navigationButton4 = this.mNavMe;
            if (navigationButton4 != null) {
                selectButton(navigationButton4);
            }
        }
    }

    /**
     * Must run after view binding, because selectButton(mNavHome) uses the bound button; the
     * manager must be stored before removeOtherFragments runs.
     */
    public void init(Context context, FragmentManager fragmentManager2, int i, OnNavigationListener onNavigationListener) {
        this.context2 = context;
        this.fragmentManager = fragmentManager2;
        this.containerId = i;
        this.navigationListener = onNavigationListener;
        removeOtherFragments();
        selectButton(this.mNavHome);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
