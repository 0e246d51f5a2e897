/*
 * Renders an organisation's credit result as a dashboard dial, a wave animation of the score, one
 * card per scored item, a radar chart of influence factors and a key/value table of related data.
 * It serves as the CreditView for a credit presenter. showLoading hides the content behind a
 * progress dialog. Then either showCreditResult fills every widget from the strings it receives,
 * or showError keeps the content hidden and toasts the message. The subject id travels through the
 * arguments bundle that newInstance writes and initArguments reads, and getSubjectId hands it back
 * out.
 */
package com.quataren.xinyong.hnxy.app.me.xinyongfen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.credit.enterprise.CreditView;
import app.credit.enterprise.CreditPresenter;
import app.util.ClickDebouncer;
import app.util.GsonHelper;
import app.util.ProgressDialogHelper;
import app.util.TableViews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.adapter.CustomNoneAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.quataren.xinyong.hnxy.widget.DashboardView;
import com.quataren.xinyong.hnxy.widget.view.CustomRadarChartView;
import com.quataren.xinyong.hnxy.widget.waveprogress.WaveProgressView;
import com.rjsoft.hncredit.xyhn.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class XinYongFenFragment
        extends BaseRecyclerFragment
        implements CreditView, View.OnClickListener
{
    /**
     * Stores the id under the activity's extra key so initArguments can read it back; a null id is
     * stored unchanged.
     */
    public static XinYongFenFragment newInstance(String subjectId) {
        XinYongFenFragment fragment = new XinYongFenFragment();
        Bundle bundle = new Bundle();
        bundle.putString(XinYongFenActivity.EXTRA_SUBJECT_ID, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // When there is no bundle, subjectId stays null.
        if (bundle != null) {
            this.subjectId = bundle.getString(XinYongFenActivity.EXTRA_SUBJECT_ID);
        }
    }

    @BindView(R.id.tv_bar_title)
    public TextView mTextBarTitle;

    @BindView(R.id.tv_bar_button)
    public TextView mTextBarButton;

    @BindView(R.id.ll_top_layout_root)
    public LinearLayout mLinearLayoutTopRoot;

    @BindView(R.id.tl_bottom_layout_root)
    public TableLayout mTableLayoutBottomRoot;

    @BindView(R.id.tv_fen)
    public TextView mTextFen;

    @BindView(R.id.tv_zhutileixing)
    public TextView mTextZhuTiLeiXing;

    @BindView(R.id.tv_pingjiadengji)
    public TextView mTextPingJiaDengJi;

    @BindView(R.id.dash_board)
    public DashboardView mDashBoardView;

    @BindView(R.id.wave_progressBar)
    public WaveProgressView mWaveProgressView;

    @BindView(R.id.ll_container_root)
    public LinearLayout mLinearContainerRoot;

    @BindView(R.id.radar_view)
    public CustomRadarChartView mCustomRadarChartView;


    /**
     * Filled from the arguments and returned by getSubjectId.
     */
    public String subjectId;

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        mTextBarTitle.setText("企业信用分");
        mTextBarButton.setVisibility(View.GONE);

        CreditPresenter creditPresenter = new CreditPresenter(this);


        // The four shares add up to 100 (50 + 20 + 15 + 15). In order, they match the labels and
        // colours below, from 差 through 优.
        int k1 = 50;
        int k2 = 20;
        int k3 = 15;
        int k4 = 15;


        String[] items = {"差", "中", "良", "优"};
        int[] percentages = {
                k1,
                k2,
                k3,
                k4
        };

        int[] colors= {
                R.color.arc3,
                R.color.yellow_700,
                R.color.arc1,
                R.color.arc2
        };

        // The dial starts at 0 and animates to the real score once showCreditResult runs.
        mDashBoardView.initDash(0, percentages, items, "分", colors, "信用评定");

    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        CustomNoneAdapter adapter = new CustomNoneAdapter(context);
        return adapter;
    }


    /**
     * Each argument is a raw string. zthylx is a type code, qyxypf the score and khdj the grade.
     * infoscals is a JSON list of scored items, influence_datas and influence_values are the
     * radar's JSON arrays, and related_data is a JSON array of objects.
     */
    @Override
    public void showCreditResult(
            String zthylx,
            String qyxypf,
            String khdj,
            String infoscals,
            String influence_datas,
            String influence_values,
            String related_data
    ) {
        // A result that arrives after the screen has gone is dropped without touching any view.
        if (isActivityGone()) {
            return;
        }

        // The top cards and the bottom table are emptied first, so a repeated result replaces the
        // earlier rows instead of adding to them.
        mLinearContainerRoot.setVisibility(View.VISIBLE);
        ProgressDialogHelper.dismissProgress();
        mLinearLayoutTopRoot.removeAllViews();
        mTableLayoutBottomRoot.removeAllViews();

        // Maps the type code to a display label; any other value, including null, shows 未知.
        if ("qyxypflx".equals(zthylx)) {
            mTextZhuTiLeiXing.setText("企业");
        } else if ("sydw_shzz".equals(zthylx)) {
            mTextZhuTiLeiXing.setText("事业单位");
        } else if ("shzz".equals(zthylx)) {
            mTextZhuTiLeiXing.setText("社会组织");
        } else if ("zfjg".equals(zthylx)) {
            mTextZhuTiLeiXing.setText("政府机构");
        } else {
            mTextZhuTiLeiXing.setText("未知");
        }

        // The grade is shown as given and coloured by value: 优 green, 良 light blue, 中 dark yellow,
        // 差 red, anything else main blue. An empty or null grade shows 未知 in main blue.
        if (TextUtils.isEmpty(khdj) == false) {
            mTextPingJiaDengJi.setText(khdj);
            if ("优".equals(khdj)) {
                mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_500, context.getTheme()));
            } else if ("良".equals(khdj)) {
                mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.light_blue_500, context.getTheme()));
            } else if ("中".equals(khdj)) {
                mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.yellow_900, context.getTheme()));
            } else if ("差".equals(khdj)) {
                mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red_500, context.getTheme()));
            } else {
                mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.main_blue, context.getTheme()));
            }
        } else {
            mTextPingJiaDengJi.setText("未知");
            mTextPingJiaDengJi.setTextColor(ResourcesCompat.getColor(getResources(), R.color.main_blue, context.getTheme()));
        }


        // The wave view writes its animated text into the score label.
        mWaveProgressView.setDrawSecondWave(true);
        mWaveProgressView.setTextView(mTextFen);

        //设置文字回调动画监听器
        mWaveProgressView.setOnAnimationListener(new WaveProgressView.OnAnimationListener() {

            @Override
            public String howToChangeText(float interpolatedTime, float targetProgress, float maxProgress) {
                // 根据interpolatedTime动态改变显示的数字
                DecimalFormat df = new DecimalFormat("0.0");
                // For example, halfway through (interpolatedTime 0.5) with a target of 80 and a
                // max of 100, the label reads 0.5 times 80 divided by 100 times 100, which is
                // 40.0分.
                String format = df.format((interpolatedTime * targetProgress) / maxProgress * 100.0f);
                return format + "分";
            }

            @Override
            public float howToChangeWaveHeight(float interpolatedTime, float totalHeight) {
                // 当前的波纹高度，应该是（1 - interpolatedTime）* totalHeight
                return (1 - interpolatedTime) * totalHeight;
            }
        });

        // An empty score, or one that does not parse, falls back to 0; a parse error is only
        // printed.
        double dScore = 0;
        if (TextUtils.isEmpty(qyxypf) == false) {
            try {
                dScore = Double.parseDouble(qyxypf);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }

        // The wave and the dial are both driven by the same score value.
        mWaveProgressView.setProgressNum((float) dScore, 5000);
        mDashBoardView.setAngleWithAnim((float) dScore);


        List<InfoEntity> infoEntities = null;
        List<MsgEntity> msgEntities = null;


        if (TextUtils.isEmpty(infoscals) == false) {

            try {
                // Gson needs the TypeToken to keep the List<InfoEntity> element type. A syntax
                // error leaves the list null, so no cards are drawn.
                Type listType = new TypeToken<List<InfoEntity>>(){}.getType();
                infoEntities = GsonHelper.getGson().fromJson(infoscals, listType);
            } catch (JsonSyntaxException jse) {
                //ignore syntax exception;
            }

            // Each non-null entry becomes one card. Its header row reads 名称/得分/增信提示, and its value
            // row holds the item name, item score and prompt, with null values shown as empty
            // text.
            if (infoEntities != null && infoEntities.size() > 0) {
                for (int i = 0; i < infoEntities.size(); ++i) {
                    InfoEntity entity = infoEntities.get(i);
                    if (entity != null) {
                        TableRowEntity rowEntity = new TableRowEntity();
                        rowEntity.setItem1("名称");
                        rowEntity.setItem2("得分");
                        rowEntity.setItem3("增信提示");
                        rowEntity.setItme4(entity.getSjzbx() == null ? "" : entity.getSjzbx());
                        rowEntity.setItme5(entity.getSjzbxdf() == null ? "" : entity.getSjzbxdf());
                        rowEntity.setItme6(entity.getCredit_prompt() == null ? "" : entity.getCredit_prompt());

                        addTopRow(mLinearLayoutTopRoot, rowEntity);
                    }
                }
            }
        }

        // The radar chart is shown only when both strings are non-empty, are wrapped in square
        // brackets and hold the same number of entries. Otherwise it is hidden, except that an
        // empty or unparsable factor list leaves its visibility unchanged.
        if (TextUtils.isEmpty(influence_datas) == false && TextUtils.isEmpty(influence_values) == false) {
            if (influence_datas.startsWith("[") && influence_datas.endsWith("]") == true
            && influence_values.startsWith("[") && influence_values.endsWith("]") == true) {
                try {
                    Type listType = new TypeToken<List<MsgEntity>>(){}.getType();
                    msgEntities = GsonHelper.getGson().fromJson(influence_datas, listType);
                } catch (JsonSyntaxException jse) {

                }

                if (msgEntities != null && msgEntities.size() > 0) {
                    //merge values
                    String config = influence_values.substring(1, influence_values.length() - 1);
                    // The values string is stripped of its brackets and split on commas, so
                    // "[30,45]" yields "30" and "45", matched by position with the factors.
                    String[] configArray = config.split(",");
                    // When the counts differ, the chart is hidden rather than pairing values with
                    // the wrong factors.
                    if (msgEntities.size() == configArray.length) {

                        mCustomRadarChartView.setVisibility(View.VISIBLE);

                        LinkedList<String> lableList = new LinkedList<>();
                        LinkedList<Double> dataList = new LinkedList<>();

                        for (int i = 0; i < msgEntities.size(); ++i) {
                            MsgEntity entity = msgEntities.get(i);
                            String value = configArray[i];
                            double dValue = 0.0f;
                            // Both negative values and unparsable values become 0.
                            try {
                                dValue = Double.parseDouble(value);
                                dValue = dValue < 0 ? 0 : dValue;
                            } catch (NumberFormatException nfe) {
                                dValue = 0;
                            }

                            // The label keeps the unscaled value; a factor with value 30 is
                            // labelled with its text followed by "=30.0".
                            lableList.add(entity.getText() + "=" + dValue);
                            //percent
                            Integer max = entity.getMax();
                            // If the factor has a max, the value becomes a percentage of it, so 30
                            // against a max of 60 plots as 50.0. Without a max, the raw value is
                            // plotted.
                            if (max != null) {
                                double newdValue = (dValue * 100.0) / max;
                                dValue = newdValue;
                            }

                            dataList.add(dValue);
                        }

                        // The chart gets one corner per factor, and the labels and data stay in
                        // factor order.
                        mCustomRadarChartView.setCornerCount(msgEntities.size());
                        mCustomRadarChartView.setLableList(lableList);
                        mCustomRadarChartView.setDataList(dataList);
                    } else {
                        mCustomRadarChartView.setVisibility(View.GONE);
                    }
                }

            } else {
                mCustomRadarChartView.setVisibility(View.GONE);
            }
        } else {
            mCustomRadarChartView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(related_data) == false) {
            // related_data is parsed with fastjson rather than Gson. Every key of every object in
            // the array becomes one key/value row, and a null value is shown as empty text.
            JSONArray array = JSON.parseArray(related_data);
            if (array != null && array.size() > 0) {

                List<TableRowEntity> bottomRows = new ArrayList<>();

                for (int i = 0; i < array.size(); ++i) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    if (jsonObject != null) {
                        //得到Json的所有键
                        Set<String> keysSet = jsonObject.keySet();
                        if (keysSet != null && keysSet.size() > 0) {
                            for (String key : keysSet) {
                                String value = jsonObject.getString(key);
                                if (value == null) {
                                    value = "";
                                }
                                TableRowEntity rowEntity = new TableRowEntity();
                                rowEntity.setItem1(key);
                                rowEntity.setItem2(value);
                                bottomRows.add(rowEntity);
                            }
                        }
                    }
                }

                // The rows from all objects are gathered first and then added together in one
                // call.
                addBottomRows(mTableLayoutBottomRoot, bottomRows);

            }
        }
    }


    @Override
    public void showError(String msg) {
        // When the host is detached or destroyed, the views are left untouched.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        // After an error the content stays hidden, and a toast appears only for a non-empty
        // message.
        mLinearContainerRoot.setVisibility(View.GONE);
        ProgressDialogHelper.dismissProgress();
        if (TextUtils.isEmpty(msg) == false) {
            BaseApplication.showToast(msg);
        }
    }

    /**
     * 添加底部详情信息
     */
    public final void addBottomRows(TableLayout rootLayout, List<TableRowEntity> rows) {
        // A null layout or an empty list adds nothing. Each row needs non-null key and value
        // texts, which the rows built in showCreditResult always have.
        if (rootLayout == null) {
            return;
        }

        if (rows == null || rows.size() <= 0) {
            return;
        }

        for (TableRowEntity entity : rows) {
            //addRow;
            TableRow row = TableViews.createDividedRow(context);
            // True when the key text is longer than the value text. The last flag of the two cells
            // is set in opposite ways from this, so exactly one cell gets it. For example, a
            // 2-character key with a 3-character value gives false, so only the key cell gets
            // true.
            boolean item2length = entity.getItem1().length() > entity.getItem2().length();
            row.addView(TableViews.createFixedWidthTextView(
                    context,
                    1,
                    17,
                    entity.getItem1(),
                    16, R.color.base_color_2573FE,
                    R.color.color_F0F4F8,
                    true,
                    item2length == true ? false : true
            ));
            row.addView(TableViews.createTextView(
                    context,
                    1,
                    16,
                    entity.getItem2(),
                    15,
                    R.color.base_color_333333,
                    R.color.transparent,
                    false,
                    1,
                    item2length == true ? true: false
            ));
            rootLayout.addView(row);
        }
    }

    /**
     * Builds one card as its own table: a header row from item1 to item3 on a light-blue
     * background, then a value row from itme4 to itme6 with the prompt column in a different
     * colour. A null root or entity adds nothing.
     */
    public final void addTopRow(LinearLayout root, TableRowEntity entity) {
        if (root == null) {
            return;
        }

        if (entity == null) {
            return;
        }


        TableLayout tl = TableViews.createTable(
                context,
                null,
                40,
                null,
                null
        );


        TableRow titleRow = TableViews.createDividedRowWithMargins(context, null, null, null, null);
        titleRow.addView(
                TableViews.createFixedWidthTextView(
                        context,
                        1,
                        17,
                        entity.getItem1(),
                        16,
                        R.color.base_color_2573FE,
                        R.color.base_color_E2EBFA,
                        true,
                        true
                )
        );

        titleRow.addView(
                TableViews.createFixedWidthTextView(
                        context,
                        1,
                        17,
                        entity.getItem2(),
                        16,
                        R.color.base_color_2573FE,
                        R.color.base_color_E2EBFA,
                        true,
                        true
                )
        );

        titleRow.addView(
                TableViews.createTextView(
                        context,
                        1,
                        17,
                        entity.getItem3(),
                        16,
                        R.color.base_color_2573FE,
                        R.color.base_color_E2EBFA,
                        true,
                        1,
                        false
                )
        );

        tl.addView(titleRow);


        TableRow infoRow = TableViews.createDividedRowWithMargins(context, null, null, null, null);
        infoRow.addView(
                TableViews.createFixedWidthTextView(
                        context,
                        1,
                        17,
                        entity.getItme4(),
                        15,
                        R.color.base_color_333333,
                        R.color.transparent,
                        false,
                        true
                )
        );

        infoRow.addView(
                TableViews.createFixedWidthTextView(
                        context,
                        1,
                        17,
                        entity.getItme5(),
                        15,
                        R.color.base_color_333333,
                        R.color.transparent,
                        false,
                        true
                )
        );

        infoRow.addView(
                TableViews.createTextView(
                        context,
                        1,
                        17,
                        entity.getItme6(),
                        15,
                        R.color.base_color_ED6A68,
                        R.color.transparent,
                        false,
                        1,
                        false
                )
        );

        tl.addView(infoRow);

        root.addView(tl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xin_yong_fen;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showLoading() {
        // Hides the content and shows a progress dialog, which showCreditResult or showError later
        // dismisses.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return;
        }
        mLinearContainerRoot.setVisibility(View.GONE);
        ProgressDialogHelper.showProgress(context,"获取中...", false);
    }

    @Override
    public String getSubjectId() {
        // Returns null once the host activity is gone or destroyed. Otherwise it returns the id
        // from the arguments, which may itself be null.
        if (getActivity() == null || getActivity().isDestroyed() || context == null) {
            return null;
        }
        return subjectId;
    }

    @OnClick(value = {
            R.id.iv_bar_back
    })
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bar_back) {

            // Rapid repeat taps are ignored before going back.
            if (ClickDebouncer.isFastClick()) {
                return;
            }

            back();
        }
    }


    /**
     * Holds display text that is used in two ways. addTopRow reads item1 to item3 as headers and
     * itme4 to itme6 as values, while addBottomRows reads only item1 as the key and item2 as the
     * value.
     */
    public static class TableRowEntity implements Serializable {
        private String item1;
        private String item2;
        private String item3;
        private String itme4;
        private String itme5;
        private String itme6;

        public String getItem1() {
            return item1;
        }

        public void setItem1(String item1) {
            this.item1 = item1;
        }

        public String getItem2() {
            return item2;
        }

        public void setItem2(String item2) {
            this.item2 = item2;
        }

        public String getItem3() {
            return item3;
        }

        public void setItem3(String item3) {
            this.item3 = item3;
        }

        public String getItme4() {
            return itme4;
        }

        public void setItme4(String itme4) {
            this.itme4 = itme4;
        }

        public String getItme5() {
            return itme5;
        }

        public void setItme5(String itme5) {
            this.itme5 = itme5;
        }

        public String getItme6() {
            return itme6;
        }

        public void setItme6(String itme6) {
            this.itme6 = itme6;
        }
    }


    /**
     * One scored item, filled by Gson from the infoscals JSON. This fragment reads only sjzbx,
     * sjzbxdf and credit_prompt.
     */
    public static class InfoEntity implements Serializable {

        private String sjzbx_id;
        private String sjzbx;
        private String zgf;
        private String jzf;
        private String credit_prompt;
        private String grade_type;
        private String sjzbxdf;

        public String getSjzbx_id() {
            return sjzbx_id;
        }

        public void setSjzbx_id(String sjzbx_id) {
            this.sjzbx_id = sjzbx_id;
        }

        public String getSjzbx() {
            return sjzbx;
        }

        public void setSjzbx(String sjzbx) {
            this.sjzbx = sjzbx;
        }

        public String getZgf() {
            return zgf;
        }

        public void setZgf(String zgf) {
            this.zgf = zgf;
        }

        public String getJzf() {
            return jzf;
        }

        public void setJzf(String jzf) {
            this.jzf = jzf;
        }

        public String getCredit_prompt() {
            return credit_prompt;
        }

        public void setCredit_prompt(String credit_prompt) {
            this.credit_prompt = credit_prompt;
        }

        public String getGrade_type() {
            return grade_type;
        }

        public void setGrade_type(String grade_type) {
            this.grade_type = grade_type;
        }

        public String getSjzbxdf() {
            return sjzbxdf;
        }

        public void setSjzbxdf(String sjzbxdf) {
            this.sjzbxdf = sjzbxdf;
        }
    }

    /**
     * One radar factor, filled by Gson from influence_datas. text names the corner, and max, when
     * present, scales the matching value to a percentage.
     */
    public static class MsgEntity implements Serializable {

        private String text;
        private Integer max;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Integer getMax() {
            return max;
        }

        public void setMax(Integer max) {
            this.max = max;
        }
    }
}
