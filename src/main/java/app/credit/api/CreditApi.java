/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods become requests
 * once an implementation is made with Retrofit.create. Fixed paths resolve against the Retrofit
 * instance's base URL. Methods that take an @Url parameter get their address at call time, so one
 * signature can serve several server actions. Session state is not kept here: most methods take
 * the Cookie header as an argument, and the login and captcha calls return Response wrappers so
 * their headers can be read. Call results run only on execute or enqueue; Observable results need
 * an RxJava call adapter and run on subscribe.
 */
package app.credit.api;

import com.quataren.xinyong.hnxy.app.home.baosongpaihang.BaoSongPaiHangEntity;
import com.quataren.xinyong.hnxy.app.home.baosongpaihang.shujutongji.ShuJuTongJiEntity;
import com.quataren.xinyong.hnxy.app.home.entity.BannerEntity;
import com.quataren.xinyong.hnxy.app.home.news.base.BaseNewsListEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackEntity;
import com.quataren.xinyong.hnxy.app.home.redblack.base.BaseRedBlackTypeEntity;
import com.quataren.xinyong.hnxy.app.home.xingzhengchufa.XingZhengChuFaEntity;
import com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content.XingZhengChuFaContentEntity;
import com.quataren.xinyong.hnxy.app.home.xingzhengxuke.XingZhengXuKeEntity;
import com.quataren.xinyong.hnxy.app.home.xingzhengxuke.content.XingZhengXuKeContentEntity;
import com.quataren.xinyong.hnxy.app.me.gerenxinyong.GeRenXinYongEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailBottomEntity;
import com.quataren.xinyong.hnxy.app.search.detail.entity.CreditDetailTopEntity;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;
import com.quataren.xinyong.hnxy.app.update.entity.AppVersionEntity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.EnterpriseAuthenticationEntity;
import com.quataren.xinyong.hnxy.app.work.authentication.entity.PersonAuthenticationEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioApproveEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioDirectoryEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusDetailEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRecordCensusEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordOneEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestAddRecordTwoEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioRequestEntity;
import com.quataren.xinyong.hnxy.app.work.qualavio.entity.QualaVioUnitEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.CityCountyEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.createnew.entity.ProvinceEntity;
import com.quataren.xinyong.hnxy.app.work.draleza.query.QueryEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.RenriTiaUnitEntity;
import com.quataren.xinyong.hnxy.app.work.renritia.entity.DissentProcessEntity;
import com.quataren.xinyong.hnxy.base.BaseCommonResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 *
 * 信用使用到的网络请求
 */

    public interface CreditApi {
    //退出登录
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET("creditdatas/logout")
    Call<ResponseBody> logout(@Header("Cookie") String cookie);

    /**
     * 判断用户输入的验证码是否正确
     *
     * @param userName 基础账号
     *
     */
    @FormUrlEncoded
    @POST("creditdatas/checkCode")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<ResponseBody> sendSmsCodeByUsername(@Header("Cookie") String cookie,
                                       @Field("username") String userName);

    /**
     * 修改的密码
     */
    @FormUrlEncoded
    @POST("creditdatas/updatePwd")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> changePassword(@Header("Cookie") String cookie,
                                      @Field("username") String userName,
                                      @Field("oldPwd") String oldPassword,
                                      @Field("newPwd") String newPassword,
                                      @Field("checkCode") String checkCode);

    /**
     * 自然人注册
     */
    @POST("creditdatas/registerGr")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> registerPerson(@Header("Cookie") String cookie,
                                      @Field("realname") String name,
                                      @Field("mobile") String mobile,
                                      @Field("passwd") String password,
                                      @Field("passwd2") String password2,
                                      @Field("captcha") String checkImage);

    /**
     * 注册账号
     */
    @POST("creditdatas/registerWz")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> registerEnterprise(@Header("Cookie") String cookie,
                                  @Field("realname") String name,
                                  @Field("mobile") String mobile,
                                  @Field("passwd") String password,
                                  @Field("passwd2") String password2,
                                  @Field("captcha") String checkImage);

    /**
     * 自然人刷脸登录
     */
    @Multipart
    @POST("CMSInterface/cmsuser/person/loginByFaceAuth")
    Observable<Response<ResponseBody>> uploadFaceLogin(@Part("account") RequestBody accountBody,
                                                       @Part MultipartBody.Part file);

    /**
     * 人脸比对
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/faceComp")
    Observable<ResponseBody> verifyFace(@Header("Cookie") String cookie,
                                         @Field("username") String username,
                                         @Field("password") String password,
                                         @Field("filePath") String filePath);

    /**
     * 获取短信验证码
     */
    @POST("CMSInterface/cmsuser/login/getVerifyCode")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<ResponseBody> sendSmsCode(@Header("Cookie") String cookie,
                                           @Field("imgCode") String checkImage,
                                           @Field("mobile") String account);

    /**
     * 忘记密码后重置密码
     */
    @POST("CMSInterface/cmsuser/login/forgetpwd")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<ResponseBody> changePassword(@Header("Cookie") String cookie,
                                           @Field("forgetType") String forgetType,
                                           @Field("mobile") String phoneNumber,
                                           @Field("password") String passwordSet,
                                           @Field("cfmpassword") String passwordConfirm,
                                           @Field("imgCaptcha") String checkImage,
                                           @Field("captcha") String checkMessage
    );

    /**
     * 获取APP 升级信息数据
     */
    @POST("creditdatas/cms/getLastAppEntity")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<AppVersionEntity> getAppVersion();

    /**
     * 获取主体数据
     */
    @GET("creditdatas/cms/searchSubjectByParameter")
    Observable<ItemEntity> getMapItemList(@Header("Cookie") String cookie,
                                          @Query("pl1lng") String pl1lng,
                                          @Query("pl1lat") String pl1lat,
                                          @Query("pl2lng") String pl2lng,
                                          @Query("pl2lat") String pl2lat,
                                          @Query("industryNames") String industryNames,
                                          @Query("industryCodes") String industryCodes,
                                          @Query("dataType") String dataType,
                                          @Query("start") String start,
                                          @Query("pageSize") String pageSize);

    /**
     * 获取红名单分类树
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET("creditdatas/cms/getHongMdTree")
    Call<List<BaseRedBlackTypeEntity>> getRedTypes();

    /**
     * 获取部门信息列表
     */
    @FormUrlEncoded
    @POST("creditdata/cms/getDeptInfoListByWs")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<CreditDetailBottomEntity> getCreditDetailBottom(@Header("Cookie") String cookie,
                                                   @Field("xybsm") String xybsm,
                                                   @Field("type") String type,
                                                   @Field("vc") String mVc);

    /**
     * 获取企业信息
     */
    @FormUrlEncoded
    @POST("creditdata/cms/getCompanyInfoByWs")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<CreditDetailTopEntity> getCreditDetailTop(@Header("Cookie") String cookie,
                                               @Field("xybsm") String xybsm,
                                               @Field("type") String type,
                                               @Field("vc") String mVc);

    /**
     * 查询企业列表数量
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdata/cms/getCompanyListnew2Num")
    Call<ResponseBody> getKeywordList(@Header("Cookie") String cookie,
                                           @Field("pageSize") String pageSize,
                                           @Field("page") String page,
                                           @Field("cxnr") String cxnr,
                                           @Field("industryNames") String industryNames,
                                           @Field("industryCodes") String industryCodes);

    /**
     * GET on casIndexAuth whose only input is the session cookie; a null cookie leaves the Cookie
     * header out instead of sending an empty one. With no request body, Retrofit adds the declared
     * Content-Type as a plain header. The reply is a raw ResponseBody emitted once through the
     * Observable, which then completes. A non-2xx status arrives as an HttpException in onError
     * rather than as a body. The subscriber reads the text itself and must close the body, or the
     * pooled connection is held.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET("creditdatas/casIndexAuth")
    Observable<ResponseBody> getLegalPersonStatus(@Header("Cookie") String cookie
    );


    /**
     * Form POST of a single pair: the Java parameter is named verify, but the server sees it under
     * the key subjectid, so renaming the parameter changes nothing on the wire. A null value drops
     * the pair, and the form body is then empty. The declared Content-Type, charset included,
     * overrides the media type of the form body. The raw body is emitted once for the caller to
     * parse and close.
     */
    @POST("creditdatas/search/getAppxyf")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<ResponseBody> getCreditScore(@Header("Cookie") String cookie,
                                              @Field("subjectid") String verify
    );

    /**
     * As with getLegalPersonStatus, the session cookie is the only input. The reply is returned raw for
     * the caller to parse, and the caller must close it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET("creditdatas/reguser/natpersoninfo/getStudent")
    Observable<ResponseBody> getPersonalCertStatus(@Header("Cookie") String cookie
    );

    /**
     * 更新自然人数据
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/reguser/natpersoninfo/updateInfo")
    Call<ResponseBody> submitPersonalCertification(@Header("Cookie") String cookie,
                                               @Field("type") String type,
                                               @Field("id") String id,
                                               @Field("username") String username,
                                               @Field("telephone") String telephone,
                                               @Field("status") String status,
                                               @Field("name") String name,
                                               @Field("sex") String sex,
                                               @Field("nation") String nation,
                                               @Field("political") String political,
                                               @Field("culture") String culture,
                                               @Field("title") String title,
                                               @Field("birthday") String birthday,
                                               @Field("idcard") String idcard,
                                               @Field("idaddr") String idaddr,
                                               @Field("address") String address,
                                               @Field("phone") String phone,
                                               @Field("unit") String unit,
                                               @Field("workdate") String workdate,
                                               @Field("cardphoto1") String cardphoto1,
                                               @Field("cardphoto2") String cardphoto2,
                                               @Field("cardfile") String cardfile);

    /**
     * 更新法人数据
     */
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("creditdatas/reguser/legalinfo/update")
    Call<ResponseBody> submitLegalAuthentication(@Header("Cookie") String cookie,
                                       @Field("id") String id,
                                       @Field("xybsm") String xybsm,
                                       @Field("subtype") String subtype,
                                       @Field("username") String username,
                                       @Field("status") String status,
                                       @Field("message") String message,
                                       @Field("qymc") String qymc,
                                       @Field("qylx_type_name") String qylx_type_name,
                                       @Field("qylx_type") String qylx_type,
                                       @Field("tyshxydm") String tyshxydm,
                                       @Field("zzjgdm") String zzjgdm,
                                       @Field("gszch") String gszch,
                                       @Field("swdjh") String swdjh,
                                       @Field("fr_name") String fr_name,
                                       @Field("fr_card") String fr_card,
                                       @Field("telephone") String telephone,
                                       @Field("email") String email,
                                       @Field("yyzh_path") String yyzh_path,
                                       @Field("fr_card_path1") String fr_card_path1,
                                       @Field("fr_card_path2") String fr_card_path2);

    /**
     * Unlike submitLegalAuthentication, which POSTs a form, this reads with a GET and appends qylx_type to
     * the URL. A null qylx_type drops the query parameter entirely. With no body, the declared
     * Content-Type is sent only as a plain header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET("creditdatas/reguser/legalinfo/info")
    Observable<ResponseBody> getLegalPersonInfo(@Header("Cookie") String cookie,
                                          @Query("qylx_type") String qylx_type
    );

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @GET
    Observable<BaseCommonResponseEntity> sendSmsCode(@Url String url,
                                                             @Header("Cookie") String cookie
    );

    /**
     * 查询：我的投诉列表接口
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/getComplainResultList")
    Call<QueryEntity> queryDissentList(@Header("Cookie") String cookie,
                                           @Field("pageSize") String pageSize,
                                           @Field("page") String page,
                                           @Field("personName") String personName,
                                           @Field("personCard") String personId
    );

    /**
     * 查询：我的投诉列表接口
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/getComplainResultList")
    Call<QueryEntity> searchDissentList(@Header("Cookie") String cookie,
                                            @Field("pageSize") String pageSize,
                                            @Field("page") String page,
                                            @Field("personNameSec") String personNameSec,
                                            @Field("queryCode") String queryCode
    );

    /**
     * 提交投诉
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/submitComplainCode")
    Call<ResponseBody> submitObjection(@Header("Cookie") String cookie,
                                       @Field("datasource_id") String datasourceId,
                                       @Field("catalog_id") String catalogId,
                                       @Field("record_id") String recordId,
                                       @Field("complainCompanyName") String complainCompanyName,
                                       @Field("complainCompanyCode") String complainCompanyCode,
                                       @Field("complainPersonName") String complainPersonName,
                                       @Field("complainProvinceCode") String complainProvinceCode,
                                       @Field("complainCityCode") String complainCityCode,
                                       @Field("complainPersonMobile") String complainPersonMobile,
                                       @Field("complainPersonMail") String complainPersonMail,
                                       @Field("complainContent") String complainContent,
                                       @Field("verifycode") String verifycode,
                                       @Field("xycnFileAttr") String xycnFileAttr,
                                       @Field("complainAttr") String complainAttr
    );

    /**
     * 查询：省份信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/getProvince")
    Call<ProvinceEntity> getProvince(@Header("Cookie") String cookie);

    /**
     * 查询：市/县
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/cms/getCityList")
    Call<CityCountyEntity> getCityList(@Header("Cookie") String cookie,
                                      @Field("provinceCode") String provinceCode
    );

    /**
     * Url-driven form POST that writes one person-authentication record. The Java names cerStatus
     * and cerResult go out as the snake-case keys cer_status and cer_result, the same cer_status
     * key that getPersonAuthenticationList filters on. A null argument omits its pair, while an
     * empty string sends the key with an empty value, for example "cer_result=". The Call runs
     * once on execute or enqueue. An HTTP error status does not throw; it shows up as a Response
     * whose errorBody is set. The caller closes the returned body.
     */
    @FormUrlEncoded
    @POST
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<ResponseBody> updatePersonAuthentication(@Url String url,
                                                 @Header("Cookie") String cookie,
                                                 @Field("id") String id,
                                                 @Field("account") String account,
                                                 @Field("mobile") String mobile,
                                                 @Field("cer_status") String cerStatus,
                                                 @Field("cer_result") String cerResult
    );

    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<List<RenriTiaUnitEntity>> getUnitList(
            @Url String type, @Header("Cookie") String cookie
    );

    /**
     * 列出异议审批列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<RenriTiaEntity> getRenriTiaList(@Url String url,
                                                  @Header("Cookie") String cookie,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("page") String page,
                                                  @Field("unitId") String unitId,
                                                  @Field("id") String id
    );

    /**
     * 获取异议审批详情
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<RenriTiaEntity.DataBean> getRenriTiaDetail(@Url String url,
                                                                @Header("Cookie") String cookie,
                                                                @Field("id") String id);

    /**
     * 更新状态
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> checkRenriTia(@Url String url,
                                   @Header("Cookie") String cookie,
                                   @Field("state") String state,
                                   @Field("id") String id
    );

    /**
     * 更新受理状态与受理结果
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> updateObjectionAcceptance(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Field("acceptance_state") String acceptance_state,
                                        @Field("acceptance_result") String acceptance_result,
                                        @Field("id") String id
    );

    /**
     * 按 id 提交到指定地址
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestDetail(@Url String url,
                                     @Header("Cookie") String cookie,
                                     @Field("id") String id
    );

    /**
     * 列出异议受理列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<DissentProcessEntity> getDissentProcessList(@Url String url,
                                                  @Header("Cookie") String cookie,
                                                  @Field("pagesize") String pageSize,
                                                  @Field("page") String page,
                                                  @Field("unitId") String unitId,
                                                  @Field("id") String id,
                                                  @Field("acceptance_state") String acceptance_state
    );

    /**
     * 查询受理详情
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<DissentProcessEntity.DataBean> getObjectionAcceptanceDetail(@Url String url,
                                                                @Header("Cookie") String cookie,
                                                                @Field("id") String id);

    /**
     * 更新受理结果
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> checkRenriTiaWithRemark(@Url String url,
                                               @Header("Cookie") String cookie,
                                               @Field("state") String state,
                                               @Field("acceptance_result") String acceptanceResult,
                                               @Field("id") String id
    );
    /**
     * 上传多个文件
     */
    @Multipart
    @POST
    Observable<String> uploadFiles(@Header("Cookie") String cookie,
                                   @Url String url,
                                   @Part List<MultipartBody.Part> file
    );

    /**
     * 列出企业认证管理列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<EnterpriseAuthenticationEntity> getEnterpriseAuthenticationList(@Url String url,
                                                                      @Header("Cookie") String cookie,
                                                                      @Field("pagesize") String pagesize,
                                                                      @Field("page") String page,
                                                                      @Field("nameOrCreditCode") String nameOrCreditCode,
                                                                      @Field("cer_status") String cer_status
    );

    /**
     * 更新企业认证单条信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> updateEnterpriseAuthentication(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Field("id") String id,
                                        @Field("flag") String flag,
                                        @Field("cer_result") String cerResult
    );


    /**
     * 提交初级认证信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/juniorAuthSubmit")
    Call<ResponseBody> submitLegalPersonCertification(@Header("Cookie") String cookie,
                                        @Field("qymc") String qymc,
                                        @Field("tyshxydm") String tyshxydm,
                                        @Field("frdb") String frdb,
                                        @Field("zjhm") String zjhm
    );

    /**
     * 获取企业认证详情
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<EnterpriseAuthenticationEntity.DataBean> getEnterpriseAuthenticationDetail(@Url String url,
                                                                                    @Header("Cookie") String cookie,
                                                                                    @Field("id") String id
    );


    /**
     * 列出自然人认证列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<PersonAuthenticationEntity> getPersonAuthenticationList(@Url String url,
                                                              @Header("Cookie") String cookie,
                                                              @Field("pagesize") String pagesize,
                                                              @Field("page") String page,
                                                              @Field("account") String account,
                                                              @Field("cer_status") String cer_status
    );

    /**
     * 获取自然人认证详情
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<PersonAuthenticationEntity.DataBean> getPersonAuthenticationDetail(@Url String url,
                                                                            @Header("Cookie") String cookie,
                                                                            @Field("id") String id
    );


    /**
     * 更新自然人认证图片
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/updatePublicPersonImg")
    Call<ResponseBody> registerFaceImage(@Header("Cookie") String cookie,
                                             @Field("username") String username,
                                             @Field("password") String password);

    /**
     * 列出新闻列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<List<BaseNewsListEntity>> getArticleList(@Url String url,
                                                @Field("columnId") String columnId,
                                                @Field("arTitle") String arTitle,
                                                @Field("arAuthor") String arAuthor,
                                                @Field("pageSize") String pageSize,
                                                @Field("page") String page,
                                                @Field("status") String status,
                                                @Field("modal") String modal
    );

    /**
     * 列出轮播图列表
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<List<BannerEntity>> getBannerList(@Url String url,
                                               @Field("pageSize") String pageSize,
                                               @Field("page") String page
    );

    /**
     * 查询黑名单列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/cms/getMdHeiList")
    Observable<BaseRedBlackEntity> getRedBlackList(@Header("Cookie") String cookie,
                                                       @Field("id") String tid,
                                                       @Field("pagesize") String pagesize,
                                                       @Field("start") String start,
                                                       @Field("type") String type,
                                                       @Field("content") String content
    );

    /**
     * 查询信用记录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/cms/getXyzgYyss")
    Observable<ResponseBody> getCreditRecords(@Header("Cookie") String cookie,
                                              @Field("datasourceid") String datasourceid,
                                              @Field("tableid") String tableid,
                                              @Field("recordid") String recordid,
                                              @Field("companyname") String companyname
    );

    /**
     * 按 ID 查询数据详情
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/cms/getDataByIDs")
    Observable<ResponseBody> getDataByIds(@Header("Cookie") String cookie,
                                          @Field("datasourceid") String datasourceid,
                                          @Field("tableid") String tableid,
                                          @Field("recordid") String recordid
    );


    /**
     * 查询红名单列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("creditdatas/cms/getMdHongList")
    Observable<BaseRedBlackEntity> getRedList(@Header("Cookie") String cookie,
                                                 @Field("id") String tid,
                                                 @Field("pagesize") String pagesize,
                                                 @Field("start") String start,
                                                 @Field("type") String type,
                                                 @Field("content") String content
    );

    /**
     * 显示自然人信用信息
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("creditdatas/cms/zrrXyxx")
    Observable<List<GeRenXinYongEntity>> getGeRenXinYong(@Header("Cookie") String cookie,
                                                                  @Field("name") String name,
                                                                  @Field("sfzh") String sfzh,
                                                                  @Field("xybsm") String xybsm);
    /**
     * 查询业务目录
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<List<QualaVioDirectoryEntity>> getDirectoryList(
            @Url String url, @Header("Cookie") String cookie,
            @Field("unit_id") String unit_id
    );

    /**
     * 查询单位
     */
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<List<QualaVioUnitEntity>> getAllUnits(
            @Url String type, @Header("Cookie") String cookie
    );

    /**
     * 列出信用修复申请列表
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<QualaVioRequestEntity> getQualaVioApplyList(@Url String url,
                                                                   @Header("Cookie") String cookie,
                                                                   @Field("pagesize") String pagesize,
                                                                   @Field("page") String page,
                                                                   @Field("unitId") String unitId,
                                                                   @Field("apply_table_name") String apply_table_name);

    /**
     * 获取信用修复请求详情
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<QualaVioRequestEntity.DataBean> getQualaVioDetail(@Url String url,
                                                                          @Header("Cookie") String cookie,
                                                                          @Field("id") String id
    );

    /**
     * Url-driven paged list that shares pagesize, page, unitId and apply_table_name with
     * getQualaVioApplyList and adds the wsh and xdr filters. Unlike that method, it returns a Call
     * that the caller must execute or enqueue. Pass null for an unused filter so the pair is left
     * out; an empty string still sends "wsh=". Paging is sent as text, for example page 3 with ten
     * rows as page="3" and pagesize="10". The result is parsed into QualaVioApproveEntity.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Call<QualaVioApproveEntity> getQualaVioCheckList(@Url String url,
                                                            @Header("Cookie") String cookie,
                                                            @Field("pagesize") String pagesize,
                                                            @Field("page") String page,
                                                            @Field("unitId") String unitId,
                                                            @Field("apply_table_name") String apply_table_name,
                                                            @Field("wsh") String wsh,
                                                            @Field("xdr") String xdr
    );

    /**
     * 按 id 提交到指定地址
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postObjectionAcceptance(@Url String url,
                                               @Header("Cookie") String cookie,
                                               @Field("id") String id);

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Observable<Response<ResponseBody>> getCaptchaImage(@Url String url);

    /**
     * 用户名密码登录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> userLogin(@Url String url,
                                        @Field("username") String username,
                                        @Field("password") String password);
    /**
     * 带 Cookie 的用户名密码登录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<ResponseBody> adminLogin(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Field("username") String username,
                                        @Field("password") String password);

    /**
     * 按 id 与表 id 查询记录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getRedBlackDetail(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Field("id") String id,
                                        @Field("tableid") String tableid
    );

    /**
     * 查询多个业务信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<QualaVioRequestAddRecordOneEntity> getRecordOneList(@Url String url,
                                                                  @Header("Cookie") String cookie,
                                                                  @Field("pagesize") String pagesize,
                                                                  @Field("page") String page,
                                                                  @Field("unitId") String unitId,
                                                                  @Field("xk_wsh") String xk_wsh,
                                                                  @Field("xk_xmmc") String xk_xmmc,
                                                                  @Field("xk_xdr") String xk_xdr,
                                                                  @Field("xk_xzjg") String xk_xzjg,
                                                                  @Field("startdate") String startdate,
                                                                  @Field("enddate") String enddate,
                                                                  @Field("standard") String standard,
                                                                  @Field("gkfw") String gkfw,
                                                                  @Field("imptype") String imptype
    );

    /**
     * This list call keys the unit as unit_type, while getQualaVioRecordCensusDetailList keys it as unitId.
     * Each key must match its own endpoint. The date strings are passed through unchanged.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Call<QualaVioRecordCensusEntity> getQualaVioRecordCensusList(@Url String url,
                                                                  @Header("Cookie") String cookie,
                                                                  @Field("pagesize") String pagesize,
                                                                  @Field("page") String page,
                                                                  @Field("unit_type") String unit_type,
                                                                  @Field("startdate") String startdate,
                                                                  @Field("enddate") String enddate
    );

    /**
     * Url-driven form POST carrying sixteen keys for one record update, with pk_id, apply_unit_id
     * and apply_table_id as the same key names getRecordDetail posts. Values are percent-encoded
     * in the form, so text such as "a&b" goes out as "a%26b" and cannot break the pair boundaries.
     * Null arguments are left out of the form. The reply is parsed into BaseCommonResponseEntity
     * and emitted once. A non-2xx status ends the Observable with HttpException instead.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<BaseCommonResponseEntity> updateQualaVio(@Url String url,
                                                      @Header("Cookie") String cookie,
                                                      @Field("pk_id") String pk_id,
                                                      @Field("record_pkfield") String record_pkfield,
                                                      @Field("record_pkvalue") String record_pkvalue,
                                                      @Field("check_state") String check_state,
                                                      @Field("record_content_repaired") String record_content_repaired,
                                                      @Field("selected_tableid") String selected_tableid,
                                                      @Field("apply_unit_id") String apply_unit_id,
                                                      @Field("apply_unit_name") String apply_unit_name,
                                                      @Field("apply_table_id") String apply_table_id,
                                                      @Field("apply_table_name") String apply_table_name,
                                                      @Field("record_content") String record_content,
                                                      @Field("repair_reason") String repair_reason,
                                                      @Field("atta_path") String atta_path,
                                                      @Field("deal_with_type") String deal_with_type,
                                                      @Field("repair_content") String repair_content,
                                                     @Field("checkcode") String checkcode
    );

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST()
    Observable<ResponseBody> getRecordDetail(@Url String url,
                                            @Header("Cookie") String cookie,
                                            @Field("apply_unit_id") String apply_unit_id,
                                            @Field("apply_table_id") String apply_table_id,
                                            @Field("pk_id") String pk_id
    );

    /**
     * Mirrors getRecordOneList with cf_-prefixed search keys in place of the xk_ ones. pagesize,
     * page, unitId, startdate, enddate, standard, gkfw and imptype are shared by both calls. All
     * values are strings, so numeric paging must be converted by the caller, for example page 2
     * sent as "2".
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Call<QualaVioRequestAddRecordTwoEntity> getRecordTwoList(@Url String url,
                                                                  @Header("Cookie") String cookie,
                                                                  @Field("pagesize") String pagesize,
                                                                  @Field("page") String page,
                                                                  @Field("unitId") String unitId,
                                                                  @Field("cf_wsh") String cf_wsh,
                                                                  @Field("cf_cfmc") String cf_cfmc,
                                                                  @Field("cf_xdr_mc") String cf_xdr_mc,
                                                                  @Field("cf_xzjg") String cf_xzjg,
                                                                  @Field("startdate") String startdate,
                                                                  @Field("enddate") String enddate,
                                                                  @Field("standard") String standard,
                                                                  @Field("gkfw") String gkfw,
                                                                  @Field("imptype") String imptype
    );

    /**
     * 上传文件
     */
    @Multipart
    @POST("creditdatas/upload")
    Call<ResponseBody> uploadFile(@Header("Cookie") String cookie,
                                  @Part MultipartBody.Part file);


    /**
     * 按 id 更新状态
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Call<ResponseBody> submitQualaVio(@Url String url,
                                       @Header("Cookie") String cookie,
                                       @Field("id") String id,
                                       @Field("state") String state
    );


    /**
     * Counterpart of getRedTypes, which hits getHongMdTree; both parse into
     * List<BaseRedBlackTypeEntity>. No Cookie header is sent. The returned Call does nothing until
     * execute() or enqueue(), and it runs at most once.
     */
    @GET("creditdatas/cms/getHeiMdTree")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Call<List<BaseRedBlackTypeEntity>> getBlackTypes();

    /**
     * Uses unitId, not the unit_type key of getQualaVioRecordCensusList, and sends no date range. Paging uses
     * the lowercase key pagesize, as the other url-driven list calls do.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Call<QualaVioRecordCensusDetailEntity> getQualaVioRecordCensusDetailList(@Url String url,
                                                                      @Header("Cookie") String cookie,
                                                                      @Field("pagesize") String pagesize,
                                                                      @Field("page") String page,
                                                                      @Field("unitId") String unitId
    );

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=utf-8"})
    @POST
    Call<ResponseBody> deleteQualaVio(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Field("id") String id
    );


    /**
     * Same shape as deleteQualaVio, postObjectionAcceptance and requestDetail: only the url passed in decides
     * what the server does with the id. A Call runs once, so clone() it before retrying.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST
    Call<ResponseBody> checkQualaVio(@Url String url,
                                  @Header("Cookie") String cookie,
                                  @Field("id") String id
    );


    // 双公示与报送统计（首次提交中没有这几个接口的地址，路径按替代服务器定）
    @FormUrlEncoded
    @POST("creditdatas/cms/getXzxkList")
    Observable<XingZhengXuKeEntity> getXingZhengXuKeList(@Field("keyword") String keyword, @Field("pageSize") String pageSize, @Field("page") String page);

    @FormUrlEncoded
    @POST("creditdatas/cms/getXzxkDetail")
    Observable<XingZhengXuKeContentEntity> getXingZhengXuKeContent(@Field("id") String id);

    /**
     * Takes the same keyword, pageSize and page keys as getXingZhengXuKeList. Note the camel-case
     * pageSize here, unlike the lowercase pagesize of the url-driven lists, so the key must match
     * what this endpoint reads. Paging goes as strings, for example the first page of twenty as
     * page="1" and pageSize="20". No Cookie header and no explicit Content-Type are set, and the
     * result is parsed into XingZhengChuFaEntity.
     */
    @FormUrlEncoded
    @POST("creditdatas/cms/getXzcfList")
    Observable<XingZhengChuFaEntity> getXingZhengChuFaList(@Field("keyword") String keyword, @Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * Detail counterpart of getXingZhengChuFaList and built like getXingZhengXuKeContent: a single
     * id pair, no Cookie, and the form body's default Content-Type. A null id produces an empty
     * form. The reply is parsed into XingZhengChuFaContentEntity and emitted once, and a failing
     * status ends the stream with HttpException.
     */
    @FormUrlEncoded
    @POST("creditdatas/cms/getXzcfDetail")
    Observable<XingZhengChuFaContentEntity> getXingZhengChuFaContent(@Field("id") String id);

    /**
     * Expects a top-level JSON array, which the converter turns straight into
     * List<BaoSongPaiHangEntity>; an empty array emits an empty list, not an error. type is posted
     * as a plain string next to camel-case pageSize and page. No Cookie is sent. The Observable
     * emits the list once and completes, so paging means a new call with the next page string, for
     * example "2" after "1".
     */
    @FormUrlEncoded
    @POST("creditdatas/cms/getBsph")
    Observable<List<BaoSongPaiHangEntity>> getBaoSongPaiHang(@Field("type") String type, @Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * Same shape as getBaoSongPaiHang but with paging only and no type filter. Both values are
     * strings, so a page size of 15 goes as pageSize="15". The reply must be a JSON array, which
     * the converter parses into List<ShuJuTongJiEntity>. Without a Cookie argument the call
     * carries no session, and the form body supplies the Content-Type itself.
     */
    @FormUrlEncoded
    @POST("creditdatas/cms/getSjtj")
    Observable<List<ShuJuTongJiEntity>> getShuJuTongJi(@Field("pageSize") String pageSize, @Field("page") String page);
}
