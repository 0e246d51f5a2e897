/*
 * Shows each DownloadFileEntity as a row with its file name, modification time, size and a
 * selection checkbox, and reads the File again on every bind, so a row reflects the disk at bind
 * time. Ticking the checkbox writes straight into the entity's select flag, which the fragment
 * later reads to collect the selection. The adapter also acts as its own extra-view-type callback,
 * supplying an empty holder around the base adapter's placeholderView.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;

import com.quataren.xinyong.hnxy.app.me.downloadmanager.DownloadFileEntity;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件列表适配器
 *
 */
public class DownloadSelectAdapter extends BaseRecyclerAdapter<DownloadFileEntity>
    implements BaseRecyclerAdapter.ExtraViewTypeCallback {

  public DownloadSelectAdapter(Context context, int layoutType) {
    super(context, layoutType);
    // Hands this adapter to the base adapter as its ExtraViewTypeCallback, so
    // createExtraViewHolder and bindExtraViewHolder below serve the extra view type.
    setExtraViewTypeCallback(this);
  }

  @Override public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    // Every item row inflates the same layout whatever viewType is passed.
    return new FileViewHolder(inflater.inflate(R.layout.item_download_manager_list, parent, false));
  }

  @Override
  public void bindItemView(RecyclerView.ViewHolder holder, final DownloadFileEntity entity,
      int position) {
    FileViewHolder viewHolder = (FileViewHolder) holder;
    final File file = entity.getFile();
    // A missing or null file shows a marker name and hides time and size. The checkbox is bound
    // for every row.
    if (file != null && file.exists()) {
      viewHolder.timeView.setVisibility(View.VISIBLE);
      viewHolder.sizeView.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(file.getName())) {
        viewHolder.nameView.setText("(空)");
      } else {
        viewHolder.nameView.setText(file.getName());
      }
      // File.lastModified returns 0 when the time is unknown, so 0 or a negative value shows the
      // marker instead of a formatted date.
      if (file.lastModified() <= 0) {
        viewHolder.timeView.setText("(空)");
      } else {
        // A new formatter is built per bind with a fixed Locale.CHINA and 24-hour pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        viewHolder.timeView.setText(format.format(new Date(file.lastModified())));
      }
      // An empty file also has length 0, so it shows "(未知)" just like an unknown size.
      if (file.length() <= 0) {
        viewHolder.sizeView.setText("(未知)");
      } else {
        viewHolder.sizeView.setText(FileUtils.formatFileSize(context, file.length()));
      }
    } else {
      viewHolder.nameView.setText("(文件不存在)");
      viewHolder.timeView.setVisibility(View.GONE);
      viewHolder.sizeView.setVisibility(View.GONE);
    }
    viewHolder.checkBox.setOnCheckedChangeListener(null); // the recycled row's listener is for its former entity
    viewHolder.checkBox.setChecked(entity.isSelect());
    viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is attached after setChecked, so it fires only on later toggles. The check
        // writes the flag only when it actually differs.
        if (entity.isSelect() != isChecked) {
          entity.setSelect(isChecked);
        }
      }
    });
  }

  /**
   * 文件列表
   */
  public static final class FileViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView timeView;
    public TextView sizeView;
    public CheckBox checkBox;

    public FileViewHolder(View itemView) {
      super(itemView);
      // The four ids must exist in item_download_manager_list; the views are looked up once per
      // holder and reused on recycling.
      nameView = (TextView) itemView.findViewById(R.id.tv_name);
      timeView = (TextView) itemView.findViewById(R.id.tv_time);
      sizeView = (TextView) itemView.findViewById(R.id.tv_size);
      checkBox = (CheckBox) itemView.findViewById(R.id.cb_select);
    }
  }

  /**
   * 空占位
   */
  public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  @Override public RecyclerView.ViewHolder createExtraViewHolder(ViewGroup parent) {
    // Wraps the base adapter's placeholderView instead of inflating a new view.
    return new EmptyViewHolder(placeholderView);
  }

  /**
   * The placeholder row carries no entity, so there is nothing to bind.
   */
  @Override public void bindExtraViewHolder(RecyclerView.ViewHolder holder, int position) {

  }
}
