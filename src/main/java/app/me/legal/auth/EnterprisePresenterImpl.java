/*
 * Connects an EnterpriseView to the enterprise certification backend. The constructor registers
 * the presenter with the view. The two load methods pass CertificationService callbacks straight
 * on to view methods. submitEnterpriseAuth posts the entered details with the stored login session
 * id and turns the JSON reply into either a success call or an error message. The only state kept
 * is the view reference, which every method reports through.
 */
package app.me.legal.auth;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.verify.request.CertificationService;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterprisePresenterImpl implements EnterprisePresenter {
    /**
     * Set once in the constructor; every callback below reports through it.
     */
    public final EnterpriseView view;

    public EnterprisePresenterImpl(EnterpriseView view) {
        this.view = view;

        // Registers this presenter with the view during construction, so callers need no separate
        // attach step.
        view.attachPresenter(this);
    }

    @Override
    public void loadEnterpriseAuth() {
        // Only the certification URL from the status callback is passed on; an error string goes
        // to showEnterpriseAuthFailure.
        CertificationService.getFaRenRenZheng(new CertificationService.LegalPersonStatusCallback() {
            @Override
            public void onLegalStatusError(String errorMessage) {
                view.showEnterpriseAuthFailure(errorMessage);
            }

            @Override
            public void onLegalStatusLoaded(String certificationUrl) {
                view.showEnterpriseAuthUrl(certificationUrl);
            }
        });
    }

    @Override
    public void loadEnterpriseAuthInfo() {
        CertificationService.getFaRenRenZhengInfo(new CertificationService.LegalPersonInfoCallback() {
            @Override
            public void onLegalInfoLoaded(String userName, String licenceType, String licenceNumber, String enterpriseName, String organizationCode, String listingNumber, String companySign, String faRenId, String legalPerson, String legalPersonIDCard, String managerId, String manager, String code4, String linkMobile, String brokerId, String broker, String code3, String accountManagerId, String accountManager, String csAuthentication, String customerCreditUrl) {
                // The callback supplies 21 strings, but only the first seven reach
                // showEnterpriseAuthInfo, in the same order; the rest are dropped here.
                view.showEnterpriseAuthInfo(userName, licenceType, licenceNumber, enterpriseName, organizationCode, listingNumber, companySign);
            }

            @Override
            public void onLegalInfoError(String errorMessage) {
                view.showEnterpriseInfoError(errorMessage);
            }
        });
    }

    /**
     * Uses the same message text as onFailure below; it is only reached through
     * AppExecutors.runOnMainThread when the connectivity check in submitEnterpriseAuth fails.
     */
    private void showNetworkError() {
        view.showError("请检查网络");
    }

    @Override
    public void submitEnterpriseAuth(String enterpriseName, String licenceType, String licenceNumber, String organizationCode) {
        // Connectivity is checked before any request is built, so with no network nothing is sent
        // and only the error is shown.
        if (!CommonUtils.isNetworkAvailable()) {
            AppExecutors.runOnMainThread(this::showNetworkError);
            return;
        }

        // The session id is read at submission time rather than stored in this class, so the
        // current login is used.
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();

        Call<ResponseBody> submitCall = ApiClient.createCmsService().submitLegalPersonCertification(sessionId, enterpriseName, licenceType, licenceNumber, organizationCode);
        // enqueue sends the request without blocking; onFailure covers transport errors and
        // onResponse parses whatever body came back.
        submitCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showError("请检查网络");
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and may throw IOException, which the outer
                        // catch turns into the generic failure text.
                        String temp = responseBody.string();
                        if (!TextUtils.isEmpty(temp)) {
                            try {
                                JSONObject resultObj = new JSONObject(temp);
                                // optString yields "" for a missing key, so a reply with no state
                                // counts as a failure and one with no message falls back to the
                                // generic text. For example, {"state":"success"} calls
                                // onSubmitSuccess, {"state":"fail","message":"X"} shows X, and
                                // {"state":"fail"} shows the generic text.
                                String state = resultObj.optString("state");
                                String message = resultObj.optString("message");
                                if ("success".equals(state)) {
                                    view.onSubmitSuccess();
                                } else if (TextUtils.isEmpty(message)) {
                                    view.showError("提交实名认证信息失败");
                                } else {
                                    view.showError(message);
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object lands here and shows the same
                                // generic failure text.
                                e.printStackTrace();
                                view.showError("提交实名认证信息失败");
                            }
                        } else {
                            // An empty body is treated like a failed submission.
                            view.showError("提交实名认证信息失败");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showError("提交实名认证信息失败");
                }
            }
        });
    }
}
