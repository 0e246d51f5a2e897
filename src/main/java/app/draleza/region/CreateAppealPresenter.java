/*
 * Drives an appeal-creation screen's region pickers, image upload and appeal submission, and
 * reports outcomes back through the RegionView it attaches itself to when constructed. The
 * province list, city list and submission go out as queued Retrofit calls, and their failures are
 * posted to the main thread as messages on the view. Images are handed to an ImageUploadTask on a
 * background executor, which later notifies the view through UploadResultNotifier. Detail lookups
 * go through the CreditQuery model rather than the API client.
 */
package app.draleza.region;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.executor.AppExecutors;
import app.mvp.base.ResultCallback;
import app.preferences.LoginPreferences;
import app.query.CreditQuery;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.CityCountyEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceCityCountyEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAppealPresenter implements Presenter {

    public final RegionView view;
    public final CreditQuery model;

    public CreateAppealPresenter(RegionView view) {
        this.view = view;
        // The view is told about this presenter here, during construction, and the CreditQuery
        // model is created only after that call returns.
        view.attachPresenter(this);
        model = new CreditQuery();
    }

    // Gives the upload task access to the view
    public static RegionView viewOf(CreateAppealPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadCities(String provinceCode) {
        // The checks run in order: no network takes precedence over an empty province code, and
        // neither case issues a request.
        if(!CommonUtils.isNetworkAvailable()){
            AppExecutors.runOnMainThread(this::showCityNetworkError);
            return;
        }

        if(TextUtils.isEmpty(provinceCode)) {
            AppExecutors.runOnMainThread(this::showSelectProvinceHint);
            return;
        }

        // Cities are requested by the selected province's code, and nothing reaches the view until
        // the queued call calls back.
        Call<CityCountyEntity> countyEntityCall = ApiClient.createCmsService().getCityList("", provinceCode);
        countyEntityCall.enqueue(new Callback<CityCountyEntity>() {
            @Override
            public void onFailure(Call<CityCountyEntity> call, Throwable t) {
                AppExecutors.runOnMainThread(this::showNetworkError);
            }

            private void showNetworkError() {
                view.showMessage("请检查网络后重试");
            }

            @Override
            public void onResponse(Call<CityCountyEntity> call, Response<CityCountyEntity> response) {
                try{
                    CityCountyEntity countyEntity = response.body();
                    // Success requires a non-null body with a non-empty data list. A null body, a
                    // null or empty list, or any exception (including one thrown by the view)
                    // falls through to the generic load-cities error below.
                    if(countyEntity != null){
                        List<ProvinceCityCountyEntity> data = countyEntity.getData();
                        if(data != null && data.size() > 0){
                            view.showCities(data);
                            return;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                AppExecutors.runOnMainThread(this::showLoadCitiesError);
            }

            private void showLoadCitiesError() {
                view.showMessage("获取市列表失败，请重试");
            }

        });
    }

    private void showCityNetworkError() {
        view.showMessage("请检查网络后重试");
    }

    private void showSelectProvinceHint() {
        view.showMessage("请先选择省");
    }

    @Override
    public void loadProvinces() {
        // Without network the method stops before building a request, so the view gets only the
        // network message.
        if(!CommonUtils.isNetworkAvailable()){
            AppExecutors.runOnMainThread(this::showProvinceNetworkError);
            return;
        }

        Call<ProvinceEntity> call = ApiClient.createCmsService().getProvince("");
        call.enqueue(new Callback<ProvinceEntity>() {
            @Override
            public void onFailure(Call<ProvinceEntity> call, Throwable t) {
                AppExecutors.runOnMainThread(this::showNetworkError);
            }

            @Override
            public void onResponse(Call<ProvinceEntity> call, Response<ProvinceEntity> response) {
                try{
                    ProvinceEntity provinceEntity = response.body();
                    // Success needs both a body and its data entity. Any other case, or an
                    // exception while reading them, ends in the load-provinces error message.
                    if(provinceEntity != null){
                        ProvinceCityCountyEntity data = provinceEntity.getData();
                        if(data != null){
                            view.showProvince(data);
                            return;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                AppExecutors.runOnMainThread(this::showLoadProvincesError);
            }

            private void showNetworkError() {
                view.showMessage("请检查网络后重试");
            }

            private void showLoadProvincesError() {
                view.showMessage("获取省列表失败，请重试");
            }

        });
    }

    private void showProvinceNetworkError() {
        view.showMessage("请检查网络后重试");
    }

    @Override
    public void uploadImages(int requestId, List<String> images) {
        // This message is shown directly on the calling thread rather than posted to the main
        // thread as in the other entry points.
        if(!CommonUtils.isNetworkAvailable()){
            view.showMessage("请检查网络");
            return;
        }
        if(images != null && images.size() > 0){
            // The session id is read once here, so each file in the batch is uploaded under the
            // same login.
            final String sessionId = LoginPreferences.getInstance().getLoginSessionId();
            // A one-element array serves as a mutable holder: the task appends uploaded URLs into
            // slot 0, and the notifier later reads that same slot. It stays null if no file
            // uploads.
            final String[] uploadedUrls = new String[1];
            // The requestId is carried through to onImagesUploaded so the view can tell which
            // upload request finished.
            AppExecutors.runOnBackground(new ImageUploadTask(this, images, sessionId, uploadedUrls, requestId));

        } else {
            // A null list and an empty list both end here.
            view.showMessage("请先选择文件");
        }
    }

    @Override
    public void submitAppeal(String bizNo, String microcode, String regionCode, String companyName, String adminNo,
                             String regionText, String appealPerson, String identificationNo, String appealPlace,
                             String applyReason, String appealEvidence,
                             String orgName, String submitPerson, String status) {
        if(!CommonUtils.isNetworkAvailable()){
            AppExecutors.runOnMainThread(this::showCheckNetworkError);
            return;
        }

        // The session id is sent first, ahead of the appeal fields, which are passed through in
        // the same order as this method's parameters.
        String sessionId = LoginPreferences.getInstance().getLoginSessionId();
        Call<ResponseBody> call = ApiClient.createService(60).submitObjection(sessionId,
                bizNo, microcode, regionCode,
                companyName, adminNo,
                regionText, appealPerson, identificationNo,
                appealPlace, applyReason, appealEvidence,
                orgName, submitPerson, status);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppExecutors.runOnMainThread(this::showNetworkError);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if(body != null){
                        // body.string() reads the whole response. The text must be a JSON object,
                        // or the JSONException sends control to the generic submit error.
                        String result = body.string();
                        JSONObject resultObj = new JSONObject(result);
                        String code = resultObj.optString("code");
                        // Code "1" means accepted, and the data field is passed on as the new
                        // appeal's id: {"code":"1","data":"42"} yields onSubmitSuccess("42"). Code
                        // "0" shows the server's msg text. Any other code, a missing code
                        // (optString gives an empty string) or a null body falls through to the
                        // generic error.
                        if("1".equals(code)){
                            String objId = resultObj.optString("data");
                            view.onSubmitSuccess(objId);
                            return;
                        } else if("0".equals(code)){
                            String msg = resultObj.optString("msg");
                            // The msg value is captured in the lambda so it can be shown later on
                            // the main thread.
                            AppExecutors.runOnMainThread(() -> showServerMessage(msg));
                            return;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppExecutors.runOnMainThread(this::showSubmitError);
            }

            private void showNetworkError() {
                view.showMessage("请检查网络");
            }

            private void showServerMessage(String msg) {
                view.showMessage(msg);
            }

            private void showSubmitError() {
                view.showMessage("提价申诉失败，请重试");
            }

        });
    }

    private void showCheckNetworkError() {
        view.showMessage("请检查网络");
    }

    @Override
    public void queryDetail(String id, String bizNo, String no) {
        // There is no network check here. The model receives the callback first and then the three
        // lookup keys, and its result goes straight to showDetail or showError.
        model.queryObjection(new ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject detail, String msg) {
                view.showDetail(detail);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        }, id, bizNo, no);
    }
}
