/*
 * Shows one news article. initData reads the title, origin, author, time and body from the
 * fragment arguments, fills the header text views and hands the body to the WebView, which
 * setupWebView, called from initViews, has already configured. A body starting with "http" is
 * loaded as a URL. Any other text is treated as HTML and first passed through resizeImagesInHtml,
 * which wraps each img and video tag in a centered div and strips inline width and height rules.
 * The page and chrome clients drive the shared progress bar and show JavaScript alerts as app
 * dialogs, and downloads are routed to DownloadFileActivity.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import app.util.LogUtils;

import com.quataren.xinyong.hnxy.base.fragment.BaseFragment;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Subclasses inherit the layout and all WebView wiring; the bound view fields are public so that
 * BaseNewsDetailFragment_ViewBinding can assign and clear them.
 */
public class BaseNewsDetailFragment extends BaseFragment {

    @BindView(R.id.tv_news_title)
    public TextView mTextViewTitle;
    @BindView(R.id.tv_news_origin)
    public TextView mTextViewOrigin;
    @BindView(R.id.tv_news_author)
    public TextView mTextViewAuthor;
    @BindView(R.id.tv_news_time)
    public TextView mTextViewTime;

    /**
     * The page callbacks test this for null because unbind sets it to null while the WebView may
     * still report progress.
     */
    @BindView(R.id.load_progress)
    public ProgressBar mProgressBar;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_news_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Locals start null so that missing arguments fall through to the same empty-text handling
        // as blank values.
        String content = null;
        String title = null;
        String origin = null;
        String author = null;
        String time = null;
        Bundle args = getArguments();
        if (args != null) {
            // Each getString has an empty default, so an absent key gives an empty string; only a
            // missing Bundle leaves the locals null.
            content = args.getString("content", "");
            title = args.getString("title", "");
            origin = args.getString("origin", "");
            author = args.getString("author", "");
            time = args.getString("time", "");
        }
        // A null or empty body is replaced by a fixed placeholder, so the load at the end of this
        // method gets non-null text.
        if (TextUtils.isEmpty(content)) {
            content = "暂无内容";
        }
        // Each header field falls back to the same fixed placeholder text when it is null or
        // empty.
        if (TextUtils.isEmpty(title)) {
            mTextViewTitle.setText("无");
        } else {
            mTextViewTitle.setText(title);
        }

        if (TextUtils.isEmpty(origin)) {
            mTextViewOrigin.setText("无");
        } else {
            mTextViewOrigin.setText(origin);
        }

        if (TextUtils.isEmpty(author)) {
            mTextViewAuthor.setText("无");
        } else {
            mTextViewAuthor.setText(author);
        }

        if (TextUtils.isEmpty(time)) {
            mTextViewTime.setText("无");
        } else {
            // Only the text before the first space is shown, so a value "A B" displays "A"; a
            // value without a space is shown whole.
            if (time.contains(" ")) {
                String[] arrays = time.split(" ");
                mTextViewTime.setText(arrays[0]);
            } else {
                mTextViewTime.setText(time);
            }
        }

        // The prefix test also matches "https". Anything else, including the placeholder, is
        // rendered as inline HTML with no base URL after its media tags are rewritten.
        if (content.startsWith("http")) {
            mWebView.loadUrl(content);
        } else {
            mWebView.loadDataWithBaseURL(null, resizeImagesInHtml(content), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // setupWebView has to run before initData starts a load, or that load would run with
        // default settings and without the progress and alert handling.
        setupWebView();
    }

    /**
     * Applies the settings first, then installs the page client, the chrome client and the
     * download listener. Being final, this wiring cannot be replaced by subclasses.
     */
    public final void setupWebView() {
        configureWebSettings(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView itself open tapped links in place rather than
                // handing them to another app.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same policy for the older string-URL callback, which platform versions before
                // the request-based one call instead.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown at every page start, including navigations inside the page.
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    // Hidden again once the page has finished; onProgressChanged fills it in
                    // between.
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so such a page is not shown.
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null) {
                    // Progress arrives as 0 to 100 and is passed straight to the bar.
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A non-empty alert is shown as an app dialog and the JS result is cancelled at
                // once, so the script continues without waiting for the dialog. Returning true
                // tells the WebView the alert was handled. An empty message falls back to the
                // default handling.
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.getConfirmDialog(context, "提示", message, "确定", "", true).show();
                    result.cancel();
                    return true;
                } else {
                    return super.onJsAlert(view, url, message, result);
                }
            }

        });

        // Each download the page triggers is forwarded to startDownload with all its parameters.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    /**
     * Rewrites HTML so media fit the view width. The text is cut at each "<img" (later at each
     * "<video"), the leading piece is kept as is, and every later piece is reattached behind a
     * centered div and a tag with width 100%. In each piece the first "width:…;" and "height:…;"
     * runs are removed and "</div>" is put after the tag end. Example: <p>x</p><img src=a
     * style="width:3px;height:2px;"><p>y</p> becomes <p>x</p><div style="text-align:center"><img
     * width="100%"; height: auto; src=a style=""></div><p>y</p>.
     */
    public final String resizeImagesInHtml(String content) {
        String resultBody = content;
        // Content without "<img" skips this pass. If the split yields fewer than two pieces, as
        // when the text ends in "<img" and split drops the trailing empty piece, the text is left
        // unchanged.
        if (resultBody.contains("<img")) {
            String[] splitImageArray = resultBody.split("<img");
            if (splitImageArray != null && splitImageArray.length >= 2) {
                // resultBody restarts from the text before the first tag, and each rebuilt piece
                // is appended in order.
                resultBody = splitImageArray[0];
                for (int i = 1; i < splitImageArray.length; i++) {
                    String subImageStr = splitImageArray[i];
                    String finalSubImageStr;
                    // A piece is cut after "</img>" if it has one, otherwise after its first ">".
                    if (subImageStr.contains("</img>")) {
                        int index = subImageStr.indexOf("</img>");
                        // When the closing tag ends the piece, nothing follows it, so the piece is
                        // kept without width or height stripping and only "</div>" is appended.
                        if (index == subImageStr.length() - "</img>".length()) {
                            finalSubImageStr = subImageStr + "</div>";
                        } else {
                            String tempStart = subImageStr.substring(0, index + "</img>".length());
                            String tempEnd = subImageStr.substring(index + "</img>".length());

                            // Finds the first "width:" anywhere in the tag, including inside a
                            // longer name such as "max-width:", and removes the text up to and
                            // including the next ";". replace removes every copy of that exact
                            // text within tempStart.
                            if (tempStart.contains("width:")) {
                                int indexWidth = tempStart.indexOf("width:");
                                String subWidth = tempStart.substring(indexWidth);
                                // Without a ";" after it, the rule is left in place.
                                if (subWidth.contains(";")) {
                                    int indexColon = subWidth.indexOf(";");
                                    String replaceWidth = subWidth.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceWidth, "");
                                }
                            }

                            // Height is stripped the same way, after width, on the already
                            // shortened tag.
                            if (tempStart.contains("height:")) {
                                int indexHeight = tempStart.indexOf("height:");
                                String subHeight = tempStart.substring(indexHeight);
                                if (subHeight.contains(";")) {
                                    int indexColon = subHeight.indexOf(";");
                                    String replaceHeight = subHeight.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceHeight, "");
                                }
                            }

                            finalSubImageStr = tempStart + "</div>" + tempEnd;
                        }
                    } else {
                        // Here the tag is taken to end at the first ">". If there is none, index
                        // is -1, so tempStart is empty and the whole piece follows the "</div>".
                        int index = subImageStr.indexOf(">");
                        if (index == subImageStr.length() - ">".length()) {
                            finalSubImageStr = subImageStr + "</div>";
                        } else {
                            String tempStart = subImageStr.substring(0, index + ">".length());
                            String tempEnd = subImageStr.substring(index + ">".length());
                            if (tempStart.contains("width:")) {
                                int indexWidth = tempStart.indexOf("width:");
                                String subWidth = tempStart.substring(indexWidth);
                                if (subWidth.contains(";")) {
                                    int indexColon = subWidth.indexOf(";");
                                    String replaceWidth = subWidth.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceWidth, "");
                                }
                            }

                            if (tempStart.contains("height:")) {
                                int indexHeight = tempStart.indexOf("height:");
                                String subHeight = tempStart.substring(indexHeight);
                                if (subHeight.contains(";")) {
                                    int indexColon = subHeight.indexOf(";");
                                    String replaceHeight = subHeight.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceHeight, "");
                                }
                            }
                            finalSubImageStr = tempStart + "</div>" + tempEnd;
                        }
                    }
                    // The rebuilt opening text replaces the "<img" removed by split, so the
                    // piece's own attributes follow the inserted width text.
                    resultBody += "<div style=\"text-align:center\"><img width=\"100%\"; height: auto;" + finalSubImageStr;
                }
            }
        }

        // The video pass runs on the output of the image pass with the same steps, except that a
        // tag without "</video>" is cut after its first "/>".
        if (resultBody.contains("<video")) {
            String[] splitVideoArray = resultBody.split("<video");
            if (splitVideoArray != null && splitVideoArray.length >= 2) {
                resultBody = splitVideoArray[0];
                for (int i = 1; i < splitVideoArray.length; i++) {
                    String subVideoStr = splitVideoArray[i];
                    String finalSubVideoStr;
                    if (subVideoStr.contains("</video>")) {
                        int index = subVideoStr.indexOf("</video>");
                        if (index == subVideoStr.length() - "</video>".length()) {
                            finalSubVideoStr = subVideoStr + "</div>";
                        } else {
                            String tempStart = subVideoStr.substring(0, index + "</video>".length());
                            String tempEnd = subVideoStr.substring(index + "</video>".length());
                            if (tempStart.contains("width:")) {
                                int indexWidth = tempStart.indexOf("width:");
                                String subWidth = tempStart.substring(indexWidth);
                                if (subWidth.contains(";")) {
                                    int indexColon = subWidth.indexOf(";");
                                    String replaceWidth = subWidth.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceWidth, "");
                                }
                            }

                            if (tempStart.contains("height:")) {
                                int indexHeight = tempStart.indexOf("height:");
                                String subHeight = tempStart.substring(indexHeight);
                                if (subHeight.contains(";")) {
                                    int indexColon = subHeight.indexOf(";");
                                    String replaceHeight = subHeight.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceHeight, "");
                                }
                            }
                            finalSubVideoStr = tempStart + "</div>" + tempEnd;
                        }
                    } else {
                        int index = subVideoStr.indexOf("/>");
                        if (index == subVideoStr.length() - "/>".length()) {
                            finalSubVideoStr = subVideoStr + "</div>";
                        } else {
                            String tempStart = subVideoStr.substring(0, index + "/>".length());
                            String tempEnd = subVideoStr.substring(index + "/>".length());
                            if (tempStart.contains("width:")) {
                                int indexWidth = tempStart.indexOf("width:");
                                String subWidth = tempStart.substring(indexWidth);
                                if (subWidth.contains(";")) {
                                    int indexColon = subWidth.indexOf(";");
                                    String replaceWidth = subWidth.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceWidth, "");
                                }
                            }

                            if (tempStart.contains("height:")) {
                                int indexHeight = tempStart.indexOf("height:");
                                String subHeight = tempStart.substring(indexHeight);
                                if (subHeight.contains(";")) {
                                    int indexColon = subHeight.indexOf(";");
                                    String replaceHeight = subHeight.substring(0, indexColon + 1);
                                    tempStart = tempStart.replace(replaceHeight, "");
                                }
                            }
                            finalSubVideoStr = tempStart + "</div>" + tempEnd;
                        }
                    }
                    // Each video piece gets the same centered wrapper as the images.
                    resultBody += "<div style=\"text-align:center\"><video width=\"100%\"; height: auto;" + finalSubVideoStr;
                }
            }
        }
        return resultBody;
    }

    /**
     * Enables JavaScript, DOM storage, databases, file access, script-opened windows and an app
     * cache. The cache path is a private "cache" directory taken from the application context, so
     * it does not depend on the fragment's host.
     */
    public final void configureWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());

        // With wide viewport off, the page is laid out at the view's own width, which is what the
        // 100% media widths fill. Pinch zoom works, but the on-screen zoom buttons are hidden and
        // text stays at 100 percent.
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setTextZoom(100);
        settings.setDisplayZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
    }

    /**
     * Logs every download parameter but passes only the URL to DownloadFileActivity.
     */
    private void startDownload(String s, String s1, String s2, String s3, long l) {
        LogUtils.logMessage("url: " + s + ", userAgent: " + s1 + ", contentDisposition: " + s2 + ", mimetype: " + s3 + ", contentLength: " + l);
        DownloadFileActivity.start(context, s);
    }

    /**
     * Static accessor that gives code holding only the fragment reference the fragment's context
     * field.
     */
    public static Context getHostContext(BaseNewsDetailFragment detailFragment) {
        return detailFragment.context;
    }
}
