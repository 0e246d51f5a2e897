/*
 * Builds Android table views in code: a TableLayout, TableRows and TextView cells, each with
 * preset layout params, dividers, colors and padding. Callers create the table, add rows from
 * createDividedRow or createDividedRowWithMargins, then add cells from the TextView builders. The
 * table's params are LinearLayout params, the rows' are TableLayout params and the cells' are
 * TableRow params, which fixes the nesting each view expects. Colors are passed as resource ids
 * and resolved through the context's theme, and every cell's padding comes from the qb_px_30
 * dimension.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 表格
 *
 */
public class TableViews {

    /**
     * 创建表格
     *
     * @param cxt
     * @param marginLeft
     * @param marginTop
     * @param marginRight
     * @param marginBottom
     * @return
     */
    public static TableLayout createTable(Context cxt, Integer marginLeft, Integer marginTop, Integer marginRight,
                                          Integer marginBottom) {
        // A null margin leaves that side at the LayoutParams default of 0. Gravity here is the
        // table's placement inside its LinearLayout parent, not the alignment of its rows.
        TableLayout layout = new TableLayout(cxt);
        // 表格的layoutParams
        LinearLayout.LayoutParams tableLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tableLp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        if (marginLeft != null) // 左边外边距
            tableLp.leftMargin = marginLeft;
        if (marginTop != null) // 顶边外边距
            tableLp.topMargin = marginTop;
        if (marginRight != null) // 右边外边距
            tableLp.rightMargin = marginRight;
        if (marginBottom != null) // 底边外边距
            tableLp.bottomMargin = marginBottom;
        // 设置有列间分割线
        layout.setDividerDrawable(
                ResourcesCompat.getDrawable(cxt.getResources(), R.drawable.table_v_divider, cxt.getTheme()));
        // TableLayout stacks its rows vertically, so these dividers fall above the first row,
        // between rows and below the last row.
        layout.setShowDividers(TableLayout.SHOW_DIVIDER_BEGINNING | TableLayout.SHOW_DIVIDER_MIDDLE | // 居中
                // divider
                TableLayout.SHOW_DIVIDER_END);
        layout.setLayoutParams(tableLp);
        return layout;
    }

    /**
     * 创建有分割线的行
     *
     * @param cxt
     * @return
     */
    public static TableRow createDividedRow(Context cxt) {
        // TableRow lays its cells out horizontally, so this row's dividers fall before the first
        // cell, between cells and after the last cell.
        TableRow row = new TableRow(cxt);
        // 行的layoutParams
        TableLayout.LayoutParams rowLp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // TableLayout always gives its rows full width, so the MATCH_PARENT width only restates
        // that behavior.
        rowLp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // 设置行间分割线
        row.setDividerDrawable(
                ResourcesCompat.getDrawable(cxt.getResources(), R.drawable.table_h_divider, cxt.getTheme()));
        row.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | // 居中
                // divider
                TableRow.SHOW_DIVIDER_END);
        row.setLayoutParams(rowLp);
        return row;
    }

    /**
     * 创建有分割线的行
     *
     * @param cxt
     * @return
     */
    public static TableRow createDividedRowWithMargins(Context cxt, Integer marginLeft, Integer marginTop,
                                                       Integer marginRight, Integer marginBottom) {
        // Same row as createDividedRow, plus outer margins on the row's TableLayout params; a null
        // margin leaves that side at 0.
        TableRow row = new TableRow(cxt);
        // 行的layoutParams
        TableLayout.LayoutParams rowLp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        if (marginLeft != null) // 左边外边距
            rowLp.leftMargin = marginLeft;
        if (marginTop != null) // 顶边外边距
            rowLp.topMargin = marginTop;
        if (marginRight != null) // 右边外边距
            rowLp.rightMargin = marginRight;
        if (marginBottom != null) // 底边外边距
            rowLp.bottomMargin = marginBottom;
        // 设置行间分割线
        row.setDividerDrawable(
                ResourcesCompat.getDrawable(cxt.getResources(), R.drawable.table_h_divider, cxt.getTheme()));
        row.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_MIDDLE | // 居中
                // divider
                TableRow.SHOW_DIVIDER_END);
        row.setLayoutParams(rowLp);
        return row;
    }

    /**
     * 创建列的显示
     *
     * @param cxt
     * @param span
     * @param textGravity
     * @param content
     * @param textSize
     * @param textColor
     * @param bgColor
     * @param isBold
     * @param weight
     * @param equalHeight
     * @return
     */
    @SuppressWarnings("deprecation")
    public static TextView createTextView(Context cxt, int span, int textGravity, String content, int textSize,
                                          int textColor, int bgColor, boolean isBold, int weight, boolean equalHeight) {
        // Width 0 with a weight makes the cell's width come from its share of the row rather than
        // from its text. With equalHeight, the MATCH_PARENT height stretches the cell to the row's
        // tallest cell, so backgrounds line up; otherwise the cell wraps its text.
        int p = cxt.getResources().getDimensionPixelOffset(R.dimen.qb_px_30);
        // 列的layoutParams
        TableRow.LayoutParams colLp = new TableRow.LayoutParams(0, equalHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        // span makes the cell cover that many table columns. The text size below is in dp, not sp,
        // so it does not follow the system font scale. textColor and bgColor must be color
        // resource ids, not ARGB values.
        colLp.span = span;
        // 列的控件控件
        TextView colText = new TextView(cxt);
        // 设置文本字体大小
        colText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // 设置文本颜色
        colText.setTextColor(ResourcesCompat.getColor(cxt.getResources(), textColor, cxt.getTheme()));
        // 设置列背景颜色
        colText.setBackgroundColor(ResourcesCompat.getColor(cxt.getResources(), bgColor, cxt.getTheme()));
        // 设置单元格内文本对齐方式
        colText.setGravity(textGravity);
        // 设置单元格内边距
        colText.setPadding(p, p, p, p);
        colText.setLayoutParams(colLp);
        // When isBold is false the TextView keeps its default typeface.
        if (isBold)
            // 设置字体加粗
            colText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 列标题
        colText.setText(content);
        return colText;
    }

    /**
     * 创建列的显示
     *
     * @param cxt
     * @param span
     * @param textGravity
     * @param content
     * @param textSize
     * @param textColor
     * @param bgColor
     * @param isBold
     * @param equalHeight
     * @return
     */
    @SuppressWarnings("deprecation")
    public static TextView createFixedWidthTextView(Context cxt, int span, int textGravity, String content,
                                                    int textSize, int textColor, int bgColor, boolean isBold, boolean equalHeight) {
        // Unlike createTextView, the width is the fixed qb_px_320 dimension in pixels and no
        // weight is set, so the cell does not grow with spare row width. The styling steps that
        // follow are the same.
        int p = cxt.getResources().getDimensionPixelOffset(R.dimen.qb_px_30);
        // 列的layoutParams
        TableRow.LayoutParams colLp = new TableRow.LayoutParams(
                cxt.getResources().getDimensionPixelOffset(R.dimen.qb_px_320),
                equalHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        colLp.span = span;
        // 列的控件控件
        TextView colText = new TextView(cxt);
        // 设置文本字体大小
        colText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // 设置文本颜色
        colText.setTextColor(ResourcesCompat.getColor(cxt.getResources(), textColor, cxt.getTheme()));
        // 设置列背景颜色
        colText.setBackgroundColor(ResourcesCompat.getColor(cxt.getResources(), bgColor, cxt.getTheme()));
        // 设置单元格内文本对齐方式
        colText.setGravity(textGravity);
        // 设置单元格内边距
        colText.setPadding(p, p, p, p);
        colText.setLayoutParams(colLp);
        if (isBold)
            // 设置字体加粗
            colText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 列标题
        colText.setText(content);
        return colText;
    }

    /**
     * 创建表格中一个标题单元格
     *
     * @param cxt
     * @param span
     * @param content
     * @param bgColor
     * @param isBold
     * @param weight
     * @param equalHeight
     * @return
     */
    @SuppressWarnings("deprecation")
    public static TextView createHeaderTextView(Context cxt, int span, String content, int bgColor, boolean isBold,
                                                int weight, boolean equalHeight) {
        // Header cells are always centred both ways at 14dp. No text color is set, so the text
        // keeps the theme's default color.
        int p = cxt.getResources().getDimensionPixelOffset(R.dimen.qb_px_30);
        // 列的layoutParams
        TableRow.LayoutParams headerLp = new TableRow.LayoutParams(0, equalHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, weight);
        headerLp.span = span;
        // 行标题列
        TextView headerText = new TextView(cxt);
        // 设置列背景颜色
        headerText.setBackgroundColor(ResourcesCompat.getColor(cxt.getResources(), bgColor, cxt.getTheme()));
        // 设置单元格内文本对齐方式
        headerText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // 设置单元格内边距
        headerText.setPadding(p, p, p, p);
        headerText.setLayoutParams(headerLp);
        //设置字体大小
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        if (isBold)
            // 设置字体加粗
            headerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 列标题
        headerText.setText(content);
        return headerText;
    }
}
