/*
 * Attaches the fragment's views to its fields and routes its clicks. The constructor looks up four
 * views by id and stores them on the fragment. It then hooks six clickable views to the fragment's
 * single onClick, keeping each clickable view here so it can be detached later. unbind reverses
 * this and may succeed only once per binding. The constructor must run on the UI thread with a
 * source view that already contains every id it looks up.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rjsoft.hncredit.xyhn.R;

public class QualaVioRequestFragment_ViewBinding implements Unbinder {
   /**
    * Held so unbind can clear the fragment's fields; it is null after unbind, which is how a
    * second call is detected.
    */
   public QualaVioRequestFragment target;
   /**
    * Click-only views are kept here solely so unbind can remove their listeners; the fragment gets
    * no field for them.
    */
   public View viewSelectOrgan;
   public View viewFilter;
   public View viewSave;
   public View viewReset;
   public View viewSearchAll;
   public View viewAddNew;

   @UiThread
   public QualaVioRequestFragment_ViewBinding(final QualaVioRequestFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
      // the view has a different class; the quoted description names the field in that message.
      target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mTextUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTextUnit'", TextView.class);
      target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_filter, "field 'mDrawerLayout'", DrawerLayout.class);
      target.mEditKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEditKeyword'", EditText.class);
      View view = Utils.findRequiredView(source, R.id.fl_select_organ, "method 'onClick'");
      this.viewSelectOrgan = view;
      // Every listener forwards to the same target.onClick, so the fragment has to tell the
      // buttons apart by v.getId(); the debouncing listener ignores rapid repeated taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
      this.viewFilter = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
      this.viewSave = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.bt_reset, "method 'onClick'");
      this.viewReset = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.btn_search_all, "method 'onClick'");
      this.viewSearchAll = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_add_new, "method 'onClick'");
      this.viewAddNew = view;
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
      // Local copy lets the fragment's fields be cleared after this.target has already been
      // nulled.
      QualaVioRequestFragment target = this.target;
      // A second unbind throws instead of returning quietly, so callers must unbind exactly once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mAppBarLayout = null;
         target.mTextUnit = null;
         target.mDrawerLayout = null;
         target.mEditKeyword = null;
         // The anonymous listener captures target, so removing it before dropping the view stops
         // the view from keeping the fragment reachable.
         this.viewSelectOrgan.setOnClickListener(null);
         this.viewSelectOrgan = null;
         this.viewFilter.setOnClickListener(null);
         this.viewFilter = null;
         this.viewSave.setOnClickListener(null);
         this.viewSave = null;
         this.viewReset.setOnClickListener(null);
         this.viewReset = null;
         this.viewSearchAll.setOnClickListener(null);
         this.viewSearchAll = null;
         this.viewAddNew.setOnClickListener(null);
         this.viewAddNew = null;
      }
   }
}
