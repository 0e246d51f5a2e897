/*
 * Binds QueryEntity.DataBean records to rows of item_dissent_appeal_query_list, one row per
 * record. The base adapter drives creation and binding, and this class supplies the row holder.
 * Binding fills the row's five text views and uses fallback wording whenever a value is null or
 * empty. By registering itself as the extra-view-type callback, the adapter also supplies a holder
 * for the base class's placeholderView.
 */
package com.quataren.xinyong.hnxy.app.work.draleza.query;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

public class DraleZaQueryAdapter extends BaseRecyclerAdapter<QueryEntity.DataBean>
	implements BaseRecyclerAdapter.ExtraViewTypeCallback {
	public com.bumptech.glide.RequestManager helper;

	public DraleZaQueryAdapter(Context context, int layoutType) {
		super(context, layoutType);
		helper = com.bumptech.glide.Glide.with(context);
		// After this registration the base adapter asks this instance, through
		// createExtraViewHolder and bindExtraViewHolder, for its non-data row.
		setExtraViewTypeCallback(this);
	}

	@Override
	public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
		// Wraps the placeholderView held by the base class instead of inflating a new view; parent
		// is not used.
		return new PlaceholderViewHolder(placeholderView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_dissent_appeal_query_list, parent, false));
	}

	@Override
	public void onBindItemViewHolder(RecyclerView.ViewHolder holder, QueryEntity.DataBean data, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		// Fallback text differs by field: a missing code, submit time or status shows 获取失败, a
		// missing title shows 无 and a missing result shows 暂无. For example, a record whose
		// complainResult is "" shows 暂无 in the result column while its other fields show as
		// received.
		if (TextUtils.isEmpty(data.getQueryCode())) {
			itemViewHolder.codeView.setText("获取失败");
		} else {
			itemViewHolder.codeView.setText(data.getQueryCode());
		}
		if (TextUtils.isEmpty(data.getComplainTitle())) {
			itemViewHolder.titleView.setText("无");
		} else {
			itemViewHolder.titleView.setText(data.getComplainTitle());
		}
		if (TextUtils.isEmpty(data.getSubmitTime())) {
			itemViewHolder.timeView.setText("获取失败");
		} else {
			itemViewHolder.timeView.setText(data.getSubmitTime());
		}
		if (TextUtils.isEmpty(data.getComplainStatusIdTest())) {
			itemViewHolder.stateView.setText("获取失败");
		} else {
			itemViewHolder.stateView.setText(data.getComplainStatusIdTest());
		}
		if (TextUtils.isEmpty(data.getComplainResult())) {
			itemViewHolder.resultView.setText("暂无");
		} else {
			itemViewHolder.resultView.setText(data.getComplainResult());
		}
	}

	@Override
	public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	/**
	 * Looks up the five text views once, when the row is inflated, so binding a recycled row needs
	 * no further findViewById calls.
	 */
	public static final class ItemViewHolder extends RecyclerView.ViewHolder {
		//查询编号
		public TextView codeView;
		//异议申诉主题
		public TextView titleView;
		//提交时间
		public TextView timeView;
		//受理状态
		public TextView stateView;
		//处理结果
		public TextView resultView;

		public ItemViewHolder(View itemView) {
			super(itemView);
			codeView = itemView.findViewById(R.id.tv_code);
			titleView = itemView.findViewById(R.id.tv_title);
			timeView = itemView.findViewById(R.id.tv_time);
			stateView = itemView.findViewById(R.id.tv_state);
			resultView = itemView.findViewById(R.id.tv_result);
		}
	}

	public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
		public PlaceholderViewHolder(View itemView) {
			super(itemView);
		}
	}
}
