/*
 * Lists the results of one dissent query inside DraleZaQueryResultActivity. newInstance stores the
 * type and the two query strings as arguments. initViews reads them back and closes the host when
 * a value is missing; otherwise it creates a DissentQueryPresenter with this fragment as its
 * DissentQueryView. getType, getQueryKey and getQueryValue expose the stored query through that
 * interface. Tapping a row opens the detail screen for its DataBean.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.work.draleza.query.DissentQueryPresenter;
import app.work.draleza.query.DissentQueryView;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;

public class DraleZaQueryResultFragment extends BaseRecyclerFragment implements DissentQueryView {
	public int queryType;
	public String queryName;
	public String queryValue;

	public static DraleZaQueryResultFragment newInstance(int queryType, String param1, String param2) {
		DraleZaQueryResultFragment instance = new DraleZaQueryResultFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", queryType);
		bundle.putString("param_1", param1);
		bundle.putString("param_2", param2);
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void initData() {
		super.initData();
		refreshLayout.setBottomCount(2);
	}

	@Override
	public void initViews(View view) {
		super.initViews(view);
		Bundle bundle = getArguments();
		if (bundle != null) {
			queryType = bundle.getInt("type", 0);
			// Missing strings default to "", so the emptiness check below covers both absent and
			// blank arguments.
			queryName = bundle.getString("param_1", "");
			queryValue = bundle.getString("param_2", "");
		}
		// Repeats the host activity's check, so a fragment created with empty values closes the
		// whole screen instead of showing an empty list.
		if (TextUtils.isEmpty(queryName) || TextUtils.isEmpty(queryValue)) {
			BaseApplication.showToast("查询失败，请重试");
			getActivity().finish();
		} else {
			DissentQueryPresenter dissentQueryPresenter = new DissentQueryPresenter(this);
		}
	}

	@Override
	public BaseRecyclerAdapter createAdapter() {
		// LOAD_MORE is passed as the adapter's layout type.
		return new DraleZaQueryAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
	}

	/**
	 * Each of the three DissentQueryView getters returns a neutral value (null, or 0 for the type)
	 * once the host activity is missing or destroyed or context is null, so a late caller never
	 * gets the stored query.
	 */
	@Override
	public String getQueryKey() {
		if (getActivity() == null || getActivity().isDestroyed()
			|| context == null) {
			return null;
		}
		return queryName;
	}

	/**
	 * Bridges the untyped callback to the DataBean overload; the items come from
	 * DraleZaQueryAdapter, whose data type is DataBean.
	 */
	@Override
	public void onItemClick(Object item, int position) {
		onItemClick((QueryEntity.DataBean) item, position);
	}

	public void onItemClick(QueryEntity.DataBean t, int position) {
		// A null item shows a toast instead of opening the detail screen, which would itself
		// finish on a null bean.
		if (t == null) {
			BaseApplication.showToast("无法获取详细内容，请刷新后重试");
			return;
		}
		DraleZaQueryResultDetailActivity.start(context, t);
	}

	@Override
	public int getType() {
		if (getActivity() == null || getActivity().isDestroyed()
			|| context == null) {
			return 0;
		}
		return queryType;
	}

	@Override
	public String getQueryValue() {
		if (getActivity() == null || getActivity().isDestroyed()
			|| context == null) {
			return null;
		}
		return queryValue;
	}
}
