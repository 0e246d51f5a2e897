/*
 * Loads a paged list of personal-authentication records for the attached view, asking the SSO
 * service for pages of ten with the session id from LoginPreferences and the view's search name
 * and type. onRefreshing restarts at page 1 and onLoadMore requests whatever page pageNum holds.
 * Both share pageNum, which only a non-empty response moves forward by one. Every path ends by
 * calling view.onComplete so the view can leave its loading state, including no network, an empty
 * page, an exception while reading the body and a transport failure.
 */
package app.authentication.person;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人认证
 */

public class PersonAuthenticationPresenterImpl implements PersonAuthenticationPresenter {
    /**
     * Held for the presenter's lifetime; every response callback writes its result back to this
     * view.
     */
    public final PersonAuthenticationView view;
    /**
     * Paging cursor shared by both load paths: pageNum is the page number sent with the next
     * request, and pageSize is set to 10 before each request.
     */
    public int pageNum, pageSize;

    /**
     * Registers itself with the view during construction, so the view can call onRefreshing and
     * onLoadMore as soon as this object exists.
     */
    public PersonAuthenticationPresenterImpl(PersonAuthenticationView view) {
        this.view = view;
        view.attachPresenter(PersonAuthenticationPresenterImpl.this);
    }

    @Override
    public void onLoadMore() {
        // Offline, no request is sent, but onComplete is still called so the view stops its
        // loading indicator.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast("请检查网络");
            view.onComplete();
            return;
        }
        // An empty search name is sent as "5"; an empty type is sent as an empty string.
        String name =  view.getSearchName();
        if (TextUtils.isEmpty(name)) {
            name =  "5";
        }
        String type =  view.getSearchType();
        if (TextUtils.isEmpty(type)) {
            type =  "";
        }
        // pageNum is not reset here, so this asks for the page after the last one that returned
        // data; before any refresh it is still Java's default 0.
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getPersonAuthenticationList("http://203.0.113.10:8080/subjectCenter/sys/cmsuser/list",
                sessionId,String.valueOf(pageSize),String.valueOf(pageNum),type,name).enqueue(new Callback<PersonAuthenticationEntity>() {
            /**
             * Invoked for a received HTTP response.
             * <p>
             * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
             * Call {@link Response#isSuccessful()} to determine if the response indicates success.
             *
             * @param call
             * @param response
             */
            @Override
            public void onResponse(Call<PersonAuthenticationEntity> call, Response<PersonAuthenticationEntity> response) {
                // Any exception while reading the body is swallowed and falls through to the same
                // handling as an empty page.
                try {
                    PersonAuthenticationEntity body = response.body();
                    if (body != null) {
                        List<PersonAuthenticationEntity.DataBean> list = body.getData();
                        // Only a non-empty page advances pageNum: with pageNum 2 and ten rows
                        // returned, the rows go to showList and the next load asks for page 3; an
                        // empty page leaves pageNum at 2, so a later call asks for page 2 again.
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            view.showList(list);
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached for a null body, a null or empty list, or an exception while reading;
                // the view is completed on the main thread through AppExecutors.
                AppExecutors.runOnMainThread(() -> finishLoadMoreEmpty());

            }

            /**
             * Invoked when a network exception occurred talking to the server or when an unexpected exception
             * occurred creating the request or processing the response.
             *
             * @param call
             * @param t
             */
            @Override
            public void onFailure(Call<PersonAuthenticationEntity> call, Throwable t) {
                // A transport failure is only logged, with no message for the user, and the view
                // is then completed on the main thread.
                LogUtils.logTrace("获取个人认证列表失败：" + t.toString());
                AppExecutors.runOnMainThread(() -> finishLoadMore());
            }

            // finishLoadMoreEmpty and finishLoadMore make the same two view calls; only the case
            // that reaches them differs, empty page versus failure.
            private void finishLoadMoreEmpty() {
                view.onComplete();
                view.setRefreshing(true);

            }

            private void finishLoadMore() {
                view.onComplete();
                view.setRefreshing(true);

            }
        });
    }

    @Override
    public void onRefreshing() {
        // Offline refresh clears the shown list; the catch calls onComplete again so the view is
        // completed even if clearList throws.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showToast("请检查网络");
            try {
                view.clearList();
                view.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                view.onComplete();
            }
            return;
        }
        String name =  view.getSearchName();
        if (TextUtils.isEmpty(name)) {
            name =  "5";
        }
        String type =  view.getSearchType();
        if (TextUtils.isEmpty(type)) {
            type =  "";
        }
        // Refresh always requests page 1, so the first successful refresh leaves pageNum at 2 for
        // the next onLoadMore.
        pageNum = 1;
        pageSize = 10;
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        ApiClient.createSsoService().getPersonAuthenticationList("http://203.0.113.10:8080/subjectCenter/sys/cmsuser/list",
                sessionId,String.valueOf(pageSize),String.valueOf(pageNum),type,name).enqueue(new Callback<PersonAuthenticationEntity>() {
            @Override
            public void onResponse(Call<PersonAuthenticationEntity> call, Response<PersonAuthenticationEntity> response) {
                try {
                    PersonAuthenticationEntity body = response.body();
                    if (body != null) {
                        List<PersonAuthenticationEntity.DataBean> list = body.getData();
                        // A non-empty first page goes to appendList followed by notifyDataChanged,
                        // and pageNum then moves past page 1.
                        if (list != null && list.size() > 0) {
                            pageNum++;
                            view.appendList(list);
                            view.notifyDataChanged();
                            view.onComplete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unreadable first page clears the list, so rows from an earlier
                // search are not left on screen.
                AppExecutors.runOnMainThread(() -> refreshEmpty());
            }

            @Override
            public void onFailure(Call<PersonAuthenticationEntity> call, Throwable t) {
                LogUtils.logTrace("获取个人认证列表失败：" + t.toString());
                // A failed refresh also clears the list; retryRefresh and refreshEmpty run the
                // same steps.
                AppExecutors.runOnMainThread(() -> retryRefresh());
            }

            private void retryRefresh() {
                try {
                    view.clearList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }
            }

            private void refreshEmpty() {
                try {
                    view.clearList();
                    view.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onComplete();
                }

            }
        });
    }
}
