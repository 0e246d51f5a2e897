/*
 * Handles the legal-person authentication flows and reports each outcome to the view. Status and
 * info loads go to CertificationService with callbacks that forward straight to the view.
 * Submission sends every form field in one asynchronous Retrofit call. Image upload hands the four
 * paths to an ImageUploadTask on a background executor, whose finish task later reaches the view
 * through getView. Submission and upload check connectivity first.
 */
package app.legal.authentication;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.executor.AppExecutors;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.verify.request.CertificationService;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("WeakerAccess")
public class LegalAuthPresenterImpl implements LegalAuthPresenter {
    public final LegalAuthView view;

    public LegalAuthPresenterImpl(LegalAuthView mView) {
        view = mView;

        view.attachPresenter(this);
    }

    /**
     * Static accessor that lets UploadFinishedTask reach the view while holding only the
     * presenter.
     */
    public static LegalAuthView getView(LegalAuthPresenterImpl presenter) {
        return presenter.view;
    }

    /**
     * A lost network during upload is reported through the upload-error method, not the submit
     * one.
     */
    private void showNetworkError() {
        view.onImageUploadError("请检查网络");
    }

    @Override
    public void loadLegalPerson() {
        // Results arrive only through the callback; this method returns before the status is
        // known.
        CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
            @Override
            public void onLegalStatusError(String info) {
                view.onAuthStatusError(info);
            }

            @Override
            public void onLegalStatusLoaded(String status) {
                view.onAuthStatusLoaded(status);
            }
        });
    }

    @Override
    public void loadLegalPersonInfo() {
        CertificationService.getFaRenRenZhengInfo(new CertificationService.LegalPersonInfoCallback() {
            @Override
            public void onLegalInfoLoaded(String username, String telephone, String qymc, String tyshxydm,
                                          String frName, String frCard, String xybsm, String cdate, String mdate,
                                          String zzjgdm, String gszch, String swdjh, String email, String id,
                                          String qylxType, String qylxTypeName, String status, String statusName,
                                          String yyzhPath, String frCardPath1, String frCardPath2) {
                view.onAuthInfoLoaded(username, telephone, qymc, tyshxydm, frName, frCard, xybsm, cdate, mdate,
                        zzjgdm, gszch, swdjh, email, id, qylxType, qylxTypeName, status, statusName, yyzhPath,
                        frCardPath1, frCardPath2);
            }

            @Override
            public void onLegalInfoError(String info) {
                view.onAuthInfoError(info);
            }
        });
    }

    @Override
    public void submitLegalAuth(String id, String xybsm, String subtype, String username, String status, String message,
                                String qymc, String qylxTypeName, String qylxType, String tyshxydm, String zzjgdm,
                                String gszch, String swdjh, String frName, String frCard, String telephone, String email,
                                String yyzhPath, String frCardPath1, String frCardPath2) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.onAuthSubmitError("请检查网络");

            return;
        }

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        // The session id comes first, and the form fields follow in the exact order the service
        // method declares them.
        Call<ResponseBody> call = ApiClient.createCmsService()
                .submitLegalAuthentication(sessionId, id, xybsm, subtype, username, status, message, qymc,
                        qylxTypeName, qylxType, tyshxydm, zzjgdm, gszch, swdjh, frName, frCard, telephone, email,
                        yyzhPath, frCardPath1, frCardPath2);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Any transport failure is shown as the network message, whatever the throwable
                // is.
                view.onAuthSubmitError("请检查网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();

                    if (body != null) {
                        String result = body.string();

                        // Once a non-empty body parses, exactly one outcome is reported and the
                        // method returns. The "操作失败" fallback below is reached only for a null or
                        // empty body or a read or parse error.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject resultJSON = new JSONObject(result);

                            String success = resultJSON.optString("success");
                            String info = resultJSON.optString("info");

                            // optString turns a JSON boolean true into "true". A missing key gives
                            // "", which counts as failure and is reported with the server's info,
                            // possibly empty.
                            if ("true".equals(success)) {
                                view.onAuthSubmitSuccess();
                            } else {
                                view.onAuthSubmitError(info);
                            }

                            return;
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                view.onAuthSubmitError("操作失败");
            }
        });
    }

    @Override
    public void uploadImages(final String recordId, final String path0, final String path1, final String path2, final String path3) {
        if (!CommonUtils.isNetworkAvailable()) {
            // The error is posted to the main thread, the same thread that UploadFinishedTask uses
            // to deliver results.
            AppExecutors.runOnMainThread(this::showNetworkError);

            return;
        }

        LogUtils.logMessage("path0: " + path0 + ", path1: " + path1 + ", path2: " + path2 + ", path3: " + path3);

        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        // Each slot starts null and is set by ImageUploadTask only when its upload returns a
        // non-empty fileUrl.
        String[] url0 = {null};
        String[] url1 = {null};
        String[] url2 = {null};
        String[] url3 = {null};

        AppExecutors.runOnBackground(new ImageUploadTask(this, path0, sessionId, url0, path1, url1, path2, url2, path3, url3, recordId));
    }
}
