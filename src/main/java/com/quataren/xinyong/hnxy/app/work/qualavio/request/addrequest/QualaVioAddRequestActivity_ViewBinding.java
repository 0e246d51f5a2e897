/*
 * Attaches the add-request screen's views to the activity's fields and routes its clicks. Ten
 * views are stored as fields, and seven clickable views forward to the activity's single onClick.
 * Three views are both fields and click targets: each is looked up once, type-checked, stored on
 * the activity and given a listener. unbind clears every field and listener and throws if called
 * twice. The constructor must run on the UI thread, and every id must exist in source.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class QualaVioAddRequestActivity_ViewBinding implements Unbinder {
   public QualaVioAddRequestActivity target;
   public View viewRequestUnit;
   public View viewRequestDirectory;
   public View viewVerifyCode;
   public View viewSelectContent;
   public View viewUploadFile;
   public View viewLeftButton;
   public View viewRightButton;

   @UiThread
   public QualaVioAddRequestActivity_ViewBinding(final QualaVioAddRequestActivity target, View source) {
      this.target = target;
      // The status bar is bound as a plain View, so no type check is applied to it.
      target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
      target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
      // The description covers both the field and the click method, so a missing view is reported
      // once for both uses.
      View view = Utils.findRequiredView(source, R.id.tv_request_unit, "field 'mTextRequestUnit' and method 'onClick'");
      // castView throws IllegalStateException if the found view is not a TextView, before any
      // listener is attached.
      target.mTextRequestUnit = Utils.castView(view, R.id.tv_request_unit, "field 'mTextRequestUnit'", TextView.class);
      this.viewRequestUnit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // All seven listeners call the same onClick, so the activity distinguishes them by
            // view id; the debouncing listener drops rapid repeated taps.
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_request_directory, "field 'mTextRequestDirectory' and method 'onClick'");
      target.mTextRequestDirectory = Utils.castView(view, R.id.tv_request_directory, "field 'mTextRequestDirectory'", TextView.class);
      this.viewRequestDirectory = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // Input fields are looked up independently of the click views, so their position among the
      // click bindings does not matter.
      target.mTextRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTextRecordContent'", TextView.class);
      target.mEditRepairReason = Utils.findRequiredViewAsType(source, R.id.et_repair_reason, "field 'mEditRepairReason'", EditText.class);
      target.mEditRepairContent = Utils.findRequiredViewAsType(source, R.id.et_repair_content, "field 'mEditRepairContent'", EditText.class);
      target.mEditVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEditVerifyCode'", EditText.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRadioGroup'", RadioGroup.class);
      view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTextVerifyCode' and method 'onClick'");
      // The verify-code label is both readable through mTextVerifyCode and clickable; the code
      // itself is typed into mEditVerifyCode.
      target.mTextVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTextVerifyCode'", TextView.class);
      this.viewVerifyCode = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // The remaining four views are click-only and get no activity field; their references live
      // only in this binding.
      view = Utils.findRequiredView(source, R.id.tv_select_content, "method 'onClick'");
      this.viewSelectContent = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_upload_file, "method 'onClick'");
      this.viewUploadFile = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_left_button, "method 'onClick'");
      this.viewLeftButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
      this.viewRightButton = view;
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
      // Local copy lets the activity's fields be cleared after this.target has been nulled.
      QualaVioAddRequestActivity target = this.target;
      // Calling unbind twice throws, so the owner must unbind exactly once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mViewStatusBar = null;
         target.mTextTitle = null;
         // Views that were both fields and click targets are nulled here as fields, and their
         // listeners are removed separately below.
         target.mTextRequestUnit = null;
         target.mTextRequestDirectory = null;
         target.mTextRecordContent = null;
         target.mEditRepairReason = null;
         target.mEditRepairContent = null;
         target.mEditVerifyCode = null;
         target.mRecyclerView = null;
         target.mRadioGroup = null;
         target.mTextVerifyCode = null;
         // Removing each listener before dropping the view breaks the link from the view back to
         // the activity, which the listener captures.
         this.viewRequestUnit.setOnClickListener(null);
         this.viewRequestUnit = null;
         this.viewRequestDirectory.setOnClickListener(null);
         this.viewRequestDirectory = null;
         this.viewVerifyCode.setOnClickListener(null);
         this.viewVerifyCode = null;
         this.viewSelectContent.setOnClickListener(null);
         this.viewSelectContent = null;
         this.viewUploadFile.setOnClickListener(null);
         this.viewUploadFile = null;
         this.viewLeftButton.setOnClickListener(null);
         this.viewLeftButton = null;
         this.viewRightButton.setOnClickListener(null);
         this.viewRightButton = null;
      }
   }
}
