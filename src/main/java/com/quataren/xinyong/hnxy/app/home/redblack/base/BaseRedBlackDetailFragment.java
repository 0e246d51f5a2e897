/*
 * Shows one red/black record's details as a two-column table. newInstance stores the title, record
 * id and table id as arguments. initData reads them, sets the heading and calls loadDetail only
 * when both ids are present. loadDetail fetches the HTML detail on an IO thread and passes the
 * body to parseDetailTable on the main thread, which appends one row per header/value cell pair to
 * mTableLayoutRoot. mDetailDisposable holds the running request so onDestroy can cancel it and
 * dismiss the shared progress dialog.
 */
package com.quataren.xinyong.hnxy.app.home.redblack.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import app.credit.api.ApiClient;
import app.util.CommonUtils;
import app.util.ProgressDialogHelper;
import app.util.TableViews;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BaseRedBlackDetailFragment extends BaseFragment {

    @BindView(R.id.tv_news_title)
    public TextView mTextViewTitle;
    @BindView(R.id.tl_layout_root)
    public TableLayout mTableLayoutRoot;

    public String recordId;
    public String tableId;

    /**
     * Set only by loadDetail; it is null before the first load and after onDestroy.
     */
    private Disposable mDetailDisposable;

    public static BaseRedBlackDetailFragment newInstance(String title, String id, String tableId) {

        Bundle args = new Bundle();

        BaseRedBlackDetailFragment fragment = new BaseRedBlackDetailFragment();

        args.putString("title", title);
        args.putString("id", id);
        args.putString("tableid", tableId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_red_black_detail;
    }

    @Override
    public void initData() {
        super.initData();
        String title = null;
        recordId = null;
        tableId = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields "" rather than null, so the emptiness checks below cover absent
            // arguments and absent keys alike.
            title = arguments.getString("title", "");
            recordId = arguments.getString("id", "");
            tableId = arguments.getString("tableid", "");
        }

        if (TextUtils.isEmpty(title)) {
            mTextViewTitle.setText("无");
        } else {
            mTextViewTitle.setText(title);
        }

        // Without both ids no request is made: the screen shows 查询参数获取失败 (query parameters
        // unavailable) and calls back().
        if (TextUtils.isEmpty(recordId) || TextUtils.isEmpty(tableId)) {
            showToast("查询参数获取失败");
            back();
        } else {

            loadDetail();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed here only for a request still in flight, because the callbacks
        // below return without dismissing it once the activity is destroyed.
        if (mDetailDisposable != null && !mDetailDisposable.isDisposed()) {
            mDetailDisposable.dispose();
            ProgressDialogHelper.dismissProgress();
        }
        mDetailDisposable = null;
        super.onDestroy();
    }

    public final void loadDetail() {
        if (!CommonUtils.isNetworkAvailable()) {
            showToast("请检查网络");
            back();
            return;
        }
        // Clearing first stops a repeated load from stacking rows on top of an earlier response.
        mTableLayoutRoot.removeAllViews();
        ProgressDialogHelper.showProgress(context, "加载中...", true);
        try {
            mDetailDisposable = ApiClient.createCmsService()
                    .getRedBlackDetail("http://203.0.113.10:8080/creditdatas/cms/getHongHeiDetailApp", "",recordId,tableId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            // A result that arrives after the host activity is destroyed is
                            // dropped before any view is touched. When getActivity() is null the
                            // check passes and processing continues.
                            if (getActivity() != null && getActivity().isDestroyed()) {
                                return;
                            }
                            ProgressDialogHelper.dismissProgress();
                            if (responseBody != null) {
                                // string() consumes the body, so it is read only once, into body.
                                String body = responseBody.string();
                                if (!TextUtils.isEmpty(body)) {

                                    parseDetailTable(body);
                                } else {
                                    showToast("加载详情失败");
                                    back();
                                }
                            } else {
                                showToast("加载详情失败");
                                back();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getActivity() != null && getActivity().isDestroyed()) {
                                return;
                            }
                            ProgressDialogHelper.dismissProgress();
                            showToast("加载详情失败");
                            back();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            showToast("加载详情失败");
            back();
        }
    }

    // Turns each th/td pair of the returned HTML into a two-column table row.
    public final void parseDetailTable(String body) {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        if (body.contains("<th style")) {
            // Splitting on "<th style" gives one segment per header cell, plus the text before the
            // first one. Only segments that also contain "<td style" become rows.
            String[] split = body.split("<th style");
            for (int i = 0; i < split.length; i++) {
                String sub = split[i];
                if (sub.contains("<td style")) {
                    // The key is everything before </th>, with the rest of the opening tag cut off
                    // at its first ">". For example, ` ="w">名称</th><td style="x">ABC</td>` gives
                    // 名称.
                    String key = sub.substring(0, sub.indexOf("</th>")).trim();
                    if (key.contains(">")) {
                        key = key.substring(key.indexOf(">") + 1, key.length()).trim();
                    }
                    // Adding 10, the length of "<td style=", starts the value just after that
                    // marker, and the value ends at the first </td>. In the example, `"x">ABC` is
                    // left, and stripping up to the first ">" gives ABC.
                    String value = sub.substring(sub.indexOf("<td style=") + 10, sub.indexOf("</td>")).trim();
                    if (value.contains(">")) {
                        value = value.substring(value.indexOf(">") + 1, value.length()).trim();
                    }
                    TableRow tableRow = TableViews.createDividedRow(context);
                    // This uses integer division. Key 名称 (2 chars) against value ABCDEF (6 chars)
                    // gives 2 <= 3, which is true; against ABCDE (5 chars) it gives 2 <= 2, still
                    // true. The header cell gets this flag and the value cell gets its negation.
                    boolean isLessArea = key.length() <= (value.length() / 2);
                    tableRow.addView(TableViews.createHeaderTextView(context, 1, key,
                            R.color.color_F0F4F8, true, 1,
                            isLessArea));
                    tableRow.addView(TableViews.createHeaderTextView(context, 1, value,
                            R.color.transparent, true, 2, !isLessArea));
                    mTableLayoutRoot.addView(tableRow);
                }
            }
        }
    }
}
