/*
 * Wraps a list of items in a RecyclerView adapter that can add a leading extra row and a trailing
 * load-state footer, depending on layoutType. getItemCount, getItemViewType and toDataPosition all
 * derive the shown layout from layoutType and items. A shown position maps to an item index by
 * subtracting one when the leading row exists. onCreateViewHolder and onBindViewHolder dispatch on
 * view type: the leading row goes to extraViewTypeCallback, the footer renders loadState, and
 * other rows go to the subclass's onCreateItemViewHolder and the chain of bind hooks. Clicks reach
 * the listeners through two shared handlers that read the holder stored as each item view's tag.
 */
package com.quataren.xinyong.hnxy.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * Both view types are negative so they cannot collide with 0, the type getItemViewType returns
     * for ordinary item rows.
     */
    private static final int VIEW_TYPE_NONE = -1;
    private static final int VIEW_TYPE_FOOTER = -2;
    /**
     * REFRESH adds the leading row at position 0, LOAD_MORE adds the footer after the items,
     * REFRESH_AND_LOAD_MORE adds both, and NONE adds neither.
     */
    public static final int NONE = 0;
    public static final int REFRESH = 1;
    public static final int LOAD_MORE = 2;
    public static final int REFRESH_AND_LOAD_MORE = 3;
    /**
     * When true, onCreateViewHolder does not attach the shared click handlers, and
     * onBindViewHolder also calls onBindExtra after the normal bind chain.
     */
    public boolean isCustomBinding = false;

    public List<T> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public final int layoutType;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;


    /**
     * Not read in this class; CustomNoneAdapter uses it as the root view of its extra-row holder.
     */
    public View placeholderView;

    /** 加载状态 */
    public int loadState;

    /**
     * Must be set before RecyclerView creates the leading row, or onCreateViewHolder throws
     * IllegalArgumentException for that view type.
     */
    public ExtraViewTypeCallback extraViewTypeCallback;

    public interface ExtraViewTypeCallback {
        RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent);

        void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    public BaseRecyclerAdapter(Context context, int layoutType) {
        this.context = context;
        isCustomBinding = false;
        this.inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
        // Starts in load state 5, which onBindViewHolder renders as a hidden footer.
        loadState = 5;
        // Builds clickHandler and longClickHandler here so they exist before onCreateViewHolder
        // attaches them to the first holder.
        initListeners();
    }

    /**
     * Same setup as the two-argument constructor, except customOnBind decides isCustomBinding.
     */
    public BaseRecyclerAdapter(Context context, int layoutType, boolean customOnBind) {
        this.context = context;
        isCustomBinding = customOnBind;
        this.inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
        loadState = 5;
        initListeners();
    }

    /**

     * 创建ViewHolder

     */

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**

     * 将数据与界面进行绑定的操作

     */

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final T model, int position) {
        // Calls every per-item hook in a fixed order; the base versions are empty, so a subclass
        // overrides only the ones it needs. Overriding this method itself, as CustomNoneAdapter
        // does, skips all six hooks.
        bindItem(holder, model, position);
        bindItemData(holder, model, position);
        bindItemView(holder, model, position);
        bindItemViewHolder(holder, model, position);
        onBindViewHolder2(holder, model, position);
        onBindViewHolder3(holder, model, position);
    }

    // The bind hook under the other names the adapters override.
    public void bindItem(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void bindItemData(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void bindItemView(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void onBindViewHolder2(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void onBindViewHolder3(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void bindButtons(RecyclerView.ViewHolder holder, T model, int position) {
    }

    public void bindActions(RecyclerView.ViewHolder holder, T model, int position) {
    }

    /**

     * 将数据与界面进行绑定的操作

     */

    public void onBindExtra(RecyclerView.ViewHolder holder, final T model, int position){
        // Reached only from onBindViewHolder, and only when isCustomBinding is true.
        bindButtons(holder, model, position);
        bindActions(holder, model, position);
    }
    /**

     * 添加数据列表

     */

    public void addItems(List<T> items) {
        // A null list is ignored and no change is notified.
        if (items != null) {
            // The inserted range starts after the existing items, plus one when the leading row is
            // present. Example: REFRESH with 3 items (shown at 1 to 3) plus 2 new ones gives
            // positionStart 4 and count 2, matching shown positions 4 and 5.
            int positionStart = this.items.size()
                    + ((layoutType == REFRESH || layoutType == REFRESH_AND_LOAD_MORE) ? 1 : 0);
            this.items.addAll(items);
            notifyItemRangeInserted(positionStart, items.size());
        }
    }

    /**

     * 刷新item

     */

    public void refreshItem(int position) {
        // The position is a shown position and is compared against getItemCount, so it can name
        // the leading row or the footer as well as an item.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    /**

     * 清空数据，并刷新

     */

    public final void clearItems() {
        items.clear();
        // The state is reset without its own refresh because the notifyDataSetChanged that follows
        // redraws every row, footer included.
        setLoadState(5, false);
        notifyDataSetChanged();
    }

    /**

     * 获取指定的数据

     */

    public final T getItem(int position) {
        // The shown position is converted first, so the leading row (data index -1) and the footer
        // (data index equal to items.size()) both yield null. Example: LOAD_MORE with 2 items,
        // position 2 is the footer, its index 2 is not below 2, so null is returned.
        int dataPosition = toDataPosition(position);
        if (0 <= dataPosition && dataPosition < items.size()) {
            return items.get(toDataPosition(position));
        } else {
            return null;
        }
    }

    /**

     * 获取数据项数量

     */

    @Override

    public int getItemCount() {
        // Adds one row for each extra the layout type carries. Example: REFRESH_AND_LOAD_MORE with
        // 3 items gives 5 rows, with 0 the leading row, 1 to 3 the items and 4 the footer.
        if (layoutType == REFRESH || layoutType == LOAD_MORE) {
            return items.size() + 1;
        } else if (layoutType == REFRESH_AND_LOAD_MORE) {
            return items.size() + 2;
        } else {
            return items.size();
        }
    }

    /**

     * 获取每位的类型

     */

    @Override

    public int getItemViewType(int position) {
        // The leading-row test runs first, so with REFRESH_AND_LOAD_MORE and no items (count 2)
        // position 0 is the leading row and position 1 the footer; with LOAD_MORE and no items,
        // position 0 is the footer.
        if (position == 0 && (layoutType == REFRESH || layoutType == REFRESH_AND_LOAD_MORE)) {
            return VIEW_TYPE_NONE;
        }

        if (position + 1 == getItemCount() && (layoutType == LOAD_MORE || layoutType == REFRESH_AND_LOAD_MORE)) {
            return VIEW_TYPE_FOOTER;
        }
        // All ordinary rows share view type 0, which onCreateViewHolder passes on to
        // onCreateItemViewHolder.
        return 0;
    }

    /**

     * 将显示位置转换为数据位置

     */

    public int toDataPosition(int shownPosition) {
        // For NONE and LOAD_MORE the shown and data positions are equal, because the footer sits
        // after the items.
        int dataPosition = shownPosition;
        if (layoutType == REFRESH || layoutType == REFRESH_AND_LOAD_MORE) {
            dataPosition = shownPosition - 1;
        }
        return dataPosition;
    }

    /**

     * 获取数据项列表

     */

    public final List<T> getItems() {
        // Returns the adapter's own list rather than a copy, so a caller that modifies it must
        // notify the adapter itself.
        return items;
    }

    /**

     * 删除数据项

     */

    public final void removeItem(int position) {
        if (getItemCount() > position) {
            // Removes at the data index but notifies the shown position, which is the index
            // RecyclerView tracks.
            items.remove(toDataPosition(position));
            notifyItemRemoved(position);
        }
    }

    /**

     * 设置数据，并刷新

     */

    public final void setItems(List<T> items) {
        // clearItems empties the list, resets the load state and notifies a full change before
        // addItems inserts the new range.
        clearItems();
        if (items != null) {
            addItems(items);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, long id);
    }

    public abstract static class ItemClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The holder comes from the view tag set in onCreateViewHolder. Its adapter position
            // is a shown position, so listeners receive positions that still include the leading
            // row.
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();

            onItemClicked(holder.getAdapterPosition(), holder.getItemId());

        }

        /**

         * 当某一个Item被点击的时候进行回调

         */

        public abstract void onItemClicked(int position, long id);

    }



    public abstract static class ItemLongClickHandler implements View.OnLongClickListener {

        @Override

        public boolean onLongClick(View v) {

            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();

            // The return value decides whether the long press is consumed.
            return onItemLongClicked(holder.getAdapterPosition(), holder.getItemId());

        }

        /**

         * 当某一个Item被长按的时候进行回调

         */

        public abstract boolean onItemLongClicked(int position, long id);

    }

    /**

     * 加载Footer ViewHolder

     */

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ProgressBar progressBar;



        public FooterViewHolder(View itemView) {

            super(itemView);

            // Both views come from recycler_footer_view, which onCreateViewHolder inflates for the
            // footer type.
            progressBar = itemView.findViewById(R.id.pb_footer);

            textView = itemView.findViewById(R.id.tv_footer);

        }

    }
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        protected HeaderViewHolder() {
            super(null);
        }
    }

    /**

     * 绑定监听

     */

    public final void initListeners() {

        // The handlers read the listener fields at click time, so setOnItemClickListener can be
        // called after holders already exist.
        clickHandler = new ItemClickHandler() {

            @Override

            public void onItemClicked(int position, long id) {

                if (itemClickListener != null) {

                    itemClickListener.onItemClick(position, id);
                }

            }

        };

        longClickHandler = new ItemLongClickHandler() {

            @Override

            public boolean onItemLongClicked(int position, long id) {

                if (itemLongClickListener != null) {

                    // The long press is consumed only when a listener is set; returning false
                    // leaves the event unconsumed.
                    itemLongClickListener.onItemLongClick(position, id);

                    return true;

                } else {

                    return false;

                }

            }

        };

    }

    /**
     * Assigned in initListeners, which both constructors call.
     */
    public ItemClickHandler clickHandler;

    public ItemLongClickHandler longClickHandler;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup; staggered grids are handled per view in
        // onViewAttachedToWindow.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 为GridView布局添加头部和底部需要完成以下功能
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, the leading row and the footer each take 3
                    // spans and every item takes 1.
                    if (getItemViewType(position) == VIEW_TYPE_NONE
                            || getItemViewType(position) == VIEW_TYPE_FOOTER)
                        // 如果是头部或者底部则在列表中占据所有列(列表共有spanCount列)（若为头部仍在顶端；若为底部仍在底端）
                        return gridLayoutManager.getSpanCount();
                    // 若不是头部和底部则只占据1列
                    return 1;
                }
            });
        }
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the type the holder was created with rather than recomputing it from the
        // position.
        int viewType =holder.getItemViewType();
        switch (viewType) {

            case VIEW_TYPE_NONE:
                if (extraViewTypeCallback != null){
                    extraViewTypeCallback.bindExtraViewHolder(holder,position);
                }
                break;

            case VIEW_TYPE_FOOTER: //加载更多

                final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Made visible first because holders are recycled and state 5 may have hidden this
                // one earlier. A state not listed below keeps the text and progress bar from the
                // last bind.
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                switch (loadState) {
                    case 5: //正常状态（没有下拉也没有下拉下一页）
                        footerViewHolder.itemView.setVisibility(View.GONE);// 加载更多隐藏
                        break;
                    case 8: //正在加载
                        footerViewHolder.textView.setText(context.getResources().getString(R.string.state_loading));
                        footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 9: // 可加载更多
                        footerViewHolder.textView.setText(context.getResources().getString(R.string.state_load_more));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 3: // 网络错误
                        footerViewHolder.textView.setText(context.getResources().getString(R.string.state_network_error));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 7://加载错误
                        footerViewHolder.textView.setText(context.getResources().getString(R.string.state_load_error));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                    case 1://加载完毕
                        footerViewHolder.textView.setText(context.getResources().getString(R.string.state_not_more));
                        footerViewHolder.progressBar.setVisibility(View.GONE);
                        break;
                }
                break;
            // VIEW_TYPE_NONE + 1 is 0, the ordinary item type, so it shares the default branch.
            case VIEW_TYPE_NONE + 1:
            default:
                // The item is fetched by data index, that is, the shown position minus one when
                // the leading row exists.
                onBindItemViewHolder(holder, getItems().get(toDataPosition(position)),position);
                // 自定义的额外绑定
                if (isCustomBinding)
                    onBindExtra(holder, getItems().get(toDataPosition(position)),position);
                break;
        }
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //需要处理的特殊布局
        switch (viewType) {

            case VIEW_TYPE_NONE:
                // The leading row has no built-in layout, so a callback is required to create it.
                if (extraViewTypeCallback == null)
                    throw new IllegalArgumentException("you have to impl the interface when using this viewType");
                return extraViewTypeCallback.createExtraViewHolder(parent);

            case VIEW_TYPE_FOOTER://加载更多

                // Inflated against the parent for its layout params but not attached to it;
                // RecyclerView attaches it.
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_footer_view, parent, false));

            case VIEW_TYPE_NONE + 1:

            default:

                RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent, viewType);

                // A subclass may return null, as CustomNoneAdapter does, and null is returned
                // without a tag or listeners.
                if (holder != null) {

                    // The tag lets the shared handlers find the holder from the clicked view.
                    holder.itemView.setTag(holder);

                    // With custom binding the shared click and long-click handlers are not
                    // attached here.
                    if (!isCustomBinding){
                        holder.itemView.setOnLongClickListener(longClickHandler);

                        holder.itemView.setOnClickListener(clickHandler);
                    }
                }

                return holder;
        }
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only staggered grid layout params carry a full-span flag; any other layout returns
        // early.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutType == REFRESH) {
            // Example: REFRESH_AND_LOAD_MORE with 4 items makes positions 0 and 5 full-span;
            // REFRESH marks only position 0 full-span, and LOAD_MORE marks only position
            // items.size().
            lp.setFullSpan(holder.getLayoutPosition() == 0);
        }else if (layoutType == LOAD_MORE) {
            // 无头部时底部位于 items.size()
            lp.setFullSpan(holder.getLayoutPosition() == items.size());
        } else if (layoutType == REFRESH_AND_LOAD_MORE) {
            if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == items.size() + 1) {
                lp.setFullSpan(true);
            }
        }
    }
    public void setExtraViewTypeCallback(ExtraViewTypeCallback callback) {
        extraViewTypeCallback = callback;
    }
    /**
     * 切换加载状态
     *
     * @param state 状态
     * @param refresh 是否刷新
     */
    public void setLoadState(int state,boolean refresh) {
        // Only the last shown row is redrawn, which is the footer when layoutType includes
        // LOAD_MORE.
        loadState = state;
        if(refresh)
            refreshItem(getItemCount() - 1);
    }
    /**

     * 添加点击事件

     */

    public void setOnItemClickListener(OnItemClickListener listener) {

        // Read by clickHandler when a click happens, not when holders are created.
        this.itemClickListener = listener;

    }
    /**

     * 添加长按事件

     */

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {

        // Read by longClickHandler, which consumes the long press only while this is non-null.
        this.itemLongClickListener = listener;

    }
}
