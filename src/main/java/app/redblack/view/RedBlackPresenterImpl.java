/*
 * Presenter that registers itself with its view on construction and answers the view's requests.
 * Red and black types are fetched asynchronously from the CMS service; each entry is tagged with
 * its list colour, and then either the list or an error message goes back to the view. A refresh
 * builds a fixed, in-memory list of eight work sections, each with its news categories, and hands
 * it over synchronously. Load-more does no paging and only ends the view's loading state. The view
 * field is the only state, shared by every method and callback.
 */
package app.redblack.view;

import app.credit.api.ApiClient;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.work.entity.NewsItemEntity;
import com.quataren.xinyong.hnxy.app.work.entity.WorkItemEntity;
import com.rjsoft.hncredit.xyhn.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBlackPresenterImpl implements RedBlackPresenter {
    /**
     * Every result and error is routed here; it is set once in the constructor and never replaced.
     */
    public final RedBlackView view;

    public RedBlackPresenterImpl(RedBlackView view) {
        this.view = view;
        // Registration happens inside the constructor, so the view holds this presenter as soon as
        // the presenter exists.
        this.view.attachPresenter(this);
    }

    @Override
    public void onRefreshing() {
        // A refresh only rebuilds the fixed work sections; red and black types are reloaded only
        // by their own calls.
        loadWorkItems();
    }

    /**
     * 加载红名单类型
     */
    @Override
    public void loadRedTypes() {
        // 检查网络
        if (!CommonUtils.isNetworkAvailable()) {
            // When offline, no request is made and the view gets exactly one error message.
            view.showRedTypeError("请检查网络");
            return;
        }

        // enqueue is asynchronous: this method returns at once and the outcome arrives later in
        // onResponse or onFailure.
        ApiClient.createCmsService().getRedTypes().enqueue(new Callback<List<BaseRedBlackTypeEntity>>() {

            @Override
            public void onResponse(Call<List<BaseRedBlackTypeEntity>> call, Response<List<BaseRedBlackTypeEntity>> response) {
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses, so those fall
                    // through to the generic failure message below.
                    final List<BaseRedBlackTypeEntity> items = response.body();
                    if (items != null) {
                        if (items.size() > 0) {
                            for (BaseRedBlackTypeEntity redType : items) {
                                // Entries are changed in place, and the same list object is then
                                // passed to the view; the black loader sets "black" on the same
                                // entity type.
                                redType.setType("red");
                            }
                            view.showRedTypes(items);
                        } else {
                            // An empty but successful response gets its own message, distinct from
                            // the failure message.
                            view.showRedTypeError("红名单类型为空");
                        }
                        // This return is reached for both the non-empty and the empty case, so the
                        // generic failure message is shown only for a null body or an exception.
                        return;
                    }
                } catch (Exception e) {
                    // Any exception here, including one thrown by the view while showing the
                    // types, ends in the generic failure message below.
                    e.printStackTrace();
                }
                view.showRedTypeError("获取红名单类型列表失败");
            }

            @Override
            public void onFailure(Call<List<BaseRedBlackTypeEntity>> call, Throwable t) {
                // A transport failure produces the same message as a null body.
                view.showRedTypeError("获取红名单类型列表失败");
            }
        });
    }

    /**
     * 加载固定的工作栏目列表
     */
    public void loadWorkItems() {
        // 检查网络
        if (!CommonUtils.isNetworkAvailable()) {
            // The list is built only when a network is reported; otherwise the view gets the work
            // error instead.
            view.showWorkError("请检查网络");
            return;
        }

        // Eight sections with ids 1 to 8 in display order; each has a title, a subtitle, a
        // background icon, an arrow icon and one to three news categories identified by id
        // strings.
        List<WorkItemEntity> items = new ArrayList<>();
        WorkItemEntity item = new WorkItemEntity();
        item.setId(1);
        item.setTitle("典型案例");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_dianxinganli);
        item.setArrowResource(R.mipmap.icon_arrow_dianxinganli);
        List<NewsItemEntity> newsItems = new ArrayList<>();
        NewsItemEntity newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171101000005");
        newsItem.setNewsTitle("守信典型");
        newsItems.add(newsItem);
        // A fresh object is needed before each add; reusing the previous instance would put the
        // same object in the list twice, carrying only the last id and title.
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171101000006");
        newsItem.setNewsTitle("失信典型");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        // item and newsItems are reassigned rather than cleared, because the previous section
        // still holds references to its own objects.
        item = new WorkItemEntity();
        item.setId(2);
        item.setTitle("政策法规");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_zhengchefagui);
        item.setArrowResource(R.mipmap.icon_arrow_zhengcefagui);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20151118000018");
        newsItem.setNewsTitle("国家政策法规");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20151118000019");
        newsItem.setNewsTitle("省外政策法规");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20151118000020");
        newsItem.setNewsTitle("河南政策法规");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(3);
        item.setTitle("专项治理");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_zhuanxiangzhili);
        item.setArrowResource(R.mipmap.icon_arrow_zhuanxiangzhili);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171103000022");
        newsItem.setNewsTitle("政务失信");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171103000023");
        newsItem.setNewsTitle("涉金融领域");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171103000024");
        newsItem.setNewsTitle("电子商务领域");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(4);
        item.setTitle("联合奖惩");
        // Section 4 is the only section whose subtitle differs from the shared one.
        item.setSubTitle("建立联合奖惩制度");
        item.setIconResource(R.mipmap.icon_bg_lianhejiangcheng);
        item.setArrowResource(R.mipmap.icon_arrow_lianhejiangcheng);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171023000021");
        newsItem.setNewsTitle("联合奖惩案例");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171023000023");
        newsItem.setNewsTitle("联合奖惩备忘录");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(5);
        item.setTitle("行业信用");
        item.setSubTitle("最新相关信息");
        // Section 5 reuses section 1's icon pair; sections 6, 7 and 8 likewise reuse the icons of
        // sections 2, 3 and 4.
        item.setIconResource(R.mipmap.icon_bg_dianxinganli);
        item.setArrowResource(R.mipmap.icon_arrow_dianxinganli);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20171031000004");
        newsItem.setNewsTitle("行业信用");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(6);
        item.setTitle("个人信用");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_zhengchefagui);
        item.setArrowResource(R.mipmap.icon_arrow_zhengcefagui);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20180827000003");
        newsItem.setNewsTitle("个人信用");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(7);
        item.setTitle("信用承诺");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_zhuanxiangzhili);
        item.setArrowResource(R.mipmap.icon_arrow_zhuanxiangzhili);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20170914000002");
        newsItem.setNewsTitle("主动信用承诺");
        newsItems.add(newsItem);
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20180928000008");
        newsItem.setNewsTitle("失信主体信用承诺");
        newsItems.add(newsItem);

        item.setNewsItems(newsItems);
        items.add(item);

        item = new WorkItemEntity();
        item.setId(8);
        item.setTitle("信用修复公示");
        item.setSubTitle("最新相关信息");
        item.setIconResource(R.mipmap.icon_bg_lianhejiangcheng);
        item.setArrowResource(R.mipmap.icon_arrow_lianhejiangcheng);
        newsItems = new ArrayList<>();
        newsItem = new NewsItemEntity();
        newsItem.setNewsId("20180709000005");
        newsItem.setNewsTitle("信用修复公示");
        newsItems.add(newsItem);
        item.setNewsItems(newsItems);
        items.add(item);

        // Delivered synchronously on the calling thread, unlike the two type loaders, which answer
        // from Retrofit callbacks.
        view.showWorkItems(items);
    }

    /**
     * 加载黑名单类型
     */
    @Override
    public void loadBlackTypes() {
        // 检查网络
        if (!CommonUtils.isNetworkAvailable()) {
            // Mirrors the red loader: when offline, no request is made and only the black error
            // callback fires.
            view.showBlackTypeError("请检查网络");
            return;
        }

        // Same flow as loadRedTypes, but it uses the black endpoint and the black view callbacks.
        ApiClient.createCmsService().getBlackTypes().enqueue(new Callback<List<BaseRedBlackTypeEntity>>() {

            @Override
            public void onResponse(Call<List<BaseRedBlackTypeEntity>> call, Response<List<BaseRedBlackTypeEntity>> response) {
                try {
                    final List<BaseRedBlackTypeEntity> items = response.body();
                    if (items != null) {
                        if (items.size() > 0) {
                            for (BaseRedBlackTypeEntity redType : items) {
                                // Tags each entry "black" in place before the list is passed to
                                // the view.
                                redType.setType("black");
                            }
                            view.showBlackTypes(items);
                        } else {
                            // An empty successful list is reported separately from a failed
                            // request.
                            view.showBlackTypeError("黑名单类型为空");
                        }

                        // Skips the generic failure message for both the non-empty and the empty
                        // outcome.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for a null body or for any exception caught above, including one thrown
                // by showBlackTypes.
                view.showBlackTypeError("获取黑名单类型列表失败");
            }

            @Override
            public void onFailure(Call<List<BaseRedBlackTypeEntity>> call, Throwable t) {
                // A transport failure uses the same message as a null body.
                view.showBlackTypeError("获取黑名单类型列表失败");
            }
        });
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more immediately reports completion and stops the refresh
        // indicator without appending anything.
        view.onComplete();
        view.setRefreshing(false);
    }
}
