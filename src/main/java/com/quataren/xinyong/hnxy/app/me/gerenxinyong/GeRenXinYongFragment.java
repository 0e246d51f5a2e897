/*
 * Shows a person's credit record as views built at run time. The name, ID card and subject id
 * arrive through the fragment arguments and are read back in initArguments. While the activity is
 * alive, the getName, getIdCard and getSubjectId overrides hand them out. showLoading hides the
 * container and shows a progress dialog, which showResult or showError later dismisses. showResult
 * adds one extra HTML table section built from its string arguments. addEntityViews then turns
 * each entity into a title, subtitles and TableLayouts parsed from the HTML, masking ID card and
 * phone values.
 */
package com.quataren.xinyong.hnxy.app.me.gerenxinyong;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.credit.login.person.PersonalCreditPresenter;
import app.credit.login.person.PersonalCreditView;
import app.mvp.base.ListPresenter;
import app.util.ClickDebouncer;
import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.IdCardValidator;
import app.util.ProgressDialogHelper;
import app.util.TableViews;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.adapter.BaseRecyclerAdapter;
import com.quataren.xinyong.hnxy.base.adapter.CustomNoneAdapter;
import com.quataren.xinyong.hnxy.base.fragment.BaseRecyclerFragment;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信用
 */
public class GeRenXinYongFragment extends BaseRecyclerFragment<ListPresenter, Object> implements PersonalCreditView, View.OnClickListener {
    /**
     * Bound by GeRenXinYongFragment_ViewBinding and set back to null on unbind. initViews sets the
     * title text and hides the bar button.
     */
    @BindView(R.id.tv_bar_title)
    public TextView mTextBarTitle;
    @BindView(R.id.tv_bar_button)
    public TextView mTextBarButton;
    /**
     * showResult clears and refills this container, and it is hidden while loading and on error.
     */
    @BindView(R.id.ll_container_root)
    public LinearLayout mLinearContainerRoot;

    /**
     * Copied from the arguments in initArguments. These are null when the activity found no
     * subject id extra.
     */
    public String name;
    public String idCard;
    public String subjectId;

    public GeRenXinYongFragment() {
    }

    /**
     * Stores the three values under the activity's extra keys so that initArguments reads them
     * back with the same keys. Null values are stored as given and are caught by the checks in
     * initViews.
     */
    public static GeRenXinYongFragment newInstance(String name, String idCard, String subjectId) {
        GeRenXinYongFragment fragment = new GeRenXinYongFragment();
        Bundle args = new Bundle();
        args.putString(GeRenXinYongActivity.EXTRA_NAME, name);
        args.putString(GeRenXinYongActivity.EXTRA_IDCARD, idCard);
        args.putString(GeRenXinYongActivity.EXTRA_SUBJECT_ID, subjectId);
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setBottomCount(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ge_ren_xin_yong_info;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // With no bundle the fields stay null, and initViews then closes the screen.
        if (bundle != null) {
            name = bundle.getString(GeRenXinYongActivity.EXTRA_NAME);
            idCard = bundle.getString(GeRenXinYongActivity.EXTRA_IDCARD);
            subjectId = bundle.getString(GeRenXinYongActivity.EXTRA_SUBJECT_ID);
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        mTextBarTitle.setText("个人信用信息");
        mTextBarButton.setVisibility(View.GONE);
        // 初始化person presenter
        new PersonalCreditPresenter(this);
        // The presenter is constructed with this fragment as its view before these checks run.
        // TextUtils.isEmpty treats null as empty, so a missing name, ID card or subject id shows
        // the "no credit info found" toast and calls back().
        if (TextUtils.isEmpty(name)) {
            showToast("暂时没有查到信用信息");
            back();
        }
        if (TextUtils.isEmpty(idCard)) {
            showToast("暂时没有查到信用信息");
            back();
        }
        if (TextUtils.isEmpty(subjectId)) {
            showToast("暂时没有查到信用信息");
            back();
        }
    }

    @OnClick({R.id.iv_bar_back})
    @Override
    public void onClick(View view) {
        // Clicks reach this method through the ViewBinding's DebouncingOnClickListener.
        // ClickDebouncer adds a second guard, and when it reports a fast click the method returns
        // without leaving.
        if (view.getId() == R.id.iv_bar_back) {
            if (ClickDebouncer.isFastClick()) {
                return;
            }
            back();
        }
    }

    @Override
    public BaseRecyclerAdapter<Object> createAdapter() {
        // Supplies the adapter that BaseRecyclerFragment asks for. The credit content itself is
        // added to mLinearContainerRoot by hand.
        CustomNoneAdapter adapter = new CustomNoneAdapter(context);
        return adapter;
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog left by showLoading when the fragment is destroyed before a result
        // or error arrives.
        ProgressDialogHelper.dismissProgress();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // This guard appears in every view callback. It does its work only while the host activity
        // exists, is not destroyed and context is set, so a callback arriving after the screen has
        // closed does nothing.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            mLinearContainerRoot.setVisibility(View.GONE);
            ProgressDialogHelper.showProgress(context, "获取中...", false);
        }
    }

    @Override
    public String getName() {
        // Once the activity is gone this returns null instead of the stored value. getIdCard and
        // getSubjectId follow the same rule.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            return name;
        }
        return null;
    }

    @Override
    public String getIdCard() {
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            return idCard;
        }
        return null;
    }

    @Override
    public String getSubjectId() {
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            return subjectId;
        }
        return null;
    }

    @Override
    public void showResult(List<GeRenXinYongEntity> geRenInfoResult, String lxdh,
                           String czzy, String byzy, String ssyl,
                           String smrz, String sfzz, String zszh,
                           String sfzzm, String sfzfm, String zzmm,
                           String whcd, String zjyzym, String csny,
                           String sfzh, String sfzzdz, String gzgwrq,
                           String gzgwszdws, String gzdz, String zgdwdh,
                           String sfxgwag, String sfxgwahj, String sfxhmd,
                           String sfxgwailjs) {
        // Dismisses the dialog and removes the old views before rebuilding, so a repeated call
        // replaces the content instead of appending to it. A null or empty list leaves the
        // container visible but empty, and the extra section is not built.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            mLinearContainerRoot.setVisibility(View.VISIBLE);
            ProgressDialogHelper.dismissProgress();
            mLinearContainerRoot.removeAllViews();
            if (geRenInfoResult != null && geRenInfoResult.size() > 0) {
                // sfzzdz and smrz are masked and go into the ID card and phone rows. The other
                // rows take the parameters in the order written in the HTML below.
                String maskIdCard = CommonUtils.maskIdCard(sfzzdz);
                String maskMobile = CommonUtils.maskPhone(smrz);
                GeRenXinYongEntity.WorksBean.DatalistBean datalistBean =
                        new GeRenXinYongEntity.WorksBean.DatalistBean();
                // Uses the same <tr><td>label</td><td>value</td></tr> form that addEntityViews
                // parses, so this section is drawn by the same code as server HTML. The
                // backslash-n pairs are literal text after </td></tr> and are cut off during
                // parsing. A null argument is concatenated as the text null.
                datalistBean.setHTML("<table border=\\\"1\\\">\\n" +
                        "<tr><td>真实姓名</td><td>" + sfzzm + "</td></tr>\\n" +
                        "<tr><td>性别</td><td>" + sfzfm + "</td></tr>\\n" +
                        "<tr><td>民族</td><td>" + zzmm + "</td></tr>\\n" +
                        "<tr><td>政治面貌</td><td>" + whcd + "</td></tr>\\n" +
                        "<tr><td>文化程度</td><td>" + zjyzym + "</td></tr>\\n" +
                        "<tr><td>出生年月</td><td>" + sfzh + "</td></tr>\\n" +
                        "<tr><td>身份证号</td><td>" + maskIdCard + "</td></tr>\\n" +
                        "<tr><td>身份证地址</td><td>" + gzgwrq + "</td></tr>\\n" +
                        "<tr><td>手机号</td><td>" + maskMobile + "</td></tr>");
                // Wraps the table as a single-entry WorksBean titled 认证信息 so that it can be placed
                // in an entity's works list.
                List<GeRenXinYongEntity.WorksBean.DatalistBean> datalist = new ArrayList<>();
                datalist.add(datalistBean);
                GeRenXinYongEntity.WorksBean worksBean =
                        new GeRenXinYongEntity.WorksBean();
                worksBean.setWorkname("认证信息");
                worksBean.setDatalist(datalist);
                // Null entries are skipped. The same worksBean is passed for every entity, but
                // addEntityViews inserts it only for an entity named 1、基本信息.
                for (int i = 0; i < geRenInfoResult.size(); i++) {
                    GeRenXinYongEntity idCardInfoResultBean = geRenInfoResult.get(i);
                    if (idCardInfoResultBean != null) {
                        addEntityViews(idCardInfoResultBean, worksBean);
                    }
                }
            }
        }
    }

    /**
     * 添加个人信息显示view
     */
    public final void addEntityViews(GeRenXinYongEntity idCardInfoResultBean, GeRenXinYongEntity.WorksBean worksBean) {
        // 大标题setting
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The section title is the entity name at 16dip with 5dp padding on every side. Its
        // topMargin of 40 is in raw pixels, not converted from dp.
        TextView txtBigTitle = new TextView(context);
        txtBigTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        txtBigTitle.setText(idCardInfoResultBean.getName());
        linearParams.topMargin = 40;
        txtBigTitle.setLayoutParams(linearParams);
        txtBigTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        txtBigTitle.setTextColor(context.getResources().getColor(R.color.main_blue));
        txtBigTitle.getPaint().setFakeBoldText(true);
        txtBigTitle.setPadding(DensityUtil.dpToPx(context, 5.0F),
                DensityUtil.dpToPx(context, 5.0F),
                DensityUtil.dpToPx(context, 5.0F),
                DensityUtil.dpToPx(context, 5.0F));
        mLinearContainerRoot.addView(txtBigTitle);

        // For an entity named 1、基本信息, the 认证信息 section is placed first. getWorks returns the field
        // itself, so an existing list gains the entry in place. When the field was null, a new
        // local list holds the entry and the entity is not changed.
        List<GeRenXinYongEntity.WorksBean> worksBeans = idCardInfoResultBean.getWorks();
        if ("1、基本信息".equals(idCardInfoResultBean.getName())) {
            if (worksBeans == null) {
                worksBeans = new ArrayList<>();
            }
            worksBeans.add(0, worksBean);
        }

        // 最外层添加完成
        if (worksBeans != null && worksBeans.size() > 0) {
            for (int j = 0; j < worksBeans.size(); j++) {
                GeRenXinYongEntity.WorksBean worksBean1 = worksBeans.get(j);
                if (worksBean1 != null) {
                    // 小标题setting
                    LinearLayout.LayoutParams idCardTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                            .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The subsection title comes from workname at 15dip. It is added before the
                    // datalist check, so it appears even when the subsection has no tables.
                    TextView txtIdCardTitle = new TextView(context);
                    txtIdCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    txtIdCardTitle.setText(worksBean1.getWorkname());
                    idCardTitleParams.topMargin = 10;
                    txtIdCardTitle.setLayoutParams(idCardTitleParams);
                    txtIdCardTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    txtIdCardTitle.setTextColor(context.getResources().getColor(R.color.main_text_color));
                    txtIdCardTitle.getPaint().setFakeBoldText(true);
                    txtIdCardTitle.setPadding(DensityUtil.dpToPx(context, 10.0F),
                            DensityUtil.dpToPx(context, 5.0F),
                            DensityUtil.dpToPx(context, 10.0F),
                            DensityUtil.dpToPx(context, 5.0F));
                    mLinearContainerRoot.addView(txtIdCardTitle);

                    List<GeRenXinYongEntity.WorksBean.DatalistBean> datalist = worksBean1.getDatalist();
                    // 没有表格数据时跳过该小标题
                    if (datalist == null || datalist.size() <= 0) {
                        continue;
                    }
                    // Each non-empty HTML string becomes its own TableLayout. Null beans and empty
                    // HTML add nothing.
                    for (int k = 0; k < datalist.size(); k++) {
                        GeRenXinYongEntity.WorksBean.DatalistBean idCardBean = datalist.get(k);
                        if (idCardBean != null) {
                            String html = idCardBean.getHTML();
                            if (!TextUtils.isEmpty(html)) {
                                LinearLayout.LayoutParams idCardParams = new LinearLayout.LayoutParams(LinearLayout
                                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                TableLayout tableLayout = new TableLayout(context);
                                tableLayout.setGravity(Gravity.CENTER);
                                tableLayout.setDividerDrawable(ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.table_v_divider, getActivity().getTheme()));
                                // 7 is SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE |
                                // SHOW_DIVIDER_END (1|2|4), so table_v_divider is drawn above,
                                // between and below the rows.
                                tableLayout.setShowDividers(7);
                                tableLayout.setPadding(DensityUtil.dpToPx(context, 10.0F),
                                        DensityUtil.dpToPx(context, 5.0F),
                                        DensityUtil.dpToPx(context, 10.0F),
                                        DensityUtil.dpToPx(context, 5.0F));
                                idCardParams.topMargin = 5;
                                tableLayout.setLayoutParams(idCardParams);
                                // 截取html为left right row
                                if (html.contains("<tr><td>")) {
                                    // Splitting on <tr><td> leaves the text before the first row
                                    // as element 0. For example,
                                    // "<table>...<tr><td>性别</td><td>A</td></tr>" gives
                                    // "<table>..." and "性别</td><td>A</td></tr>". The first part
                                    // has no </td><td> and is skipped below.
                                    String[] tdSplits = html.split("<tr><td>");
                                    if (tdSplits != null && tdSplits.length > 0) {
                                        // 循环rows is list 一行行
                                        for (int i = 0; i < tdSplits.length; i++) {
                                            String rowStr = tdSplits[i];
                                            if (!TextUtils.isEmpty(rowStr) && rowStr.contains("</td><td>")) {
                                                // Only a row that splits into exactly two parts is
                                                // drawn. A row with a third cell, or with </td><td>
                                                // inside a value, gives more parts and adds no row.
                                                // Because split drops trailing empty strings,
                                                // "性别</td><td>" gives one part and adds no row
                                                // either.
                                                String[] newRowArray = rowStr.split("</td><td>");
                                                if (newRowArray != null && newRowArray.length == 2) {
                                                    String leftStr = newRowArray[0];
                                                    if (TextUtils.isEmpty(leftStr)) {
                                                        leftStr = "";
                                                    }
                                                    String rightStr = newRowArray[1];
                                                    String result = "";
                                                    // The value is the text before </td></tr>, so
                                                    // "A</td></tr>" plus anything after it gives "A". If
                                                    // that tag is missing or the value is empty, the
                                                    // value cell shows an empty string.
                                                    int trEndIndex = rightStr.indexOf("</td></tr>");
                                                    if (trEndIndex >= 0) {
                                                        String newRight = rightStr.substring(0, trEndIndex);
                                                        if (!TextUtils.isEmpty(newRight)) {
                                                            result = newRight;
                                                        }
                                                    }
                                                    // The flags compare the label length with half the
                                                    // value length. For the label 真实姓名 (4 chars), a
                                                    // 2-char value gives 4 > 1, so the right flag is
                                                    // set. An 18-char value gives 4 > 9, which fails, so
                                                    // the left keeps it. Each flag is the last argument
                                                    // to createHeaderTextView.
                                                    boolean isLeftPublic = true;
                                                    boolean isRightPublic = false;
                                                    if (leftStr.length() > (result.length() / 2)) {
                                                        isLeftPublic = false;
                                                        isRightPublic = true;
                                                    }
                                                    // 右边为身份证号或手机号时脱敏显示
                                                    if (IdCardValidator.isValid(result)) {
                                                        result = CommonUtils.maskIdCard(result);
                                                    }
                                                    if (CommonUtils.isPhoneNumber(result)) {
                                                        //手机号判断
                                                        result = CommonUtils.maskPhone(result);
                                                    }
                                                    // Each row holds the label cell on color_F0F4F8 and
                                                    // then the value cell on a transparent background.
                                                    TableRow contentTableRow = TableViews.createDividedRow(context);
                                                    contentTableRow.addView(TableViews.createHeaderTextView(context,
                                                            1, leftStr, R.color.color_F0F4F8, true, 1, isLeftPublic));
                                                    contentTableRow.addView(TableViews.createHeaderTextView(context,
                                                            1, result, R.color.transparent, true, 2, isRightPublic));
                                                    tableLayout.addView(contentTableRow);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The table is added whether or not any row was parsed from the
                                // HTML.
                                mLinearContainerRoot.addView(tableLayout);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Hides the content and dismisses the dialog. A null or empty error text shows no toast.
        if (getActivity() != null && !getActivity().isDestroyed() && context != null) {
            mLinearContainerRoot.setVisibility(View.GONE);
            ProgressDialogHelper.dismissProgress();
            if (!TextUtils.isEmpty(error)) {
                BaseApplication.showToast(error);
            }
        }
    }
}
