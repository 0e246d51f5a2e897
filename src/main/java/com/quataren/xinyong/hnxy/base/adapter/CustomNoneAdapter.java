/*
 * Adapter over plain Objects with layoutType NONE that registers itself as its own extra-row
 * callback. Its extra holder wraps placeholderView, while item creation returns null and item
 * binding does nothing.
 */
package com.quataren.xinyong.hnxy.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CustomNoneAdapter extends BaseRecyclerAdapter<Object> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    public CustomNoneAdapter(Context context) {
        super(context, BaseRecyclerAdapter.NONE);
        // Registered in the constructor so the callback is set before any holder is created.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Object model, int position) {

    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Uses whatever view the caller has assigned to placeholderView.
        return new NoneViewHolder(placeholderView);
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public static final class NoneViewHolder extends RecyclerView.ViewHolder {

        public NoneViewHolder(View root) {
            super(root);
        }
    }
}
