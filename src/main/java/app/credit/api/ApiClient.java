/*
 * Builds and caches the Retrofit clients that CreditApi services run on: one each for CMS, SSO and
 * JSON calls with 30-second timeouts, and one whose timeout the caller picks. Every client's
 * OkHttp chain places a login-expiry check outside HOST_MAPPER. A request first has its fixed-host
 * URL rewritten by mapUrl, and the check then runs unmapUrl on the final request URL before
 * comparing it with known login pages. On a match it posts to the main thread a reset of the
 * stored session and login info, a toast and the start of the login screen. The JSON client also
 * reads each body to toast a failure message, then rebuilds the body so Retrofit can still convert
 * it.
 */
package app.credit.api;

import android.text.TextUtils;

import app.executor.AppExecutors;
import app.login.LoginHelper;
import app.preferences.LoginPreferences;
import app.util.GsonHelper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quataren.xinyong.hnxy.app.login.LoginActivity;
import com.quataren.xinyong.hnxy.app.login.entity.LoginInfoEntity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.BaseCommonResponseEntity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static state; the Retrofit fields start null and are filled by their getters on first
 * use.
 */
public class ApiClient {
    /** The one server setting: system property credit.server = "host:port" standing for the fixed hosts (unset: the fixed hosts). */
    public static final String SERVER_PROPERTY = "credit.server";
    /**
     * Application interceptor that swaps the request URL for mapUrl's result and proceeds. Each
     * client adds it after the login check, so it runs inside that check and the check sees the
     * mapped URL.
     */
    public static final Interceptor HOST_MAPPER = chain -> chain.proceed(chain.request().newBuilder().url(mapUrl(chain.request().url().toString())).build());
    /**
     * Client built by getRetrofit, replaced whenever that method rebuilds.
     */
    public static volatile Retrofit dynamicRetrofit;
    /**
     * Timeout in seconds that dynamicRetrofit was last built with; it is 0 before the first
     * getRetrofit call, and stays 0 afterwards if the first build used 0.
     */
    public static int timeout;
    /**
     * Each of these three is built once by its getter and returned on later calls.
     */
    public static volatile Retrofit jsonRetrofit;
    public static volatile Retrofit cmsRetrofit;
    public static volatile Retrofit ssoRetrofit;

    /** Maps a URL on a fixed host (203.0.113.10[:8080|:80], 203.0.113.11:8081, 203.0.113.1:8080) to the server setting. */
    public static String mapUrl(String url) {
        // Read on every call, and HOST_MAPPER calls this per request, so a changed property
        // applies to the next request without rebuilding any client.
        String server = System.getProperty(SERVER_PROPERTY, "");
        return url == null || server.isEmpty() ? url : url.replaceAll("(https?://)203\\.0\\.113\\.(10(:8080|:80)?|11:8081|1:8080)(?=[/?#]|$)", "$1" + server);
    }

    /** The reverse of mapUrl, so that the login pages reached on the mapped host compare equal to the fixed ones. */
    public static String unmapUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        return server.isEmpty() ? url : url.replace("://" + server + "/", "://203.0.113.10:8080/");
    }

    /**
     * Each create call asks Retrofit for a CreditApi proxy over the matching cached client,
     * building that client on the first call.
     */
    public static CreditApi createJsonService() {
        return getJsonRetrofit().create(CreditApi.class);
    }

    public static CreditApi createCmsService() {
        return getCmsRetrofit().create(CreditApi.class);
    }

    public static CreditApi createSsoService() {
        return getSsoRetrofit().create(CreditApi.class);
    }

    /**
     * Goes through the synchronized getRetrofit, so the timeout rule there decides whether the
     * client is reused or rebuilt.
     */
    public static CreditApi createService(int timeout) {
        return getRetrofit(timeout).create(CreditApi.class);
    }

    public static Retrofit getCmsRetrofit() {
        // Built on the first call only; later calls return the stored client.
        if (cmsRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Proceeds with an unchanged copy of the request, so HOST_MAPPER and any
                        // followed redirects have already happened when the response returns.
                        Request request = chain.request().newBuilder()
                                .build();
                        Response response = chain.proceed(request);
                        try {
                            // The request behind the final response is checked rather than the one
                            // sent, so a call that ends up on a login page after redirects is
                            // caught.
                            Request request1 = response.request();
                            if (null != request1) {
                                HttpUrl httpUrl = request1.url();
                                if (null != httpUrl) {
                                    // Unmapped first because HOST_MAPPER ran inside this
                                    // interceptor; without this step no URL would equal the
                                    // fixed-host strings below while credit.server is set.
                                    String url = unmapUrl(httpUrl.toString());
                                    // Ending on one of these login pages is treated as an expired
                                    // session; the forms without a port cover the host reached on
                                    // its default port.
                                    if ("http://203.0.113.10:8080/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10:8080/creditdatas/syslogin".equals(url) || "http://203.0.113.10/creditdatas/syslogin".equals(url)) {
                                        // Posted through AppExecutors.runOnMainThread, so the
                                        // toast and the start of the login screen do not run on
                                        // the network call's thread.
                                        AppExecutors.runOnMainThread(() -> {
                                            // Clears the stored session id and auto-login flag,
                                            // then blanks success, type and cookie in the saved
                                            // login info, so nothing from the expired session is
                                            // reused once the login screen opens.
                                            LoginPreferences.getInstance().setLoginSessionId("");
                                            LoginPreferences.getInstance().setAutoLoginSuccess(false);
                                            LoginInfoEntity entity = LoginHelper.getLoginInfo();
                                            if (null != entity) {
                                                entity.setSuccess("");
                                                entity.setLoginType("");
                                                entity.setCookie("");
                                                LoginHelper.saveLoginInfo(entity);
                                            }
                                            BaseApplication.showToast("登录过期，请重新登录");
                                            LoginActivity.start(BaseApplication.getContext());
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failing check is only logged; the response is still returned, so
                            // the call itself does not fail here.
                            e.printStackTrace();
                        }
                        return response;
                    });
            // HOST_MAPPER is added after the check, placing it inside, with 30-second connect,
            // read and write timeouts.
            OkHttpClient okHttpClient = builder.addInterceptor(HOST_MAPPER).connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // The base URL names the first fixed host, which HOST_MAPPER rewrites when
            // credit.server is set. Gson converts bodies, and the RxJava2 adapter lets CreditApi
            // methods return Rx types such as those CreditQuery subscribes to.
            cmsRetrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(AppExecutors::runOnMainThread) // callbacks on the main thread, as Retrofit gives them on a device
                    .build();
        }
        return cmsRetrofit;
    }

    public static Retrofit getSsoRetrofit() {
        // Built the same way as getCmsRetrofit except for the login URLs checked.
        if (ssoRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request().newBuilder()
                                .build();
                        Response response = chain.proceed(request);
                        try {
                            Request request1 = response.request();
                            if (null != request1) {
                                HttpUrl httpUrl = request1.url();
                                if (null != httpUrl) {
                                    String url = unmapUrl(httpUrl.toString());
                                    // Only the SSO login pages for the subjectCenter service count
                                    // here; the CMS login pages do not trigger a reset on this
                                    // client.
                                    if ("http://203.0.113.10:8080/rj-sso/login?service=http://203.0.113.10:8080/subjectCenter/cas".equals(url) || "http://203.0.113.11:8081/rj-sso/login?service=http://203.0.113.10:8080/subjectCenter/cas".equals(url)) {
                                        AppExecutors.runOnMainThread(() -> {
                                            LoginPreferences.getInstance().setLoginSessionId("");
                                            LoginPreferences.getInstance().setAutoLoginSuccess(false);
                                            LoginInfoEntity entity = LoginHelper.getLoginInfo();
                                            if (null != entity) {
                                                entity.setSuccess("");
                                                entity.setLoginType("");
                                                entity.setCookie("");
                                                LoginHelper.saveLoginInfo(entity);
                                            }
                                            BaseApplication.showToast("登录过期，请重新登录");
                                            LoginActivity.start(BaseApplication.getContext());
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return response;
                    });
            OkHttpClient okHttpClient = builder.addInterceptor(HOST_MAPPER).connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            ssoRetrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(AppExecutors::runOnMainThread)
                    .build();
        }
        return ssoRetrofit;
    }

    public static Retrofit getJsonRetrofit() {
        // Same login check as getCmsRetrofit, plus a pass over each response body.
        if (jsonRetrofit == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder()
                                    .build();
                            Response response = chain.proceed(request);
                            try {
                                Request request1 = response.request();
                                if (null != request1) {
                                    HttpUrl httpUrl = request1.url();
                                    if (null != httpUrl) {
                                        String url = unmapUrl(httpUrl.toString());
                                        if ("http://203.0.113.10:8080/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10:8080/creditdatas/syslogin".equals(url) || "http://203.0.113.10/creditdatas/syslogin".equals(url)) {
                                            AppExecutors.runOnMainThread(() -> {
                                                LoginPreferences.getInstance().setLoginSessionId("");
                                                LoginPreferences.getInstance().setAutoLoginSuccess(false);
                                                LoginInfoEntity entity = LoginHelper.getLoginInfo();
                                                if (null != entity) {
                                                    entity.setSuccess("");
                                                    entity.setLoginType("");
                                                    entity.setCookie("");
                                                    LoginHelper.saveLoginInfo(entity);
                                                }
                                                BaseApplication.showToast("登录过期，请重新登录");
                                                LoginActivity.start(BaseApplication.getContext());
                                            });
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //处理success为false的情况，提示返回的info，并重新包装响应体
                            ResponseBody body = response.body();
                            if (null != body) {
                                try {
                                    MediaType mediaType = body.contentType();
                                    // string() reads the whole body, and the original cannot be
                                    // read again. The response is therefore rebuilt below from
                                    // this text with the same content type; without that,
                                    // Retrofit's converter would receive an exhausted body.
                                    String string = body.string();
                                    if (!TextUtils.isEmpty(string)) {
                                        try {
                                            // Only the common success and info fields are read; a
                                            // body that is not valid JSON throws
                                            // JsonSyntaxException, which is logged, and the
                                            // response still goes on.
                                            BaseCommonResponseEntity responseEntity = GsonHelper.getGson().fromJson(string, BaseCommonResponseEntity.class);
                                            // A toast appears only when getSuccess() equals the
                                            // string "false" and info is non-empty; the response
                                            // is passed on either way, so the caller still
                                            // receives it.
                                            if ("false".equals(responseEntity.getSuccess()) && !TextUtils.isEmpty(responseEntity.getInfo())) {
                                                AppExecutors.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BaseApplication.showToast(responseEntity.getInfo());
                                                    }
                                                });
                                            }
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Also rebuilt when the text is empty, so every body that
                                    // reaches this point is replaced.
                                    return response.newBuilder()
                                            .body(ResponseBody.create(mediaType, string))
                                            .build();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A read failure is rethrown, so the call fails instead of
                                    // passing on a half-read body.
                                    throw e;
                                }
                            }

                            // Reached only for a response without a body.
                            return response;
                        }
                    });
            OkHttpClient okHttpClient = builder.addInterceptor(HOST_MAPPER).connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            jsonRetrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(AppExecutors::runOnMainThread)
                    .build();
        }
        return jsonRetrofit;
    }

    /**
     * Synchronized, so concurrent callers build one after another and the timeout field always
     * matches the client being built.
     */
    public static synchronized Retrofit getRetrofit(int timeout) {
        // 已有实例且超时未变（或此前超时为0）时复用
        if (dynamicRetrofit == null || (ApiClient.timeout != 0 && ApiClient.timeout != timeout)) {
            // Reached when there is no client yet or the stored nonzero timeout differs. Example:
            // calls with 60, 60, 20 build, reuse, then rebuild with 20; calls with 0 then 20 build
            // once with 0 and keep that client, with the field staying 0.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Stored before building so the next call compares against this value.
            ApiClient.timeout = timeout;
            // Same login-expiry check as the CMS client.
            builder.addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .build();
                Response response = chain.proceed(request);
                try {
                    Request request1 = response.request();
                    if (null != request1) {
                        HttpUrl httpUrl = request1.url();
                        if (null != httpUrl) {
                            String url = unmapUrl(httpUrl.toString());
                            if ("http://203.0.113.10:8080/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10/CMSInterface/cmsuser/login".equals(url) || "http://203.0.113.10:8080/creditdatas/syslogin".equals(url) || "http://203.0.113.10/creditdatas/syslogin".equals(url)) {
                                AppExecutors.runOnMainThread(() -> {
                                    LoginPreferences.getInstance().setLoginSessionId("");
                                    LoginPreferences.getInstance().setAutoLoginSuccess(false);
                                    LoginInfoEntity entity = LoginHelper.getLoginInfo();
                                    if (null != entity) {
                                        entity.setSuccess("");
                                        entity.setLoginType("");
                                        entity.setCookie("");
                                        LoginHelper.saveLoginInfo(entity);
                                    }
                                    BaseApplication.showToast("登录过期，请重新登录");
                                    LoginActivity.start(BaseApplication.getContext());
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            });
            // The caller's timeout is used for connect, read and write alike; in OkHttp, 0 means
            // no timeout.
            OkHttpClient okHttpClient = builder.addInterceptor(HOST_MAPPER).connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // Replaces any earlier client; services already created from the old one keep using
            // it.
            dynamicRetrofit = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:8080/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .callbackExecutor(AppExecutors::runOnMainThread)
                    .build();
        }
        return dynamicRetrofit;
    }
}
