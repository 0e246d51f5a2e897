/*
 * A FrameLayout that inflates a tab layout with an icon, a title and a red-dot counter, and
 * carries the fragment class, tag and fragment instance that BottomNavFragment uses when it
 * switches tabs. All three constructors inflate the same children. setup must run before getClx or
 * getTag return anything but null.
 */
package com.quataren.xinyong.hnxy.app.main.nav;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.rjsoft.hncredit.xyhn.R;

public class NavigationButton extends FrameLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView redDotView;
    /**
     * Null until switchFragment creates this tab's fragment; after that the same instance is
     * detached and reattached.
     */
    public Fragment fragment = null;
    public Class<?> fragmentClass;
    public String tag;

    public NavigationButton(Context context) {
        super(context);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public NavigationButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    public final void initViews() {
        // attachToRoot true inflates the children directly into this view, so the id lookups below
        // search this button's own subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_nav_item, this, true);
        this.iconView = (ImageView) findViewById(R.id.nav_iv_icon);
        this.titleView = (TextView) findViewById(R.id.nav_tv_title);
        this.redDotView = (TextView) findViewById(R.id.nav_tv_dot);
    }

    public void setup(@DrawableRes int i, @StringRes int i2, Class<?> cls) {
        this.iconView.setImageResource(i);
        this.titleView.setText(i2);
        this.fragmentClass = cls;
        // The tag is the fragment class's full name and serves as the fragment-manager tag;
        // because getTag is overridden, values stored with View.setTag are never returned by
        // getTag.
        this.tag = cls.getName();

    }

    public Class<?> getClx() {
        return this.fragmentClass;
    }

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        this.iconView.setSelected(z);
        this.titleView.setSelected(z);
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    /**
     * Reads the dot's text as a count: a visible "5" gives 5, while a hidden dot, empty text or
     * non-numeric text such as "99+" gives 0, and the parse failure is only printed.
     */
    public int getCurrentRedDotCount() {
        if (this.redDotView.getVisibility() == VISIBLE) {
            String charSequence = this.redDotView.getText().toString();
            if (!TextUtils.isEmpty(charSequence)) {
                try {
                    return Integer.parseInt(charSequence);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public void setFragment(Fragment fragment2) {
        this.fragment = fragment2;
    }


}
