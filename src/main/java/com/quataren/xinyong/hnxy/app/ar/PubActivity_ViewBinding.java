/*
 * Binds PubActivity to its layout. The constructor looks up two views into the activity's fields
 * and attaches a click listener to twelve clickable views, each forwarding to PubActivity.onClick.
 * Those clickable views are kept in fields so that unbind can detach their listeners. unbind
 * undoes the constructor once, clearing the activity's fields, the listeners and its own
 * references.
 */
package com.quataren.xinyong.hnxy.app.ar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class PubActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  public PubActivity target;

  public View rlMainOverlay;

  public View pubAllItem;

  public View pubShipinItem;

  public View pubYaopinItem;

  public View pubYiliaoItem;

  public View pubJinrongItem;

  public View pubBaojianItem;

  public View pubZhufangItem;

  public View pubJiaoyuItem;

  public View pubJingdianItem;

  public View pubLvxingsheItem;

  public View pubKeyunItem;

  @UiThread
  public PubActivity_ViewBinding(final PubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted string names the field in that error.
    target.mBtnPub = Utils.findRequiredViewAsType(source, R.id.btn_pub, "field 'mBtnPub'", ImageView.class);
    target.mLinearRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLinearRoot'", LinearLayout.class);
    // Every listener here is a DebouncingOnClickListener, which drops a click that arrives too
    // soon after another. This adds a second guard in front of ClickDebouncer in onClick.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'onClick'");
    rlMainOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners share PubActivity.onClick, which tells the items apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_all, "method 'onClick'");
    pubAllItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_shipin, "method 'onClick'");
    pubShipinItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_yaopin, "method 'onClick'");
    pubYaopinItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_yiliao, "method 'onClick'");
    pubYiliaoItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_jinrong, "method 'onClick'");
    pubJinrongItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_baojian, "method 'onClick'");
    pubBaojianItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_zhufang, "method 'onClick'");
    pubZhufangItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_jiaoyu, "method 'onClick'");
    pubJiaoyuItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_jingdian, "method 'onClick'");
    pubJingdianItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_lvxingshe, "method 'onClick'");
    pubLvxingsheItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pub_keyun, "method 'onClick'");
    pubKeyunItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubActivity target = this.target;
    // This guard makes unbind single-use: a second call throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null, so its methods that use mBtnPub or mLinearRoot
    // must not run after unbind.
    target.mBtnPub = null;
    target.mLinearRoot = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through the anonymous listener classes.
    rlMainOverlay.setOnClickListener(null);
    rlMainOverlay = null;
    pubAllItem.setOnClickListener(null);
    pubAllItem = null;
    pubShipinItem.setOnClickListener(null);
    pubShipinItem = null;
    pubYaopinItem.setOnClickListener(null);
    pubYaopinItem = null;
    pubYiliaoItem.setOnClickListener(null);
    pubYiliaoItem = null;
    pubJinrongItem.setOnClickListener(null);
    pubJinrongItem = null;
    pubBaojianItem.setOnClickListener(null);
    pubBaojianItem = null;
    pubZhufangItem.setOnClickListener(null);
    pubZhufangItem = null;
    pubJiaoyuItem.setOnClickListener(null);
    pubJiaoyuItem = null;
    pubJingdianItem.setOnClickListener(null);
    pubJingdianItem = null;
    pubLvxingsheItem.setOnClickListener(null);
    pubLvxingsheItem = null;
    pubKeyunItem.setOnClickListener(null);
    pubKeyunItem = null;
  }
}
