/*
 * Opens one of two content-selection fragments based on the "type_index" and "id_content" intent
 * extras. Type 2 opens the Two fragment and type 1 opens the One fragment, each given the id. A
 * missing or empty id, or any other type, shows an error toast and closes the activity.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent;

import android.content.Intent;
import android.text.TextUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.one.AddRequestSelectContentOneFragment;
import com.quataren.xinyong.hnxy.app.work.qualavio.request.addrequest.selectcontent.two.AddRequestSelectContentTwoFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class AddRequestSelectContentActivity extends BaseBackNoToolBarActivity {
   @Override
   public void initContent() {
      super.initContent();
      // Enables the swipe gesture for this screen.
      this.setSwipeGestureEnabled(true);
      // Default 0 matches neither fragment branch, so a missing intent or a missing extra ends in
      // the failure branch.
      int tag = 0;
      String id = null;
      Intent intent = this.getIntent();
      if (intent != null) {
         tag = intent.getIntExtra("type_index", 0);
         id = intent.getStringExtra("id_content");
      }

      // The id is checked before the type, so an empty id closes the screen even when the type is
      // valid.
      if (TextUtils.isEmpty(id)) {
         BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
         this.finish();
      } else if (tag == 2) {
         this.addFragment(R.id.fl_content, AddRequestSelectContentTwoFragment.newInstance(id));
      } else if (tag == 1) {
         this.addFragment(R.id.fl_content, AddRequestSelectContentOneFragment.newInstance(id));
      } else {
         // Reached for any other type, such as 0 when "type_index" was not supplied.
         BaseApplication.showToast("打开信用修复功能失败，请稍后重试");
         this.finish();
      }

   }

   @Override
   public int getLayoutId() {
      // This layout must contain fl_content, the container both fragment branches add into.
      return R.layout.activity_add_request_select_content_list;
   }
}
