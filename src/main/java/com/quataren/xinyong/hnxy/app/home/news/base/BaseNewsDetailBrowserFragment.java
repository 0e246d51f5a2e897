/*
 * Shows a news article in an AgentWeb-managed web view, under a header with title, source, author
 * and date. newInstance stores the five article strings as arguments. onCreateView inflates the
 * layout into rootContainer, which getAgentWebParent later searches for the web view's parent.
 * After the parent's onViewCreated, initView fills the header and loads the content, either as a
 * URL or as HTML rewritten by adjustMediaHtml. Back, finish and refresh buttons act on the web
 * history or the host activity, and setTitle puts a title of at most ten characters plus "..." in
 * the toolbar.
 */
package com.quataren.xinyong.hnxy.app.home.news.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;
import com.quataren.xinyong.hnxy.web.support.CustomWebSettings;

import com.quataren.xinyong.hnxy.web.agent.BaseAgentWebFragment;
import com.quataren.xinyong.hnxy.web.agent.BrowserActivity;
import com.quataren.xinyong.hnxy.widget.view.NestedScrollWebView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.rjsoft.hncredit.xyhn.R;

/**
 *  新闻详情页 WebView 视图
 */
public class BaseNewsDetailBrowserFragment extends BaseAgentWebFragment implements BrowserActivity.FragmentBackListener {
    /**
     * Looked up in initView; moreButton is hidden there, and the other three share clickListener.
     */
    public ImageView backButton,finishButton,moreButton,refreshButton;

    public TextView toolbarTitle;

    public TextView newsTitleView;
    public TextView newsOriginView;
    public TextView newsAuthorView;
    public TextView newsAuthorTitleView;
    public TextView newsTimeView;

    /**
     * Title from the arguments, copied in initView; when non-empty it replaces the page's own
     * title in setTitle.
     */
    public String newsTitle;
    /**
     * Set in onCreateView and used by getAgentWebParent to find the web view's parent.
     */
    public ViewGroup rootContainer;

    /**
     * The keys match the ones initView reads. A null value passed in comes back as the empty
     * default from Bundle.getString, so nulls from the activity become empty strings there.
     */
    public static BaseNewsDetailBrowserFragment newInstance(String title,String publishTime,String content,String source,String editor) {
        BaseNewsDetailBrowserFragment fragment = new BaseNewsDetailBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("time",publishTime);
        bundle.putString("content",content);
        bundle.putString("origin",source);
        bundle.putString("author",editor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public String getUrl() {
        // Returns null; initView loads the article content itself.
        return null;
    }

    @Nullable
    @Override
    public IAgentWebSettings getAgentWebSettings() {
        return CustomWebSettings.getInstance();
    }

    @NonNull
    @Override
    public ViewGroup getAgentWebParent() {
        // Depends on rootContainer from onCreateView, so it must not be called before the view is
        // inflated.
        return rootContainer.findViewById(R.id.ll_container);
    }

    @Nullable
    @Override
    public WebView getWebView() {
        // Builds a new NestedScrollWebView on each call; requireContext throws if the fragment is
        // not attached.
        return new NestedScrollWebView(requireContext());
    }

    /**
     * 初始化控件
     */
    public void initView(View view) {
        Bundle bundle;
        // The local newsTitle shadows the field of the same name; it is copied into the field just
        // below.
        String content = null,newsTitle = null,newsSource = null,newsEditor = null,newsTime = null;
        if((bundle = getArguments()) != null){
            content = bundle.getString("content","");
            newsTitle = bundle.getString("title","");
            newsSource = bundle.getString("origin","");
            newsEditor = bundle.getString("author","");
            newsTime = bundle.getString("time","");
        }
        this.newsTitle = newsTitle;
        // Empty content becomes placeholder text, so the load step below never works on null.
        if(TextUtils.isEmpty(content))
            content = "暂无内容";

        backButton = (ImageView) view.findViewById(R.id.iv_back);
        finishButton = (ImageView) view.findViewById(R.id.iv_finish);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        backButton.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);

        moreButton = (ImageView) view.findViewById(R.id.iv_more);
        moreButton.setVisibility(View.GONE);
        refreshButton = (ImageView) view.findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(clickListener);

        newsTitleView = (TextView) view.findViewById(R.id.tv_news_title);
        newsOriginView = (TextView) view.findViewById(R.id.tv_news_origin);
        newsAuthorTitleView = (TextView) view.findViewById(R.id.tv_news_author_title);
        newsAuthorView = (TextView) view.findViewById(R.id.tv_news_author);
        newsTimeView = (TextView) view.findViewById(R.id.tv_news_time);

        // Empty title, source and date fall back to "无"; an empty author hides the author row
        // instead.
        if(TextUtils.isEmpty(newsTitle))
            newsTitleView.setText("无");
        else
            newsTitleView.setText(newsTitle);

        if(TextUtils.isEmpty(newsSource))
            newsOriginView.setText("无");
        else
            newsOriginView.setText(newsSource);

        if(TextUtils.isEmpty(newsEditor)){
            newsAuthorView.setText("");
            newsAuthorTitleView.setVisibility(View.GONE);
            newsAuthorView.setVisibility(View.GONE);
        }else{
            // When CommonUtils.isNumeric accepts the editor value, the author row is hidden rather
            // than showing that value.
            if(CommonUtils.isNumeric(newsEditor)){
                newsAuthorTitleView.setVisibility(View.GONE);
                newsAuthorView.setVisibility(View.GONE);
            }else{
                newsAuthorView.setText(newsEditor);
            }
        }

        if(TextUtils.isEmpty(newsTime))
            newsTimeView.setText("无");
        else{
            // Only the text before the first space is shown, so "ab cd" shows "ab"; a leading
            // space leaves the shown text empty.
            if(newsTime.contains(" ")){
                String[] splits = newsTime.split(" ");
                newsTimeView.setText(splits[0]);
            }else {
                newsTimeView.setText(newsTime);
            }
        }

        // Nothing loads if mAgentWeb or its web view is not there yet. Content starting with
        // "http" is loaded as a URL. Any other content is rewritten by adjustMediaHtml and loaded
        // as UTF-8 HTML with a null base URL.
        if(mAgentWeb != null){
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            if (webView != null) {
                if(content.startsWith("http"))
                    webView.loadUrl(content);
                else
                    webView.loadDataWithBaseURL(null, adjustMediaHtml(content), "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * The text is split at each "<img", and every piece after the first gets a centered div and a
     * full-width img start in front of it. "</div>" goes after that tag's end, with the first
     * "width:…;" and "height:…;" removed from the tag part. For example, 'a<img src=x
     * style="width:50px;">b' becomes 'a<div style="text-align:center"><img width="100%"; height:
     * auto; src=x style=""></div>b'. A lone "<img" at the very end gives one piece, since split
     * drops trailing empty strings, so the text is left as is.
     */
    public final String adjustMediaHtml(String originContent){
        // 为图片、视频包上居中的样式，并去掉其原有的宽高
        if(originContent.contains("<img")){
            String[] imgSplits = originContent.split("<img");
            if(imgSplits.length >= 2){
                StringBuilder builder = new StringBuilder();
                builder.append(imgSplits[0]);
                for(int i = 1;i < imgSplits.length;i++){
                    String imgSplit = imgSplits[i];
                    // Here the tag ends with "</img>", which is 6 characters long; if it closes
                    // the piece, "</div>" simply goes at the end.
                    if(imgSplit.contains("</img>")){
                        int index1 = imgSplit.indexOf("</img>");
                        if(index1 == imgSplit.length()-6){
                            imgSplit += "</div>";
                        } else{
                            String first = imgSplit.substring(0,index1+6);
                            String second = imgSplit.substring(index1+6);
                            // Only the first "width:" up to its next ";" counts as the text to
                            // remove; with no ";" after it, the width stays.
                            if(first.contains("width:")){
                                String widthString = first.substring(first.indexOf("width:"));
                                if(widthString.contains(";")){
                                    String real = widthString.substring(0,widthString.indexOf(";")+1);
                                    // replace takes the text literally, and it removes every
                                    // occurrence found in the tag part only. Text after the tag is
                                    // left untouched.
                                    first = first.replace(real,"");
                                }
                            }
                            // Same removal for the first "height:" up to its ";".
                            if(first.contains("height:")){
                                String heightString = first.substring(first.indexOf("height:"));
                                if(heightString.contains(";")){
                                    String real = heightString.substring(0,heightString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            // The div closes right after the tag, so text that follows it sits
                            // outside the centered block.
                            imgSplit = first + "</div>" + second;
                        }
                    } else {
                        // The tag ends at its first ">"; index1 is where a closing "/>" would start.
                        int index1 = imgSplit.indexOf(">") - 1;
                        // With no ">" at all, the div closes at the end of the piece, after any
                        // text that follows the tag.
                        if(index1 < 0 || index1 == imgSplit.length() - 2){
                            imgSplit += "</div>";
                        } else {
                            String first = imgSplit.substring(0,index1+2);
                            String second = imgSplit.substring(index1+2);
                            if(first.contains("width:")){
                                String widthString = first.substring(first.indexOf("width:"));
                                if(widthString.contains(";")){
                                    String real = widthString.substring(0,widthString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            if(first.contains("height:")){
                                String heightString = first.substring(first.indexOf("height:"));
                                if(heightString.contains(";")){
                                    String real = heightString.substring(0,heightString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            imgSplit = first + "</div>" + second;
                        }
                    }
                    // The replacement img start goes in front of the piece's own attributes, which
                    // still follow it.
                    builder.append("<div style=\"text-align:center\">");
                    builder.append("<img width=\"100%\"; height: auto;");
                    builder.append(imgSplit);
                }
                originContent = builder.toString();
            }
        }
        // Videos get the same rewrite on the output of the image pass. The tag ends at "</video>"
        // (8 characters) or at the first "/>".
        if(originContent.contains("<video")){
            String[] imgSplits = originContent.split("<video");
            if(imgSplits.length >= 2){
                StringBuilder builder = new StringBuilder();
                builder.append(imgSplits[0]);
                for(int i = 1;i < imgSplits.length;i++){
                    String imgSplit = imgSplits[i];
                    if(imgSplit.contains("</video>")){
                        int index1 = imgSplit.indexOf("</video>");
                        if(index1 == imgSplit.length()-8){
                            imgSplit += "</div>";
                        } else{
                            String first = imgSplit.substring(0,index1+8);
                            String second = imgSplit.substring(index1+8);
                            if(first.contains("width:")){
                                String widthString = first.substring(first.indexOf("width:"));
                                if(widthString.contains(";")){
                                    String real = widthString.substring(0,widthString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            if(first.contains("height:")){
                                String heightString = first.substring(first.indexOf("height:"));
                                if(heightString.contains(";")){
                                    String real = heightString.substring(0,heightString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            imgSplit = first + "</div>" + second;
                        }
                    } else {
                        // Unlike the image branch, a plain ">" does not end the tag here. In
                        // "<video src=a>text" the piece has no "/>", so the div closes only after
                        // "text".
                        int index1 = imgSplit.indexOf("/>");
                        if(index1 < 0 || index1 == imgSplit.length() - 2){
                            imgSplit += "</div>";
                        } else {
                            String first = imgSplit.substring(0,index1+2);
                            String second = imgSplit.substring(index1+2);
                            if(first.contains("width:")){
                                String widthString = first.substring(first.indexOf("width:"));
                                if(widthString.contains(";")){
                                    String real = widthString.substring(0,widthString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            if(first.contains("height:")){
                                String heightString = first.substring(first.indexOf("height:"));
                                if(heightString.contains(";")){
                                    String real = heightString.substring(0,heightString.indexOf(";")+1);
                                    first = first.replace(real,"");
                                }
                            }
                            imgSplit = first + "</div>" + second;
                        }
                    }
                    builder.append("<div style=\"text-align:center\">");
                    builder.append("<video width=\"100%\"; height: auto;");
                    builder.append(imgSplit);
                }
                originContent = builder.toString();
            }
        }

        // Text containing neither tag comes back unchanged.
        return originContent;
    }


    /**
     * Back steps back in the web history and finishes the activity only when mAgentWeb.back()
     * returns false; with no AgentWeb it does nothing. Finish always goes through back(), and
     * refresh reloads the current page.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    if(mAgentWeb != null && !mAgentWeb.back())
                        back();
                    break;
                case R.id.iv_finish:
                    back();
                    break;
                case R.id.iv_refresh:
                    if(mAgentWeb != null){
                        mAgentWeb.getWebCreator().getWebView().reload();
                    }
                    break;
            }
        }
    };

    /**
     * Ends the host activity unless the fragment has no activity or that activity is already
     * destroyed.
     */
    public final void back(){
        FragmentActivity activity = getActivity();
        if(activity != null && ! activity.isDestroyed())
            activity.finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view itself;
        // the root is kept for getAgentWebParent.
        rootContainer = (ViewGroup) inflater.inflate(R.layout.fragment_base_news_detail_browser,container,false);
        return rootContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView needs mAgentWeb to load the content; if it is still null at this point, only
        // the header is filled.
        initView(view);
        setOnFragmentButtonClickListener(this);
    }

    private void setOnFragmentButtonClickListener(BrowserActivity.FragmentBackListener fragmentBackListener) {
        Activity activity = getActivity();
        // Registration happens only when the host is a BrowserActivity; any other host gets no
        // back listener.
        if (activity instanceof BrowserActivity) {
            ((BrowserActivity) activity).setOnFragmentButtonClickListener(fragmentBackListener);
        }
    }

    @Override
    public boolean onFragmentBackClick() {
        // True only when AgentWeb stepped back in its history; false when there is no AgentWeb or
        // no page to go back to.
        return mAgentWeb != null && mAgentWeb.back();
    }

    @Override
    public void setTitle(WebView view, String title) {
        super.setTitle(view, title);
        // The stored news title wins over the page title. Titles longer than ten characters keep
        // their first ten plus "...", so a 12-character title shows 10 characters and "...".
        // toolbarTitle must already be set by initView.
        String tTitle = title;
        if(!TextUtils.isEmpty(newsTitle))
            tTitle = newsTitle;
        if(!TextUtils.isEmpty(tTitle) && tTitle.length() > 10){
            tTitle = tTitle.substring(0,10).concat("...");
        }
        toolbarTitle.setText(tTitle);
    }
}
