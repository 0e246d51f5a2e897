/*
 * Fills a small RecyclerView with a three-column grid of text buttons and sends their clicks to a
 * row-level listener. Each setup method builds a list of OperationEntity items (id, label, enabled
 * flag), hands it to OperationAdapter, and installs an ItemClickListener that maps the clicked id
 * to a listener call. On a click, the adapter looks up the entity at the holder's current
 * position. Clicks are passed on only when the RecyclerView's own tag holds a
 * RecyclerView.ViewHolder, and the position passed on is that holder's adapter position, so the
 * caller must tag the grid with its enclosing row's holder before any click arrives.
 */
package com.quataren.xinyong.hnxy.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentOneAdapter;
import com.quataren.xinyong.hnxy.app.work.qualavio.adapter.QualaVioRequestSelectContentTwoAdapter;
import com.rjsoft.hncredit.xyhn.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemButtonUtil {

    /**
     * Shows a single enabled button labelled "选择" with id 1; pressing it reports the tagged row's
     * position to listener, not the button's index in the grid.
     */
    public static void setupSelectOperationOne(final RecyclerView recyclerView, final QualaVioRequestSelectContentOneAdapter.OnItemClickListener listener) {
        List<OperationEntity> entityList = new ArrayList<>();
        List<Integer> optIdList = new ArrayList<>();
        if (!optIdList.contains(1)) {
            optIdList.add(1);
            entityList.add(new OperationEntity(1, "选择", true));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        OperationAdapter adapter = new OperationAdapter(recyclerView.getContext(), entityList);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, OperationEntity entity) {
                // The tag is read when the click happens, so a grid reused for another row reports
                // that row's position once its tag has been updated.
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) recyclerView.getTag();
                if (vh != null) {
                    int id = entity.getId();
                    if (id == 1){
                        listener.onItemClick(vh.getAdapterPosition());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the same single id-1 button as setupSelectOperationOne and differs only in the
     * listener interface it forwards to.
     */
    public static void setupSelectOperationTwo(final RecyclerView recyclerView, final QualaVioRequestSelectContentTwoAdapter.OnItemClickListener listener) {
        List<OperationEntity> entityList = new ArrayList<>();
        List<Integer> optIdList = new ArrayList<>();
        if (!optIdList.contains(1)) {
            optIdList.add(1);
            entityList.add(new OperationEntity(1, "选择", true));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        OperationAdapter adapter = new OperationAdapter(recyclerView.getContext(), entityList);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, OperationEntity entity) {
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) recyclerView.getTag();
                if (vh != null) {
                    int id = entity.getId();
                    if (id == 1){
                        listener.onItemClick(vh.getAdapterPosition());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public static void setupStatusOperations(final RecyclerView recyclerView, String status, final QualaVioRequestAdapter.RequestActionListener listener) {
        List<OperationEntity> entityList = new ArrayList<>();
        List<Integer> optIdList = new ArrayList<>();

        // Null or empty becomes "", which matches none of the branches below, so the grid then
        // shows no buttons; the same is true for any status other than "0", "1" or "2".
        if(TextUtils.isEmpty(status)){ status = ""; }

        // Status "0" gives three buttons with ids 1, 2, 3 in that order, which fill one row of the
        // three-column grid; "1" gives only id 4.
        if("0".equals(status)){ //未提交
            if (!optIdList.contains(1)) {
                optIdList.add(1);
                entityList.add(new OperationEntity(1, "修改", true));
            }
            if (!optIdList.contains(2)) {
                optIdList.add(2);
                entityList.add(new OperationEntity(2, "删除", true));
            }
            if (!optIdList.contains(3)) {
                optIdList.add(3);
                entityList.add(new OperationEntity(3, "提交", true));
            }
        }else if("1".equals(status)){
            if (!optIdList.contains(4)) {
                optIdList.add(4);
                entityList.add(new OperationEntity(4, "取消提交", true));
            }
        }else if("2".equals(status)){ //已审核

            if (!optIdList.contains(5)) {
                optIdList.add(5);
                // This is the only button created disabled; onBindViewHolder applies the flag to
                // both the label and the item view.
                entityList.add(new OperationEntity(5, "已审核", false));
            }
        }

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        OperationAdapter adapter = new OperationAdapter(recyclerView.getContext(), entityList);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, OperationEntity entity) {
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) recyclerView.getTag();
                if (vh != null) {
                    int id = entity.getId();

                    // These ids must match the ones assigned above: 1 edit, 2 delete, 3 submit, 4
                    // cancel, 5 view details; any other id is ignored.
                    if (id == 1) {
                        listener.onEdit(vh.getAdapterPosition());
                    }else if (id == 2) {
                        listener.onDelete(vh.getAdapterPosition());
                    }else if (id == 3) {
                        listener.onSubmit(vh.getAdapterPosition());
                    }else if (id == 4) {
                        listener.onCancel(vh.getAdapterPosition());
                    }else if (id == 5) {
                        listener.onViewDetails(vh.getAdapterPosition());
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Called by OperationAdapter with the clicked grid position and the entity found at that
     * position.
     */
    public interface ItemClickListener {
        void onItemClick(int position, OperationEntity entity);
    }

    /**
     * One button: id selects the action in the setup methods, label is the text shown, and enabled
     * sets the enabled state of both the label and the item view.
     */
    public static class OperationEntity implements Serializable {
        public int id;
        public String label;
        public boolean enabled;

        public OperationEntity() {}

        public int getId() { return id; }

        public String getLabel() { return label; }

        public boolean isEnabled() { return enabled; }

        public OperationEntity(int id, String label, boolean enabled) {
            this.id = id;
            this.label = label;
            this.enabled = enabled;
        }

    }

    public static class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.ItemHolder> {
        public LayoutInflater inflater;
        /**
         * Holds the caller's list by reference, without copying it.
         */
        public List<OperationEntity> entities;
        public ItemClickListener itemClickListener;

        public OperationAdapter(Context context, List<OperationEntity> entities) {
            this.inflater = LayoutInflater.from(context);
            this.entities = entities;
        }

        public final OperationEntity getEntity(int position) {
            // Out-of-range positions, including -1 from a holder that is no longer in the adapter,
            // give null; onBindViewHolder then leaves the view unbound.
            if (position >= 0 && position < entities.size()) {
                return entities.get(position);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            OperationEntity entity = getEntity(position);
            if (entity != null) {
                holder.titleView.setText(entity.getLabel());
                holder.titleView.setEnabled(entity.isEnabled());
                holder.itemView.setEnabled(entity.isEnabled());
                // The holder is stored on its own item view so the click handler can read the
                // holder's current position at click time, instead of the position captured at
                // bind time, which can go stale after moves or removals.
                holder.itemView.setTag(holder);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at click time, so a listener set after binding
                        // still receives clicks; when none is set, clicks do nothing.
                        if (listenerOf(OperationAdapter.this) != null) {
                            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                            if (vh != null) {
                                listenerOf(OperationAdapter.this).onItemClick(vh.getAdapterPosition(), getEntity(vh.getAdapterPosition()));
                            }
                        }
                    }
                });
            }
        }

        @Override
        @NonNull
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item inflates item_operation, which must contain a TextView with id tv_title
            // for ItemHolder to find.
            return new ItemHolder(inflater.inflate(R.layout.item_operation, parent, false));
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public static ItemClickListener listenerOf(OperationAdapter adapter) {
            return adapter.itemClickListener;
        }

        public static final class ItemHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ItemHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
            }

        }
    }
}
