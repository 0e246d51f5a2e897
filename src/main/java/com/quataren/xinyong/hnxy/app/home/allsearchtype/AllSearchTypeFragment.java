/*
 * Shows the categories as a four-column grid on top of BaseRecyclerFragment, with a
 * ServiceListPresenter created during initViews that receives this fragment as its
 * ServiceListView. Tapping a category opens SearchKeywordActivity with the item's title, name and
 * code, unless the tap comes too soon after the last one, the item is null or the list is still
 * refreshing.
 */
package com.quataren.xinyong.hnxy.app.home.allsearchtype;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.main.entity.RecyclerViewItemEntity;
import com.quataren.xinyong.hnxy.app.search.SearchKeywordActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import app.home.service.ServiceListPresenter;
import app.home.service.ServiceListView;
import app.util.ClickDebouncer;
import com.rjsoft.hncredit.xyhn.R;

public class AllSearchTypeFragment extends BaseRecyclerFragment implements ServiceListView {

    public static AllSearchTypeFragment newInstance() {
        return new AllSearchTypeFragment();
    }


    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // The presenter receives this fragment in its constructor; the new instance is not stored
        // here.
        new ServiceListPresenter(this);
    }

    @Override
    public BaseRecyclerAdapter<RecyclerViewItemEntity> createAdapter() {
        // Uses the LOAD_MORE layout type with the category adapter.
        return new AllSearchTypeAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four columns, scrolling vertically, not reversed.
        return new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public void onEntityClick(Object item, int position) {
        // Casts the untyped callback item and hands it to the typed overload below.
        onEntityClick((RecyclerViewItemEntity) item, position);
    }

    public void onEntityClick(RecyclerViewItemEntity item, int position) {
        // Taps that ClickDebouncer reports as too fast are dropped, so one tap opens only one
        // screen.
        if (ClickDebouncer.isFastClick()) {
            // 不快速点击
            return;
        }
        if (item == null) {
            BaseApplication.showToast("打开失败，请刷新后再试");
            return;
        }
        // Opening a category while the list refreshes is refused with a toast, so the tapped item
        // stays in step with the list.
        if (refreshLayout.isRefreshing()) {
            BaseApplication.showToast("正在更新列表，请稍后...");
            return;
        }

        // Passes an empty string first, then the item's title, name and code, and two false flags.
        SearchKeywordActivity.start(context, "", item.getTitle(), item.getName(), item.getCode(), false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_search_type;
    }
}
