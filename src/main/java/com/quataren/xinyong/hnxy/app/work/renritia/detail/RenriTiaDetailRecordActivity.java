/*
 * Shows one record's details, fetched as HTML and laid out as rows of label and value pairs. start
 * passes the record id in the Intent extra "id". initView sets up the status bar, the title and
 * the back button, then reads that id; if it is absent or empty, the screen shows a toast and
 * finishes, and otherwise it calls loadRecord. loadRecord sends the login session id and the
 * record id through the SSO service and passes a non-empty body to addDetailRows, which splits the
 * text on header cells and appends one horizontal row for each header that has a matching data
 * cell. A request failure, an empty body or a read error closes the screen after a toast.
 */
package com.quataren.xinyong.hnxy.app.work.renritia.detail;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.DensityUtil;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异议办理详情-记录详情
 */
public class RenriTiaDetailRecordActivity extends BaseBackNoToolBarActivity {

    /**
     * These three fields are filled by RenriTiaDetailRecordActivity_ViewBinding, which assigns
     * them directly, so they stay non-private.
     */
    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.ll_detail_container)
    public LinearLayout mLinearDetailContainer;

    /**
     * Used as the back button's listener through a method reference in initView.
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dissent_approve_detail_record;
    }


    /**
     * Starts the activity.
     *
     * @param context The context from which to start the activity.
     * @param id      The id of the record to show.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, RenriTiaDetailRecordActivity.class);
        // The key "id" must match the one initView reads; under any other key the screen would
        // close right away.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

        // Below KitKat the status bar spacer is hidden; otherwise it is passed to
        // CommonUtils.adjustViewForStatusBar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        mTextTitle.setText("记录详情");

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);


        // id stays null when there is no intent or no such extra, and TextUtils.isEmpty treats
        // null and "" alike, so both cases take the toast-and-finish branch.
        String id = null;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("id")){
            id = intent.getStringExtra("id");
        }

        if (TextUtils.isEmpty(id)){
            BaseApplication.showToast("初始化记录详情失败，请稍后重试");
            this.finish();
            // Returning here keeps loadRecord from running after finish has been requested.
            return;
        }

        this.loadRecord(id);
    }

    public final void loadRecord(String id){
        // The progress indicator shown here is dismissed on every exit path of the callback below.
        showProgress("正在加载...");
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        // The request carries the login session id together with the record id, in that order
        // after the URL.
        Call<ResponseBody> call = ApiClient.createSsoService().requestDetail(
                "http://203.0.113.10:8080/subjectCenter/sys/objectionacceptance/look", loginSessionId, id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                BaseApplication.showToast("初始化记录详情失败，请稍后重试");
                finish();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a non-null, non-empty body reaches the early return. Every other outcome,
                // including an IOException while reading, falls through to the shared failure
                // handling after the try.
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // OkHttp's string() reads the whole body and can be used only once, so the
                        // text is kept in result for both logging and parsing.
                        String result = body.string();
                        LogUtils.logMessage("result: " + result);
                        if (!TextUtils.isEmpty(result)) {
                            fillDetailContainer(RenriTiaDetailRecordActivity.this, RenriTiaDetailRecordActivity.this,
                                    mLinearDetailContainer, result);
                            // Progress is dismissed after the rows are built, and the return skips
                            // the failure path below.
                            dismissProgress();
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                dismissProgress();
                BaseApplication.showToast("初始化记录详情失败，请稍后重试");
                finish();
            }
        });
    }

    /**
     * Static entry point used by the callback; it forwards to addDetailRows on the given activity,
     * and the callback passes that same activity as the context too.
     */
    public static void fillDetailContainer(RenriTiaDetailRecordActivity activity, Context context, LinearLayout container, String html){
        activity.addDetailRows(context, container, html);
    }

    // Parses th/td pairs from the returned HTML table and adds one row per pair.
    public final void addDetailRows(Context context, LinearLayout container, String html) {
        // After the split, each chunk starts with one header cell's text, and chunks without a
        // td_1 cell are skipped, including the text before the first header. For example, the
        // chunk Status</th><td class="td_1" style="x">Open</td> gives theTh "Status". Its cell
        // text is first cut to style="x">Open and then, after the first '>', becomes "Open".
        String[] splits = html.split("<th class=\"th_1\">");
        for (int i = 0; i < splits.length; i++) {
            String s = splits[i];
            if (s.indexOf("<td class=\"td_1\"") > -1) {
                String theTh = s.substring(0, s.indexOf("</th>")).trim();
                String theTd = s.substring(s.indexOf("<td class=\"td_1\"") + "<td class=\"td_1\"".length(), s.indexOf("</td>")).trim();
                if (theTd.indexOf(">") > -1) {
                    theTd = theTd.substring(theTd.indexOf(">") + 1, theTd.length()).trim();
                }
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row sits 2 dp below the previous one, and it is added to the container
                // before its two cells are created.
                llParam.setMargins(0, DensityUtil.dpToPx(context, 2.0F), 0, 0);
                LinearLayout ll = new LinearLayout(context);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setLayoutParams(llParam);
                container.addView(ll);


                // The label column has a fixed width of 75 dp and the value fills the rest of the
                // row.
                float width1 = 75.0F;
                String text1 = theTh + ":";
                // The label is given MATCH_PARENT height so that its gray background spans the
                // full row when the value wraps onto several lines.
                LinearLayout.LayoutParams tv1_lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, width1), LinearLayout.LayoutParams.MATCH_PARENT);
                TextView tv1 = new TextView(context);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                tv1.setText(text1);
                tv1.setEllipsize(TextUtils.TruncateAt.END);
                tv1.setLayoutParams(tv1_lp);
                tv1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tv1.setTextColor(context.getResources().getColor(R.color.main_text_color));
                tv1.getPaint().setFakeBoldText(true);
                tv1.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
                tv1.setPadding(DensityUtil.dpToPx(context, 8.0F), DensityUtil.dpToPx(context, 5.0F),
                        DensityUtil.dpToPx(context, 5.0F), DensityUtil.dpToPx(context, 5.0F));

                LinearLayout.LayoutParams tv2_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv2 = new TextView(context);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                // The value is parsed as HTML, so markup inside the cell shows as formatted text,
                // while the label is set as plain text with a colon appended.
                tv2.setText(Html.fromHtml(theTd));
                tv2.setEllipsize(TextUtils.TruncateAt.END);
                tv2.setLayoutParams(tv2_lp);
                tv2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tv2.setTextColor(context.getResources().getColor(R.color.main_text_color));
                tv2.setBackgroundColor(context.getResources().getColor(R.color.lightest_gray));
                tv2.setPadding(DensityUtil.dpToPx(context, 5.0F), DensityUtil.dpToPx(context, 5.0F),
                        DensityUtil.dpToPx(context, 8.0F), DensityUtil.dpToPx(context, 5.0F));

                // The label is added before the value, which places it at the start of the
                // horizontal row.
                ll.addView(tv1);
                ll.addView(tv2);
            }
        }
    }

}
