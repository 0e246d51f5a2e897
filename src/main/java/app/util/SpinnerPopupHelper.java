/*
 * Builds a modal ListPopupWindow anchored to a view and filled from a list of CustomSpinnerEntity
 * items through SpinnerUtil's adapter, but does not show it. For a null or empty list it calls the
 * listener's onEmpty and returns null, so callers must check for null before calling show(). Item
 * clicks reach onItemSelected with the clicked position and the adapter's item at that position.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.quataren.xinyong.hnxy.widget.spinner.CustomSpinnerAdapter;
import com.quataren.xinyong.hnxy.widget.spinner.CustomSpinnerEntity;
import com.quataren.xinyong.hnxy.widget.spinner.SpinnerUtil;

import java.util.List;

/**
 * 描述：弹窗选择工具类
 */

public class SpinnerPopupHelper {

     /**
     * popupWindow通用显示函数
     * @param context activity的上下文
     * @param anchor 用于展示的锚点控件
     * @param height popupWindow的高度(dp)
     * @param hasCheckBox 是否需要为item添加单选框
     * @param entityList 展示的数据
     * @param listener 选中的事件
     */
    public static ListPopupWindow createSpinnerPopup(Context context, View anchor, int height,
                                                     boolean hasCheckBox,
                                                     List<CustomSpinnerEntity> entityList,
                                                     SpinnerListener<CustomSpinnerEntity> listener){
        if (entityList == null||entityList.size()<=0) {
            if (listener != null){
                listener.onEmpty("");
            }
            return null;
        }
        ListPopupWindow lpw = new ListPopupWindow(context);
        // A height of 0 or less keeps the window's default height. A positive height is converted
        // from dp to pixels.
        if (height > 0){
            lpw.setHeight(DensityUtil.dpToPx(context,height));
        }
        CustomSpinnerAdapter adapter = SpinnerUtil.createSpinnerAdapter(context,hasCheckBox,entityList);

        lpw.setAdapter(adapter);
        lpw.setAnchorView(anchor);
        // A modal popup receives all touch and key input while it is shown.
        lpw.setModal(true);
        lpw.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null){
                // The listener is checked on each click because it may be null. The cast relies on
                // the adapter returning CustomSpinnerEntity items.
                listener.onItemSelected(position,(CustomSpinnerEntity) adapter.getItem(position));
            }

        });
        return lpw;
    }


    /**
     * onEmpty is called instead of building a popup when there are no items. onItemSelected gets
     * the zero-based position of the clicked item.
     */
    public interface SpinnerListener<T extends CustomSpinnerEntity> {
        void onEmpty(String msg);
        void onItemSelected(int position, T data);
    }


}
