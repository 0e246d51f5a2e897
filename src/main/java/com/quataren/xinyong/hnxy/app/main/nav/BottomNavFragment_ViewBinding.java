/*
 * Connects BottomNavFragment's view fields and click handlers to its inflated layout. The
 * constructor finds each of the five required views by id, casts it into the matching fragment
 * field and keeps a reference of its own. It wires clicks through DebouncingOnClickListener to
 * target.onClick, and long clicks on the other item to target.onLongClick. unbind reverses all of
 * this: it clears the fragment's fields and removes every listener, and it may run only once per
 * binding.
 */
package com.quataren.xinyong.hnxy.app.main.nav;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class BottomNavFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what lets unbind detect a second call.
   */
  public BottomNavFragment target;

  public View homeView;
  public View workView;
  public View serviceView;
  public View meView;
  public View otherView;

  @UiThread
  public BottomNavFragment_ViewBinding(final BottomNavFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // has the wrong type; the description strings name the field and method in those error
    // messages.
    view = Utils.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
    target.mNavHome = Utils.castView(view, R.id.nav_item_home, "field 'mNavHome'", NavigationButton.class);
    this.homeView = view;
    // The debouncing listener filters rapid repeated clicks before they reach target.onClick; for
    // the other item, onClick applies ClickDebouncer as a second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_work, "field 'mNavWork' and method 'onClick'");
    target.mNavWork = Utils.castView(view, R.id.nav_item_work, "field 'mNavWork'", NavigationButton.class);
    this.workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_service, "field 'mNavService' and method 'onClick'");
    target.mNavService = Utils.castView(view, R.id.nav_item_service, "field 'mNavService'", NavigationButton.class);
    this.serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_me, "field 'mNavMe' and method 'onClick'");
    target.mNavMe = Utils.castView(view, R.id.nav_item_me, "field 'mNavMe'", NavigationButton.class);
    this.meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_item_other, "field 'mNavOther', method 'onClick', and method 'onLongClick'");
    target.mNavOther = Utils.castView(view, R.id.nav_item_other, "field 'mNavOther'", FrameLayout.class);
    this.otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long click is not debounced and passes on the fragment's result unchanged, so the press
    // is consumed only if onLongClick returns true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BottomNavFragment target = this.target;
    // Because target is cleared on the first call, a second unbind finds null and throws instead
    // of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNavHome = null;
    target.mNavWork = null;
    target.mNavService = null;
    target.mNavMe = null;
    target.mNavOther = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through the anonymous listener objects.
    this.homeView.setOnClickListener(null);
    this.homeView = null;
    this.workView.setOnClickListener(null);
    this.workView = null;
    this.serviceView.setOnClickListener(null);
    this.serviceView = null;
    this.meView.setOnClickListener(null);
    this.meView = null;
    this.otherView.setOnClickListener(null);
    this.otherView.setOnLongClickListener(null);
    this.otherView = null;
  }
}
