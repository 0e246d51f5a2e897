/*
 * Runs the request edit screen's server calls and routes each result to a matching view method.
 * Every method checks connectivity, takes the login session id, and calls one SSO service endpoint
 * through RxJava. The request runs on the io scheduler and the result arrives on the main thread.
 * The class holds no state besides the view, so the methods are independent and can run in any
 * order. Lists arriving as null become empty lists, while a null detail or response counts as a
 * failure. Update and SMS replies are judged by a "success" string, record lookups pass the raw
 * body text through, and uploads build multipart parts and read "fileUrl" from a JSON reply.
 */
package app.qualavio.request.edit;

import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioDirectoryEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.quataren.xinyong.hnxy.base.BaseCommonResponseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class QualaVioEditPresenterImpl implements QualaVioEditPresenter {
    /**
     * The only field, so each call carries all its input in its parameters.
     */
    private final QualaVioEditView view;

    public QualaVioEditPresenterImpl(QualaVioEditView view) {
        this.view = view;
        // Registers this presenter with the view as soon as it is built, before any load is
        // requested.
        view.attachPresenter(this);
    }

    @Override
    public void loadUnitList() {
        // With no connectivity the view gets a message and no request is made.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showUnitListError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().getAllUnits("http://203.0.113.10:8080/subjectCenter/sys/qualavio/allunit",loginSessionId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QualaVioUnitEntity>>() {
                        @Override
                        public void accept(List<QualaVioUnitEntity> list) throws Exception {
                            // A null unit list becomes an empty one, so showUnitList never
                            // receives null.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            view.showUnitList(list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                           view.showUnitListError("获取单位列表失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showUnitListError("获取单位列表失败");
        }
    }

    @Override
    public void loadRecordDetail(String pkId) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showDetailError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().getQualaVioDetail("http://203.0.113.10:8080/subjectCenter/sys/qualavio/edit",loginSessionId,pkId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<QualaVioRequestEntity.DataBean>() {
                        @Override
                        public void accept(QualaVioRequestEntity.DataBean dataBean) throws Exception {
                            // Unlike the list loads, a null detail is treated as a failure rather
                            // than shown as empty.
                            if (dataBean == null) {
                                view.showDetailError("获取详情失败");
                                return;
                            }
                            view.showDetail(dataBean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showDetailError("获取详情失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showDetailError("获取详情失败");
        }
    }

    @Override
    public void loadDirectories(String pkId) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showDirectoryError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            // The directory list is fetched for the given pkId and follows the same null-to-empty
            // rule as the unit list.
            ApiClient.createSsoService().getDirectoryList("http://203.0.113.10:8080/subjectCenter/sys/creditsourceunittable/xzcf",loginSessionId,pkId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<QualaVioDirectoryEntity>>() {
                        @Override
                        public void accept(List<QualaVioDirectoryEntity> entities) throws Exception {
                            if (entities == null) {
                                entities = new ArrayList<>();
                            }
                            view.showDirectoryList(entities);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showDirectoryError("获取目录列表失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showDirectoryError("获取目录列表失败");
        }
    }

    @Override
    public void updateRecord(String pkId, String type, String orgName, String orgCode, String orgType, String userName, String userPhone, String idCard, String accountCode,
                             String domain, String accountNumber, String email, String reason, String remark, String file, String status) {
        // The sixteen fields go positionally to updateQualaVio in this order. Reordering the
        // parameters here changes which field the server receives for each value.
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService()
                    .updateQualaVio("http://203.0.113.10:8080/subjectCenter/sys/qualavio/update",loginSessionId,pkId,
                            type,orgName,orgCode,orgType,userName,userPhone,idCard,accountCode,
                            domain,accountNumber,email,reason,remark,file,status)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseCommonResponseEntity>() {
                        @Override
                        public void accept(BaseCommonResponseEntity commonResponseEntity) throws Exception {
                            // A null response gets a fixed message because there is no info text
                            // to show.
                            if (commonResponseEntity == null) {
                                view.showError("提交失败");
                                return;
                            }
                            // Success is read as the string "true". Either way the server's info
                            // text is what the view shows.
                            if ("true".equals(commonResponseEntity.getSuccess())) {
                                view.showUpdateSuccess(commonResponseEntity.getInfo());
                            } else {
                                view.showError(commonResponseEntity.getInfo());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("提交失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("提交失败");
        }
    }

    @Override
    public void sendSmsCode() {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().sendSmsCode("http://203.0.113.10:8080/subjectCenter/sys/sms/sendcode",loginSessionId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseCommonResponseEntity>() {
                        @Override
                        public void accept(BaseCommonResponseEntity commonResponseEntity) throws Exception {
                            if (commonResponseEntity == null) {
                                view.showError("验证码发送失败");
                                return;
                            }
                            if ("true".equals(commonResponseEntity.getSuccess())) {
                                view.onSmsSent(commonResponseEntity.getInfo());
                            } else {
                                view.showError(commonResponseEntity.getInfo());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("验证码发送失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("验证码发送失败");
        }
    }

    @Override
    public void loadRecord(String s, String id, String type) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        try {
            ApiClient.createSsoService().getRecordDetail("http://203.0.113.10:8080/subjectCenter/sys/qualavio/selectrecordone",loginSessionId,s,id,type)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            if (responseBody == null) {
                                view.showError("记录详情获取失败");
                                return;
                            }
                            // string() reads the whole body. An IOException thrown here inside
                            // accept is passed by RxJava to the error consumer below.
                            String string = responseBody.string();
                            if (TextUtils.isEmpty(string)) {
                                view.showError("记录详情获取失败");
                                return;
                            }
                            // The body goes to the view as raw text; no parsing happens in this
                            // presenter.
                            view.showRecordDetail(string);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("记录详情获取失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("记录详情获取失败");
        }
    }

    @Override
    public void uploadFiles(List<String> mLicensePaths) {
        if (!CommonUtils.isNetworkAvailable()) {
            view.showError("请检查网络");
            return;
        }
        // At least one path is needed; a null or empty list stops before any request is built.
        if (mLicensePaths == null || mLicensePaths.size() <= 0) {
            view.showError("请先选择文件");
            return;
        }
        String loginSessionId = LoginPreferences.getInstance().getLoginSessionId();
        List<MultipartBody.Part> mFileParts = new ArrayList<>();
        // The loop index names each part, so empty paths are skipped but still use up an index.
        // For paths ["a", "", "b"], the parts are named file0 and file2.
        for (int i = 0; i < mLicensePaths.size(); i++) {
            String path = mLicensePaths.get(i);
            if (!TextUtils.isEmpty(path)){
                File file = new File(path);
                // Every file is sent as application/octet-stream whatever its extension, with its
                // last path segment as the file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file" + i, file.getName(), requestFile);
                mFileParts.add(filePart);
            }
        }
        // If every path was empty, the parts list is empty and the upload call still goes out.
        try {
            // This call takes the session id before the URL, unlike the other service calls here.
            ApiClient.createSsoService()
                    .uploadFiles(loginSessionId,"http://203.0.113.10:8080/subjectCenter/upload",mFileParts)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String fileUrl) throws Exception {
                            if (TextUtils.isEmpty(fileUrl)) {
                                view.showError("文件上传失败");
                                return;
                            }
                            // The reply string is parsed as JSON. A reply that is not JSON throws
                            // here, and RxJava routes that to the error consumer below.
                            JSONObject object = new JSONObject(fileUrl);
                            String fileUrlString = object.optString("fileUrl");
                            // An empty or missing "fileUrl" is treated as a failed upload even
                            // though the request itself succeeded.
                            if (TextUtils.isEmpty(fileUrlString)) {
                                view.showError("文件上传失败");
                                return;
                            }
                            view.onUploadSuccess(fileUrlString);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showError("文件上传失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("文件上传失败");
        }
    }
}
