/*
 * Hosts one of two list fragments in fl_content, chosen by the int "type" extra that start() puts
 * on the launch intent. A value of 2 shows DissentProcessFragment, 1 shows RenriTiaFragment, and
 * each case sets its own title. Any other value shows a toast and closes the activity without
 * adding a fragment.
 */
package com.quataren.xinyong.hnxy.app.work.renritia;

import android.content.Context;
import android.content.Intent;

import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListActivity;
import com.quataren.xinyong.hnxy.app.work.dissentprocess.DissentProcessFragment;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

public class RenriTiaActivity extends BaseNewsListActivity
{

	@Override
	public void initView()
	{
		super.initView();
		setSwipeGestureEnabled(true);
		Intent intent = getIntent();
		// Stays 0 when the intent or the extra is missing, and 0 falls to the toast-and-finish
		// branch.
		int type = 0;
		if (intent != null && intent.hasExtra("type"))
		{
			type = intent.getIntExtra("type", 0);
		}

		// Example: start(ctx, 1) stores type 1, so the review title is set and RenriTiaFragment is
		// added.
		if(type ==2)
		{
			mTitleView.setText("异议投诉处理");
			addFragment(R.id.fl_content, DissentProcessFragment.newInstance());
		}else if(type ==1){
			mTitleView.setText("异议投诉审核");
			addFragment(R.id.fl_content, RenriTiaFragment.newInstance());
		}else{
			BaseApplication.showToast("获取异议投诉列表失败，请稍后重试");
			finish();
		}


	}

	/**
	 * 启动  异议投诉
	 *
	 * @param context 启动对象
	 * @param type    1 审核  2 处理
	 */
	public static void start(Context context, int type)
	{
		Intent intent = new Intent(context, RenriTiaActivity.class);
		intent.putExtra("type",type);
		context.startActivity(intent);
	}
}
