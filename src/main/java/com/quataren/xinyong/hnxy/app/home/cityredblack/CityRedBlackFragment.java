/*
 * Shows the red and black list types in one recycler list and opens a type's name list when it is
 * tapped. RedBlackPresenterImpl drives a chain of loads. The work-items callback starts the red
 * types, the red result or its error starts the black types, and the black result or its error
 * ends the refresh. Red types replace the adapter contents and black types are appended after
 * them, so the order of the chain sets the list order.
 */
package com.quataren.xinyong.hnxy.app.home.cityredblack;

import android.text.TextUtils;
import android.view.View;

import app.redblack.view.RedBlackPresenter;
import app.redblack.view.RedBlackPresenterImpl;
import app.redblack.view.RedBlackView;

import com.quataren.xinyong.hnxy.app.home.cityredblack.detail.RedBlackNameListActivity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.work.WorkFragmentAdapter;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;

import java.util.List;

/**
 * The red and black list types; a type opens its name list. Loads as the work tab does: red types
 * replace the list, black types are appended.
 */
public class CityRedBlackFragment extends BaseRecyclerFragment<RedBlackPresenter, BaseRedBlackTypeEntity> implements RedBlackView {

    public static CityRedBlackFragment newInstance() {
        return new CityRedBlackFragment();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        new RedBlackPresenterImpl(this);
    }

    @Override
    public BaseRecyclerAdapter<BaseRedBlackTypeEntity> createAdapter() {
        return new WorkFragmentAdapter(context, BaseRecyclerAdapter.LOAD_MORE);
    }

    @Override
    public void onItemSelected(BaseRedBlackTypeEntity item, int position) {
        RedBlackNameListActivity.start(context, item);
    }

    @Override
    public void showWorkItems(List<WorkItemEntity> newsItems) {
        // The work items themselves are dropped. This callback only starts the red-type load, and
        // only while the screen is alive and a presenter is attached.
        if (!isActivityGone() && presenter != null) {
            presenter.loadRedTypes();
        }
    }

    @Override
    public void showWorkError(String error) {
        // An error takes the same path as success, so the chain still goes on to the red types.
        showWorkItems(null);
    }

    @Override
    public void showRedTypes(List<BaseRedBlackTypeEntity> redTypes) {
        if (isActivityGone()) {
            return;
        }
        // setItems replaces the whole list, so the black types must be loaded after this, not
        // before.
        adapter.setItems(redTypes);
        presenter.loadBlackTypes();
    }

    @Override
    public void showRedTypeError(String error) {
        if (isActivityGone()) {
            return;
        }
        showToast(error);
        // On a red error the old rows are cleared, so the black types are appended to an empty
        // list; the black load still runs.
        adapter.clearItems();
        presenter.loadBlackTypes();
    }

    @Override
    public void showBlackTypes(List<BaseRedBlackTypeEntity> blackTypes) {
        if (isActivityGone()) {
            return;
        }
        adapter.addItems(blackTypes);
        // The refresh ends only here or in the black error path, the two ends of the chain.
        onComplete();
    }

    @Override
    public void showBlackTypeError(String error) {
        if (isActivityGone()) {
            return;
        }
        // A black error keeps the red rows already shown; an empty message gives no toast.
        if (!TextUtils.isEmpty(error)) {
            BaseApplication.showToast(error);
        }
        onComplete();
    }
}
