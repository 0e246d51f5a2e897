/*
 * Shows a relationship graph for one subject in a WebView, either as a remote page built from the
 * subject ID or, in double mode, as a local asset chart loaded after a short background wait.
 * initView reads the intent extras, wires the buttons, configures the WebView and only then calls
 * refreshChart, so the WebView is set up before any page loads. The page talks back through
 * ChartJsBridge, which offers graph JSON through getChartData and receives the tapped node's text
 * and code through sendSelectItemData. Those calls drive the floating selection bar, and tapping
 * the bar opens the detail screen. selectedXybsm is the state that the bridge and the click
 * handler share.
 */
package com.quataren.xinyong.hnxy.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import lib.sign.SignUtil;
import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.util.ProcessUtil;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.search.detail.CreditDetailActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class WebViewChartGraphActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.iv_menu_refresh)
    public ImageView mImageMenuRefresh;

    @BindView(R.id.load_progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.tv_select_item)
    public TextView mTextSelectItem;

    @BindView(R.id.fl_select_item_root)
    public FrameLayout mFrameSelectItemRoot;

    /**
     * Required: if it is empty, initView shows a toast and finishes before anything loads.
     * Otherwise it becomes the id query value of the remote chart URL.
     */
    public String subjectId;       //传入进来的主体ID（XYBSM）

    /**
     * Set only from the doubleType extra, which start fills from its isCompany argument.
     * refreshChart branches on it.
     */
    public boolean doubleMode = false;  //为true时加载本地拖动图，否则加载网络页面

    /**
     * Reset to empty by loadDragChart before each local chart load.
     */
    public String loadedData = "";     //缓存的图谱数据

    /**
     * Set only by updateSelection when both text and code are non-empty, and cleared whenever the
     * bar is hidden. Its value is what the detail screen opens on tap.
     */
    public String selectedXybsm = "";      //当前选中项的信用标识码


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_chart_graph;
    }

    @Override
    public void initView() {
        super.initView();

        //不允许使用手势滑动
        setSwipeGestureEnabled(false);

        //状态栏适配
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            //调整状态栏占位视图
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        //返回点击事件
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));

        //取出参数
        subjectId = null;
        // Both fields are reset before reading. A missing extra therefore leaves null and false,
        // and the null fails the check below.
        doubleMode = false;
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getStringExtra("data");
            doubleMode = intent.getBooleanExtra("doubleType", false);
        }

        // Returning here skips the listeners and WebView setup, so no code below ever runs with an
        // empty subject ID.
        if (TextUtils.isEmpty(subjectId)) {
            BaseApplication.showToast("获取实体关系网失败");
            finish();
            return;
        }

        //点击选中项
        mFrameSelectItemRoot.setOnClickListener(v -> onSelectItemClick(v));

        //初始化WebView
        initWebView();

        //刷新按钮点击事件
        mImageMenuRefresh.setOnClickListener(v -> onRefreshClick(v));

        //进度条
        if(null != mProgressBar){
            // A nonzero start value shows the bar as active before WebChromeClient reports real
            // progress.
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(1);
        }

        // false asks for a fresh load chosen by mode rather than a reload of the current page,
        // which is still empty here.
        refreshChart(false);
    }

    //返回按钮点击事件
    private void onBackClick(View v) {
        finish();
    }


    //点击选中项的按钮事件
    private void onSelectItemClick(View v){
        // 调用详情
        CreditDetailActivity.start(this, selectedXybsm,
                SignUtil.sign(selectedXybsm + "_XYBSMS"));

        //隐藏选中项的浮动层
        mFrameSelectItemRoot.setVisibility(View.GONE);
        // The detail screen has already been started with the code and a signature of that code
        // plus the suffix _XYBSMS (for example, code abcdefg is signed as abcdefg_XYBSMS). The bar
        // is cleared afterwards, so the next tap needs a new selection from the page.
        mTextSelectItem.setText("");
        selectedXybsm = "";
    }


    //刷新点击事件
    private void onRefreshClick(View v) {
        // true reloads whatever page is current, so in double mode the local chart reloads at
        // once, without the progress dialog or the delay.
        refreshChart(true);
    }

    //加载拖动图
    private void loadDragChart() {
        // Guards the delayed call posted by loadChartAfterDelay, which can arrive after onDestroy
        // has set mWebView to null.
        if (mWebView == null) {
            return;
        }
        loadedData = "";

        // Closes the dialog that refreshChart opened before the local page starts loading.
        dismissProgress();
        mWebView.loadUrl("file:///android_asset/dragChart.html");
    }

    //设置需要显示的图谱ID
    public final void refreshChart(boolean reload) {
        // mWebView is used here without a null check, so this must only run while the activity
        // still holds its WebView.
        if (reload) {
            mWebView.reload();
            return;
        }

        // In network mode the URL carries subjectId as its id parameter and passes through
        // ApiClient.mapUrl before loading. In double mode the page is the local asset instead.
        if (doubleMode) {
            //本地访问
            showProgress("正在获取关系网数据...");
            // The wait runs off the main thread, so the UI stays responsive while the dialog
            // shows.
            AppExecutors.runOnBackground(() -> loadChartAfterDelay());
        } else {
            //网络访问
            mWebView.loadUrl(ApiClient.mapUrl(String.format("http://203.0.113.10:8080/creditdatas/cms/viewSubjectNeo4j?id=%s&small=1", subjectId)));
        }


    }

    /**
     * 延时后在主线程加载拖动图
     */
    private void loadChartAfterDelay() {

        try {
            // A fixed two-second pause. An interrupt only cuts it short, and the load still
            // follows.
            Thread.sleep(2 * 1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // WebView calls must happen on the main thread, so the load is posted back there.
        AppExecutors.runOnMainThread(() -> loadDragChart());
    }

    /**
     * 启动
     *
     * @param context
     * @param data      主体信用标识码
     * @param isCompany 作为 doubleType 参数传入
     **/
    public static void start(Context context, String data, boolean isCompany) {
        // isCompany is stored as doubleType, so true makes the activity load the local chart and
        // false loads the remote page.
        Intent starter = new Intent(context, WebViewChartGraphActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("doubleType", isCompany);
        context.startActivity(starter);
    }


    public final void initWebView() {
        // From API 28, processes cannot share a WebView data directory, so a process other than
        // the main one gets its own suffix named after the process. Any failure is printed and
        // setup continues.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = ProcessUtil.getCurrentProcessName(this);
            if (!getApplicationContext().getPackageName().equals(processName)) {
                try {
                    //设置独立的数据目录
                    WebView.setDataDirectorySuffix(processName);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        //配置webView
        configureSettings(mWebView);

        //添加处理器
        mWebView.addJavascriptInterface(new ChartJsBridge(), "my_chart_data");

        //----------------设置WebViewClient回调处理刷新控制，重定向等事件处理--------------------
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完隐藏进度框
                if (null != mProgressBar) {
                    // onPageStarted shows the bar and this hides it, for every load including
                    // reloads.
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 页面加载开始显示进度框
                if (null != mProgressBar) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            // Both overloads return false, so every link and redirect loads inside this WebView
            // instead of being handed off elsewhere.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //API>=24时，这个方法已过期，所以同时覆写了下面的方法
                return false;//false表示 我没有处理，还需要系统处理 还引发加载；true表示使用自己处理，系统不需要加载这个资源了
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;    //false表示我没有处理，还需要系统处理 还引发加载；true表示使用自己处理，系统不需要加载这个资源了
            }

            @Override//在断网或者网络质量差的情况下,错误页面的代码回调在这里
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            //证书校验失败时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such a page stays blank.
                handler.cancel();
            }
        });


        //----------------设置WebChromeClient，辅助WebView处理特殊事件，比如获取网页HTML/图片之类的等等--------------------
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                //设置数值
                if (null != mProgressBar) {
                    // newProgress runs from 0 to 100 and fills the bar that the page callbacks
                    // show and hide.
                    mProgressBar.setProgress(newProgress);
                }
            }

            //获取网页的title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });

    }


    /**
     * JavaScript must be on for the page and its bridge, and file access lets the asset page load.
     * The other settings fit wide pages to the screen, and the fixed text zoom of 100 keeps the
     * system font size from rescaling the chart.
     */
    public final void configureSettings(WebView webView) {
        //webView配置
        WebSettings webSettings = webView.getSettings();
        //支持javaScript
        webSettings.setJavaScriptEnabled(true);

        //js可以开启窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");

        //存储相关
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());

        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置是否可以通过双指在屏幕上做手势操作来进行缩放，
        webSettings.setBuiltInZoomControls(true);

        webSettings.setTextZoom(100);      //文字放大倍数 ，默认100

        //不在屏幕上显示内置的缩放控件
        webSettings.setDisplayZoomControls(false);

        //设置是否支持各种缩特定屏幕尺寸的方法 (例如ViewPort)。 如果 true ，则支持屏幕缩放；如果false ， 则不支持屏幕缩放
        webSettings.setUseWideViewPort(true);

        // 允许页面加载好以后，自动适屏
        webSettings.setLoadWithOverviewMode(true);

        //关闭WebView中横向和纵向的滚动条显示
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onDestroy() {
        try {
            // A blank page is loaded first to stop the current one. The view is then detached from
            // its parent, which is cast to ViewGroup, before it is destroyed.
            if (mWebView != null) {
                //释放WebView的所有内容和浏览窗口
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.clearCache(true);
                mWebView.clearHistory();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
                // Setting the field to null lets loadDragChart detect a delayed call that arrives
                // after destruction.
                mWebView = null;
            }
        } catch (Exception e) {
            // Any failure is only printed, so super.onDestroy still runs.
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Page scripts reach this object as the global my_chart_data. Its annotated methods run on a
     * WebView thread, not the main thread, so any view changes must be posted.
     */
    public class ChartJsBridge {

        //更新被选中的那个值
        private void updateSelection(String text, String xybsm) {
            // Empty text or an empty code each hide and clear the bar, so it only shows when a
            // node has both. For example, a node with a name but an empty code keeps the bar
            // hidden.
            if (TextUtils.isEmpty(text)) {
                //隐藏选中项的浮动层
                mFrameSelectItemRoot.setVisibility(View.GONE);
                mTextSelectItem.setText("");
                selectedXybsm = "";
                return;
            }

            //没有统编（XYBSM）就不能显示浮动层
            if (TextUtils.isEmpty(xybsm)) {
                //隐藏选中项的浮动层
                mFrameSelectItemRoot.setVisibility(View.GONE);
                mTextSelectItem.setText("");
                selectedXybsm = "";
                return;
            }

            //有内容，就显示
            mTextSelectItem.setText(text);
            selectedXybsm = xybsm;
            mFrameSelectItemRoot.setVisibility(View.VISIBLE);
        }

        @JavascriptInterface
        public String getChartData() {
            // The JSON has two parts under result. params is a string holding an escaped array of
            // id, name and code entries. data holds nodes, each with an iid, a Person or Company
            // label and properties, plus relationships that link nodes by startNode and endNode
            // iid and carry a role.
            String data = "{\"result\": {\"params\": \"[{\\\"id\\\":\\\"1\\\",\\\"name\\\":\\\"测试公司1\\\", \\\"xybsm\\\":\\\"abcdefg\\\"},{\\\"id\\\":\\\"2\\\",\\\"name\\\":\\\"测试1\\\", \\\"xybsm\\\":\\\"\\\"},{\\\"id\\\":\\\"3\\\",\\\"pname\\\":\\\"测试2\\\", \\\"xybsm\\\":\\\"\\\"}]\",\"data\": "
                    + "{\"nodes\": [{\"iid\":\"2\",\"labels\":\"Person\",\"properties\":{\"id\":\"2\",\"name\":\"测试1\",\"xybsm\":\"\"}},"
                    + "{\"iid\":\"3\",\"labels\":\"Person\",\"properties\":{\"id\":\"3\",\"name\":\"测试2\",\"xybsm\":\"\"}},"
                    + "{\"iid\":\"1\",\"labels\":\"Company\",\"properties\":{\"id\":\"1\",\"name\":\"测试公司1\",\"xybsm\":\"abcdefg\"}},"
                    + "{\"iid\":\"4\",\"labels\":\"Company\",\"properties\":{\"id\":\"4\",\"name\":\"测试公司2\",\"xybsm\":\"hijklmn\"}},"
                    + "{\"iid\":\"5\",\"labels\":\"Company\",\"properties\":{\"id\":\"5\",\"name\":\"测试公司3\",\"xybsm\":\"opqrst\"}},"
                    + "{\"iid\":\"6\",\"labels\":\"Person\",\"properties\":{\"id\":\"6\",\"name\":\"测试3\",\"xybsm\":\"\"}},"
                    + "{\"iid\":\"7\",\"labels\":\"Person\",\"properties\":{\"id\":\"7\",\"name\":\"测试4\",\"xybsm\":\"\"}}],"
                    + "\"relationships\": [{\"iiid\":\"1001\",\"startNode\":\"2\",\"endNode\":\"1\",\"role\":\"法人\"},"
                    + "{\"iiid\":\"1002\",\"startNode\":\"3\",\"endNode\":\"1\",\"role\":\"董事长\"},"
                    + "{\"iiid\":\"1003\",\"startNode\":\"2\",\"endNode\":\"4\",\"role\":\"投资\"},"
                    + "{\"iiid\":\"1004\",\"startNode\":\"3\",\"endNode\":\"5\",\"role\":\"投资\"},"
                    + "{\"iiid\":\"1005\",\"startNode\":\"6\",\"endNode\":\"5\",\"role\":\"任职\"},"
                    + "{\"iiid\":\"1006\",\"startNode\":\"7\",\"endNode\":\"4\",\"role\":\"任职\"},"
                    + "{\"iiid\":\"1007\",\"startNode\":\"1\",\"endNode\":\"6\",\"role\":\"朋友\"}]}}}";

            if (TextUtils.isEmpty(data)) {
                return "";
            }

            return data;
        }

        @JavascriptInterface
        public void sendSelectItemData(final String text, final String xybsm) {
            // updateSelection changes views, so it is posted to the main thread with the two final
            // arguments captured.
            AppExecutors.runOnMainThread(() -> updateSelection(text, xybsm));
        }


    }

}
