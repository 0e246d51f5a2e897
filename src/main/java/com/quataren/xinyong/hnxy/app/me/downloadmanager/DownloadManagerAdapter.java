/*
 * Binds downloaded files to swipeable list rows that show each file's name, modification time and
 * size, plus a checkbox whose state is written back into the entity. onBindExtra attaches click
 * handlers that pass the row's current adapter position and entity to the single
 * IndexedItemCallback. onBindItemViewHolder fills in the texts. The mode field is shared by every
 * row and switches between a selection mode with visible checkboxes and a normal mode with swiping
 * enabled.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.files.IndexedItemCallback;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.widget.view.SideSlipLayout;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DownloadManagerAdapter extends BaseRecyclerAdapter<DownloadFileEntity> implements BaseRecyclerAdapter.ExtraViewTypeCallback {

    /**
     * Read on every bind: 1 means selection mode and any other value means normal mode. A change
     * made through setMode shows only on rows bound afterwards, because nothing here refreshes the
     * list.
     */
    public int mode = 0;

    /**
     * Receives every row gesture. Each handler checks it for null first, so a null callback leaves
     * the rows inert.
     */
    public IndexedItemCallback<DownloadFileEntity> callback;

    public DownloadManagerAdapter(Context context, int layoutType, IndexedItemCallback<DownloadFileEntity> callback) {
        super(context, layoutType, true);
        this.callback = callback;
        // Registers this adapter as its own extra view type callback, so the base class calls
        // createExtraViewHolder and bindExtraViewHolder.
        setExtraViewTypeCallback(this);
    }

    @Override
    public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
        // Wraps the base class's placeholderView instead of inflating from parent, so the extra
        // row reuses that one view.
        return new HeaderViewHolder(placeholderView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_swipe_root_download_manager, parent, false));
    }

    @Override
    public void onBindExtra(RecyclerView.ViewHolder holder, DownloadFileEntity model, int position) {
        super.onBindExtra(holder, model, position);

        ItemViewHolder holder1 = (ItemViewHolder) holder;

        // Each clickable view carries its holder as a tag. The listener then looks up the position
        // at click time through getAdapterPosition instead of keeping the bind-time position,
        // which can go stale after rows above it are inserted or removed.
        holder1.contentView.setTag(holder);
        holder1.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                if (vh != null) {
                    // A tap on the row body is reported through onItemRemoved, with the current
                    // position and entity.
                    callback.onItemRemoved(vh.getAdapterPosition(), getItem(vh.getAdapterPosition()));
                }
            }
        });
        holder1.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback == null) {
                    return false;
                }
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                if (vh != null) {
                    callback.onItemAdded(vh.getAdapterPosition(), getItem(vh.getAdapterPosition()));
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire. With no callback the method returns false and the event is handled as
                // usual.
                return true;
            }
        });

        // Each of the three buttons uses the same tag lookup and reports to a different callback
        // method. The view button calls onItemRangeChanged, the share button calls onItemChanged
        // and the delete button calls onItemMoved.
        holder1.viewButton.setTag(holder);
        holder1.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                if (vh != null) {
                    callback.onItemRangeChanged(vh.getAdapterPosition(), getItem(vh.getAdapterPosition()));
                }
            }
        });
        holder1.shareButton.setTag(holder);
        holder1.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                if (vh != null) {
                    callback.onItemChanged(vh.getAdapterPosition(), getItem(vh.getAdapterPosition()));
                }
            }
        });
        holder1.deleteButton.setTag(holder);
        holder1.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                if (vh != null) {
                    callback.onItemMoved(vh.getAdapterPosition(), getItem(vh.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, DownloadFileEntity model, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;

        File file = model.getFile();
        // A null or missing file shows a placeholder name and hides time and size; the checkbox
        // and swipe settings are bound for every row.
        if (file == null || !file.exists()) {
            holder1.nameView.setText("(文件不存在)");
            holder1.timeView.setVisibility(View.GONE);
            holder1.sizeView.setVisibility(View.GONE);
        } else {
            holder1.timeView.setVisibility(View.VISIBLE);
            holder1.sizeView.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(file.getName())) {
                holder1.nameView.setText("(空)");
            } else {
                holder1.nameView.setText(file.getName());
            }
            // lastModified returns 0 when the time cannot be read, so zero or less shows a
            // placeholder. Otherwise the millisecond time is formatted as year-month-day followed
            // by 24-hour hours, minutes and seconds.
            if (file.lastModified() <= 0) {
                holder1.timeView.setText("(空)");
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                holder1.timeView.setText(df.format(new Date(file.lastModified())));
            }
            // An empty file, or one whose length cannot be read, shows a placeholder instead of a
            // formatted size.
            if (file.length() <= 0) {
                holder1.sizeView.setText("(未知)");
            } else {
                holder1.sizeView.setText(FileUtils.formatSize(context, file.length()));
            }
        }
        // Detach the listener of a recycled row so it does not update the previous entity
        holder1.checkBox.setOnCheckedChangeListener(null);
        // The state is restored from the entity before the new listener is attached, so the
        // restore itself does not trigger a write-back.
        holder1.checkBox.setChecked(model.isSelect());
        holder1.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener holds this row's model. Toggling the box updates that entity
                // directly, and the selection survives recycling because every bind resets the
                // checkbox from the entity.
                if (model.isSelect() != isChecked) {
                    // 这里改变了实体类的值
                    model.setSelect(isChecked);
                }
            }
        });
        // Mode 1 is the selection mode: checkboxes shown, swiping disabled
        if (mode == 1) {
            holder1.checkBox.setVisibility(View.VISIBLE);
            holder1.slipLayout.setSwipeEnable(false);
        } else {
            holder1.checkBox.setVisibility(View.GONE);
            holder1.slipLayout.setSwipeEnable(true);
        }
    }

    @Override
    public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView timeView;
        public TextView sizeView;
        public CheckBox checkBox;
        public SideSlipLayout slipLayout;
        public View contentView;
        public Button viewButton;
        public Button shareButton;
        public Button deleteButton;

        /**
         * Looks up each child view once, when the holder is created, so later binds reuse these
         * references instead of searching the row layout again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
            slipLayout = itemView.findViewById(R.id.side_slip_root);
            contentView = itemView.findViewById(R.id.layout_content);
            viewButton = itemView.findViewById(R.id.btn_view);
            shareButton = itemView.findViewById(R.id.btn_share);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }

    }

}
