/*
 * Binds a leaf tree node by turning its content string, a fragment of HTML table markup, into
 * native rows inside the holder's container; each header and data cell pair becomes a bold title
 * beside an HTML-rendered value. bindView clears the container and lets initViews rebuild it. It
 * then sets the checkbox from the node, or hides it, and hides the arrow. Where a piece carries a
 * link before the "[异议投诉]" marker, a tappable row is inserted, and a tap sends the link's query
 * parameters through processClickData to DraleZaInfoActivity.start.
 */
package com.quataren.xinyong.hnxy.widget.recycletreeview.item.first;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtil;
import app.util.TipDialogManager;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.info.DraleZaInfoActivity;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeNode;
import com.quataren.xinyong.hnxy.widget.recycletreeview.TreeViewBinder;
import com.quataren.xinyong.hnxy.widget.recycletreeview.entity.first.FirstChildEntity;
import com.rjsoft.hncredit.xyhn.R;

public class FirstChildItem extends TreeViewBinder<FirstChildItem.ViewHolder> {

    /**
     * Fixed at construction; when true, no child row shows a checkbox, whatever the node's checked
     * state. The no-argument constructor leaves it false.
     */
    private boolean mIsHideChildCheckBox;

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing binder; views
     * are looked up once per inflated row and reused on every rebind.
     */
    public class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private CheckBox cbBox;
        private LinearLayout llDetailContainer;

        public ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
            this.llDetailContainer = (LinearLayout) rootView.findViewById(R.id.ll_detail_container);
            this.cbBox = (CheckBox) rootView.findViewById(R.id.cb_select);
        }

        public CheckBox getCbBox() {
            return cbBox;
        }

        public LinearLayout getLlLayout() {
            return llDetailContainer;
        }
    }

    public FirstChildItem() {

    }

    public FirstChildItem(boolean isHideChildCheckBox) {
        mIsHideChildCheckBox = isHideChildCheckBox;
    }

    @Override
    public void bindView(FirstChildItem.ViewHolder holder, int position, TreeNode node) {
        final FirstChildEntity firstChildEntity = (FirstChildEntity) node.getContent();
        String detailInfo = firstChildEntity.getChildContent();
        // Holders are recycled, so rows built for a previously bound node must be removed first,
        // or they would pile up under the new ones.
        holder.llDetailContainer.removeAllViews();
        initViews(holder.llDetailContainer.getContext(), holder.llDetailContainer, detailInfo);

        // A hidden box is also unchecked, so a recycled view never carries a stale check mark.
        if (mIsHideChildCheckBox) {
            holder.cbBox.setChecked(false);
            holder.cbBox.setVisibility(View.GONE);
        } else {
            holder.cbBox.setChecked(node.isChecked());
            holder.cbBox.setVisibility(View.VISIBLE);
        }
        holder.ivArrow.setVisibility(View.GONE);
    }

    @Override
    public FirstChildItem.ViewHolder provideViewHolder(View itemView) {
        return new FirstChildItem.ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_child_item;
    }

    private void initViews(Context context, LinearLayout llContainer, String detailInfo) {
        // Splitting on the header cell opening gives one piece per header cell, each starting with
        // that cell's style attribute. The leading piece adds a row only if it contains a data
        // cell itself.
        String[] infos = detailInfo.split("<th style=");
        int index = 0;
        for (int i = 0; i < infos.length; i++) {
            String content = infos[i];
            // A link in a piece that does not close the table body becomes a tappable row placed
            // before that piece's data row; a piece that closes the body gets it after the row,
            // further down.
            if (content.indexOf("href=") > -1 && content.indexOf("[异议投诉]") > -1 && content.indexOf("</tbody>") < 0) {
                // skip href=" and the closing quote before the link text
                final String hrefUrl = content.substring(content.indexOf("href=") + 6, content.indexOf("[异议投诉]") - 2);
                if (!TextUtils.isEmpty(hrefUrl)) {
                    LinearLayout llClickTip = createYiYiShenSuView(context);
                    llClickTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            processClickData(v.getContext(), hrefUrl);
                        }
                    });

                    llContainer.addView(llClickTip);
                }
            }

            // Only pieces with a data cell produce a row. Such a piece must also contain "</th>"
            // and "</td>", because a missing one makes indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException.
            if (content.indexOf("<td style=") > -1) {
                // The title is the text before "</th>", with everything up to the first '>'
                // dropped to remove the rest of the opening tag: "\"w:1\">Name" becomes "Name".
                String title = content.substring(0, content.indexOf("</th>")).trim();
                if (title.indexOf(">") > -1) {
                    title = title.substring(title.indexOf(">") + 1, title.length()).trim();
                }
                // The value is cut the same way, between "<td style=" and the first "</td>":
                // "\"x\">Bob" becomes "Bob". Any inner markup is kept and rendered by
                // Html.fromHtml below.
                String detail = content.substring(content.indexOf("<td style=") + "<td style=".length(), content.indexOf("</td>")).trim();
                if (detail.indexOf(">") > -1) {
                    detail = detail.substring(detail.indexOf(">") + 1, detail.length()).trim();
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The last row of a table body gets a 6dp gap to set the tables apart; other rows
                // get 0.5dp.
                if (content.indexOf("</tbody>") > -1) {
                    layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(context, 6));
                } else {
                    layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(context, 0.5f));
                }

                LinearLayout lineLayout = new LinearLayout(context);
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setLayoutParams(layoutParams);

                llContainer.addView(lineLayout);

                LinearLayout.LayoutParams titleLayoutParams;
                LinearLayout.LayoutParams detailLayoutParams;
                // Compares the raw strings, markup included. A 4-character title with a
                // 30-character value differs by 26, which is at least 20, so the 75dp title
                // stretches to the row height while the value wraps. With a smaller difference,
                // the title wraps and the value fills the row height.
                if (detail.length() - title.length() >= 20) {
                    titleLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 75), LinearLayout.LayoutParams.MATCH_PARENT);
                    detailLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    titleLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 75), LinearLayout.LayoutParams.WRAP_CONTENT);
                    detailLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }

                TextView textTitle = new TextView(context);
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textTitle.setText(title + ":");
                textTitle.setEllipsize(TextUtils.TruncateAt.END);
                textTitle.setLayoutParams(titleLayoutParams);
                textTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textTitle.setTextColor(context.getResources().getColor(R.color.main_text_color));
                textTitle.getPaint().setFakeBoldText(true);

                // index changes only at the end of a table body, so shading alternates per table,
                // not per row. Rows of the first table get lighter_gray titles on lightest_gray
                // values; the next table gets light_gray on lighter_gray.
                if (index % 2 == 0) {
                    textTitle.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
                } else {
                    textTitle.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                }

                textTitle.setPadding(DensityUtil.dpToPx(context, 8.0f), DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 5.0f));

                TextView textValue = new TextView(context);
                textValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textValue.setText(Html.fromHtml(detail));
                textValue.setEllipsize(TextUtils.TruncateAt.END);
                textValue.setLayoutParams(detailLayoutParams);
                textValue.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textValue.setTextColor(context.getResources().getColor(R.color.main_text_color));
                if (index % 2 == 0) {
                    textValue.setBackgroundColor(context.getResources().getColor(R.color.lightest_gray));
                } else {
                    textValue.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
                }

                textValue.setPadding(DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 8.0f), DensityUtil.dpToPx(context, 5.0f));

                lineLayout.addView(textTitle);
                lineLayout.addView(textValue);

                if (content.indexOf("</tbody>") > -1) {
                    index++;
                }

                // A link in the piece that closes a table body is added after that row, so its
                // tappable row ends the table.
                if (content.indexOf("href=") > -1 && content.indexOf("[异议投诉]") > -1 && content.indexOf("</tbody>") > -1) {
                    final String hrefUrl = content.substring(content.indexOf("href=") + 6, content.indexOf("[异议投诉]") - 2);
                    if (!TextUtils.isEmpty(hrefUrl)) {
                        LinearLayout llClickTip = createYiYiShenSuView(context);
                        llClickTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                processClickData(v.getContext(), hrefUrl);
                            }
                        });

                        llContainer.addView(llClickTip);
                    }
                }
            }
        }
    }

    /**
     * Builds the tappable row: a single full-width, end-aligned, bold orange "[异议投诉]" label with
     * the same padding and 0.5dp bottom gap as a normal row.
     */
    private LinearLayout createYiYiShenSuView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dpToPx(context, 0.5f));

        LinearLayout lineLayout = new LinearLayout(context);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        lineLayout.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView textTitle = new TextView(context);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textTitle.setText("[异议投诉]");
        textTitle.setEllipsize(TextUtils.TruncateAt.END);
        textTitle.setLayoutParams(textLayoutParam);
        textTitle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        textTitle.setTextColor(context.getResources().getColor(R.color.main_orange));
        textTitle.getPaint().setFakeBoldText(true);
        textTitle.setPadding(DensityUtil.dpToPx(context, 8.0f), DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 5.0f));

        lineLayout.addView(textTitle);

        return lineLayout;
    }

    /**
     * Reads five query parameters from the link and opens DraleZaInfoActivity with them. A
     * parameter that is absent from the link comes back from getQueryParameter as null and is
     * passed on as null.
     */
    private void processClickData(Context context, String url) {
        // Shows an error dialog and stops rather than parsing an empty link.
        if (TextUtils.isEmpty(url)) {
            TipDialogManager.showError(context, "异议投诉信息为空，请重新进入此界面后重试！");
            return;
        }

        Uri uri = Uri.parse(url);

        String datasourceId = uri.getQueryParameter("datasource_id");
        String catalogId = uri.getQueryParameter("catalog_id");
        String complainCompanyName = uri.getQueryParameter("complainCompanyName");
        String complainCompanyCode = uri.getQueryParameter("complainCompanyCode");
        String recordId = uri.getQueryParameter("record_id");

        DraleZaInfoActivity.start(context, datasourceId, catalogId, complainCompanyName, complainCompanyCode, recordId);
    }
}
