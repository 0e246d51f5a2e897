/*
 * Turns search-result entries into list rows. The constructor registers the adapter as its own
 * extra-view callback, so the base adapter asks it for the placeholder holder. The base adapter
 * asks onCreateItemViewHolder for normal rows, and ItemViewHolder caches their eight text views.
 * onBindItemViewHolder writes each field with a Chinese label, using "未知" when the value is empty.
 * It hides the status, red-list and black-list lines when they have nothing to show.
 */
package com.quataren.xinyong.hnxy.app.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.search.entity.SearchKeywordEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 类描述：搜索结果列表适配器
 */
public class SearchKeywordAdapter extends BaseRecyclerAdapter<SearchKeywordEntity.DataBean.DataListBean> implements BaseRecyclerAdapter.ExtraViewTypeCallback
{
    /**
     * Glide request manager scoped to the adapter's context, created once in the constructor.
     */
    public com.bumptech.glide.RequestManager imageLoader;

    public SearchKeywordAdapter(Context context, int layoutType)
    {
        super(context, layoutType);
        // Registering before any binding lets the base adapter route extra-view requests to
        // createExtraViewHolder and bindExtraViewHolder.
        setExtraViewTypeCallback(this);
        this.imageLoader = com.bumptech.glide.Glide.with(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new ItemViewHolder(inflater.inflate(R.layout.item_search_keyword, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent)
    {
        // The extra row simply wraps the base adapter's placeholderView; it carries no data.
        return new EmptyViewHolder(placeholderView);
    }

    /**
     * Left empty because the placeholder row shows fixed content.
     */
    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position)
    {
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, SearchKeywordEntity.DataBean.DataListBean itemDate, int position)
    {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        String str = null;

        // The title falls back from QYMC to QYLB, and then to "未知". QYMC goes through
        // Html.fromHtml, so any tags in it render as styling instead of literal text.
        if (TextUtils.isEmpty(itemDate.getQYMC()))
        {
            str = itemDate.getQYLB();
            if (TextUtils.isEmpty(str)) viewHolder.titleText.setText("未知");
            else viewHolder.titleText.setText(str);
        }
        else viewHolder.titleText.setText(Html.fromHtml(itemDate.getQYMC()));

        if (TextUtils.isEmpty(itemDate.getTYSHXYDM())) viewHolder.codeText.setText("信用代码: 未知");
        else viewHolder.codeText.setText("信用代码: " + itemDate.getTYSHXYDM());

        if (TextUtils.isEmpty(itemDate.getFDDBR())) viewHolder.personText.setText("法定代表人: 未知");
        else viewHolder.personText.setText("法定代表人: " + itemDate.getFDDBR());

        str = itemDate.getCLRQ();
        if (TextUtils.isEmpty(str)) viewHolder.timeText.setText("成立日期: 未知");
        else viewHolder.timeText.setText("成立日期: " + str);

        str = itemDate.getADD();
        if (TextUtils.isEmpty(str)) viewHolder.addressText.setText("地址: 未知");
        else viewHolder.addressText.setText("地址: " + str);

        str = itemDate.getDJZT();
        // Both branches set visibility because holders are recycled: a row hidden for one entry
        // must be made visible again when it is rebound to an entry that has a status.
        if (TextUtils.isEmpty(str)) viewHolder.stateText.setVisibility(View.GONE);
        else
        {
            viewHolder.stateText.setText("登记状态: " + str);
            viewHolder.stateText.setVisibility(View.VISIBLE);
        }

        str = itemDate.getRED();
        // "0" counts as nothing to show. For example, RED "0" hides the line, while RED "3" shows
        // "红名单: 3".
        if (TextUtils.isEmpty(str)||"0".equals(str)) viewHolder.redText.setVisibility(View.GONE);
        else
        {
            viewHolder.redText.setText("红名单: " + str);
            viewHolder.redText.setVisibility(View.VISIBLE);
        }

        str = itemDate.getBLACK();
        if (TextUtils.isEmpty(str)||"0".equals(str)) viewHolder.blackText.setVisibility(View.GONE);
        else
        {
            viewHolder.blackText.setText("黑名单: " + str);
            viewHolder.blackText.setVisibility(View.VISIBLE);
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Caches the row's text views once per holder, so binding does no view lookups.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;       // 标题
        public TextView codeText;        // 信用代码
        public TextView personText;      // 法定代表人
        public TextView timeText;        // 成立日期
        public TextView addressText;     // 地址
        public TextView stateText;       // 登记状态
        public TextView redText;         // 红名单
        public TextView blackText;       // 黑名单

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.codeText = itemView.findViewById(R.id.tv_code);
            this.personText = itemView.findViewById(R.id.tv_person);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.addressText = itemView.findViewById(R.id.tv_address);
            this.stateText = itemView.findViewById(R.id.tv_state);
            this.redText = itemView.findViewById(R.id.tv_red);
            this.blackText = itemView.findViewById(R.id.tv_black);
        }
    }
}
