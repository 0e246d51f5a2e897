/*
 * Shows a recycler list for the record id carried in the fragment arguments, and closes its
 * activity when that id is missing or empty. initViews builds a RepairCensusDetailPresenterImpl
 * with this fragment as its RepairCensusDetailView. Through that interface, getKeyword supplies
 * the id, and the callbacks toggle the no-more notice, toast errors or close the screen. Most of
 * these callbacks first return early when the activity is gone or destroyed or the context is
 * null. Tapping an item opens QualaVioApproveViewActivity with that item's pk id.
 */
package com.quataren.xinyong.hnxy.app.work.qualavio.recordcensus.detaillist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.work.qualavio.census.detail.RepairCensusDetailPresenterImpl;
import app.work.qualavio.census.detail.RepairCensusDetailView;
import app.util.ClickDebouncer;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRecordCensusDetailAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.approve.view.QualaVioApproveViewActivity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusDetailEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

public class DetailListFragment extends BaseRecyclerFragment implements RepairCensusDetailView, View.OnClickListener {

    @BindView(R.id.ll_no_more_notice)
    public LinearLayout mLinearLayoutNoMore;

    public String recordId;

    public static DetailListFragment newInstance(String id) {
        DetailListFragment fragment = new DetailListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_census_detail_list;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        // No reference to the presenter is kept in this class.
        new RepairCensusDetailPresenterImpl(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "" default turns a missing key into an empty string. If the arguments are
            // absent, recordId stays null, and the check below catches both cases.
            recordId = bundle.getString("id", "");
        }
        if (TextUtils.isEmpty(recordId)) {
            BaseApplication.showToast("打开详情失败，请稍后重试");
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new QualaVioRecordCensusDetailAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void showError(String message) {
        // The same guard appears in the other callbacks, so a late result never touches a finished
        // screen.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            BaseApplication.showToast(message);
        }
    }

    @Override
    public void clearList() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // The field is null until the binding runs and again after unbind.
        if (mLinearLayoutNoMore != null) {
            // clearList shows the notice and notifyDataChanged hides it, so the last of the two to
            // run decides its visibility.
            mLinearLayoutNoMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The cast expects adapter items to be DataBean; any other item type throws
        // ClassCastException here.
        openApprove((QualaVioRecordCensusDetailEntity.DataBean) item, position);
    }

    public void openApprove(QualaVioRecordCensusDetailEntity.DataBean item, int position) {
        if (item == null) {
            BaseApplication.showToast("获取详细信息失败");
            return;
        }
        QualaVioApproveViewActivity.start(context, item.getPk_id());
    }

    @Override
    public void notifyDataChanged() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        if (mLinearLayoutNoMore != null) {
            mLinearLayoutNoMore.setVisibility(View.GONE);
        }
    }

    @Override
    public String getKeyword() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            // A detached fragment supplies null rather than a stale id.
            return null;
        }
        return recordId;
    }

    @OnClick({R.id.ll_no_more_notice})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_more_notice:
                if (ClickDebouncer.isFastClick()) {
                    return;
                }
                break;
        }
    }

    /**
     * An empty result is handled like a failed open: a toast appears and the activity finishes.
     */
    @Override
    public void showEmptyState() {
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        BaseApplication.showToast("打开详情失败，请稍后重试");
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
