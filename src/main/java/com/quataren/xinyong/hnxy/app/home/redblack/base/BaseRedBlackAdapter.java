/*
 * Binds red/black list records to rows on top of a base recycler adapter, which also asks this
 * class for an extra view type. Each row shows a name and a code. Name text is parsed as HTML, and
 * an empty name or code gets a fixed Chinese placeholder. The extra type is a bare holder around
 * the base class's placeholderView and binds nothing.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils2;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class BaseRedBlackAdapter extends BaseRecyclerAdapter<BaseRedBlackEntity.DataBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    public BaseRedBlackAdapter(Context context,int layoutType) {
        super(context,layoutType);
        // Registering itself as the callback makes the base adapter send its extra view type to
        // the two methods below.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // The holder only wraps the inherited placeholder view, and bindExtraViewHolder leaves it
        // unchanged.
        return new SimpleViewHolder(placeholderView);
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TitleCodeViewHolder(inflater.inflate(R.layout.item_base_red_black_name_list, parent, false));
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, BaseRedBlackEntity.DataBean item, int position) {
        TitleCodeViewHolder viewHolder = (TitleCodeViewHolder) holder;
        String mcValue = item.getMc();
        if (TextUtils.isEmpty(mcValue)) {
            viewHolder.titleView.setText("无主体名称");
        } else {
            // Html.fromHtml(String, int) exists only from API 24, so older releases use the
            // one-argument form.
            if (FileUtils2.isNougatOrLater()) {
                viewHolder.titleView.setText(Html.fromHtml(mcValue, Html.FROM_HTML_MODE_COMPACT));
            } else {
                viewHolder.titleView.setText(Html.fromHtml(mcValue));
            }
        }

        String dmValue = item.getDm();
        // A literal "null" string counts as an empty code, so both show 无主体代码 (no subject code).
        if (TextUtils.isEmpty(dmValue) || "null".equals(dmValue)) {
            viewHolder.codeView.setText("无主体代码");
        } else {
            viewHolder.codeView.setText(dmValue);
        }
    }

    public static final class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class TitleCodeViewHolder extends RecyclerView.ViewHolder {

        public TextView codeView;
        public TextView titleView;

        public TitleCodeViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            codeView = itemView.findViewById(R.id.tv_code);
        }
    }
}
