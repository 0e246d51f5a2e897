/*
 * Shows a bottom dialog listing places around a map point, with load-more paging. initViews stores
 * the user's real position in static fields that the adapter reads for distances, stores the
 * search point, name and code per instance, and then creates a ListPresenter with this fragment as
 * its MapListView. The MapListView getters hand back the keyword, category and point, while
 * showList and showError receive the results. A tap passes through onItemClickData and onItemClick
 * to the listener set by the host. onStart sizes the window to full width and four-fifths of the
 * screen height.
 */
package com.quataren.xinyong.hnxy.app.service.map.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.map.list.ListPresenter;
import app.map.list.MapListView;
import app.util.ClickDebouncer;
import app.util.DensityUtil;

import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity.ResultBean;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerDialogFragment;
import com.quataren.xinyong.hnxy.widget.CommonItemDecoration;
import com.rjsoft.hncredit.xyhn.R;

import java.util.List;

public class ServiceMapDetailFragment extends BaseRecyclerDialogFragment implements MapListView {
    /**
     * These are static and shared with ServiceMapDetailAdapter, so the fragment that last ran
     * initViews sets the origin for every distance.
     */
    public static double currentLat;
    public static double currentLng;

    /**
     * This is the search point returned by getLatitude and getLongitude, which is separate from
     * the user's own position.
     */
    public double contentLat;
    public double contentLng;
    public String itemName;
    public String itemCode;

    public OnMapItemClickListener itemClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_map_detail;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Reset so that a fragment opened without arguments does not inherit another fragment's
        // position; Bundle.getDouble also yields 0.0 for missing keys.
        currentLat = 0.0;
        currentLng = 0.0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentLat = bundle.getDouble("lat_real_content");
            currentLng = bundle.getDouble("lng_real_content");
            contentLat = bundle.getDouble("lat_content");
            contentLng = bundle.getDouble("lng_content");
            itemName = bundle.getString("name_content");
            itemCode = bundle.getString("code_content");
        }
        recyclerView.addItemDecoration(new CommonItemDecoration(
                DensityUtil.dpToPx(context, 10f), DensityUtil.dpToPx(context, 10f),
                DensityUtil.dpToPx(context, 10f), DensityUtil.dpToPx(context, 10f),
                DensityUtil.dpToPx(context, 10f), 0));
        // The presenter is not stored here and gets its only link to this fragment through the
        // constructor argument.
        new ListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<ResultBean> createAdapter() {
        return new ServiceMapDetailAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showList(List data) {
        // Results that arrive after the activity is destroyed or the dialog has closed are dropped
        // instead of updating a dead list.
        if (getActivity() == null || getActivity().isDestroyed() || getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        super.showList(data);
    }

    @Override
    public void showError(String errorMsg) {
        // Showing the toast needs a live activity and context, so otherwise the error is ignored.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) return;
        showToast(errorMsg);
    }

    @Override
    public void onItemClickData(Object item, int position) {
        ResultBean detailEntity = (ResultBean) item;
        onItemClick(detailEntity, position);
    }

    public void onItemClick(ResultBean result, int position) {
        // The checks run in this order: a too-fast repeat tap, a null item, then a refresh in
        // progress, during which the list may change under the tap.
        if (ClickDebouncer.isFastClick()) {
            return;
        }

        if (result == null) {
            showToast("获取实体详细信息失败，请刷新后再试");
            return;
        }

        if (refreshLayout.isRefreshing()) {
            showToast("正在更新列表，请稍后...");
            return;
        }

        // The selection is passed on only if a host has called setOnMapItemClickListener;
        // otherwise the tap has no effect.
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A transparent window background leaves only the fragment layout visible.
        int color = getResources().getColor(R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(color));
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a WindowManager, the width and height keep the window's current values. On a
        // 1080x2340 screen the result is 1080 wide and 2340*4/5 = 1872 high.
        if (manager != null){
            manager.getDefaultDisplay().getMetrics(metrics);
            params.width = metrics.widthPixels;
            params.height = metrics.heightPixels * 4 / 5;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // setLayout applies the computed size, because setAttributes alone can be overridden by
        // the dialog's own layout.
        window.setLayout(params.width, params.height);
    }

    public void setOnMapItemClickListener(OnMapItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public String getKeyword() {
        // This returns null instead of the name under the same conditions that make showList drop
        // results.
        if (getActivity() == null || getActivity().isDestroyed() || getDialog() == null || !getDialog().isShowing()) {
            return null;
        }
        return itemName;
    }

    @Override
    public String getCategory() {
        if (getActivity() == null || getActivity().isDestroyed() || getDialog() == null || !getDialog().isShowing()) {
            return null;
        }
        return itemCode;
    }

    @Override
    public double getLongitude() {
        // The getters for the point have no lifecycle guard and return 0.0 when no arguments were
        // passed.
        return contentLng;
    }

    @Override
    public double getLatitude() {
        return contentLat;
    }

    /**
     * Implemented by the host to receive the result the user picked.
     */
    public interface OnMapItemClickListener {
        void onItemSelected(ResultBean result);
    }
}
