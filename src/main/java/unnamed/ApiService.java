/*
 * Declares the backend endpoints as a Retrofit interface; ApiClient turns it into a proxy whose
 * Observables run each request on the io scheduler once subscribed. Every method is a POST. All
 * but two send a single form field named data, and the two multipart ones send data as a part
 * alongside other parts. The type inside each Observable is what CommonGsonResponseBodyConverter
 * decodes, from the wrapper's data or from the whole body. A wrapper that reports failure reaches
 * subscribers as a CommonException in onError instead.
 */
package unnamed;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.net.api2.content.CalendarDetailModel;
import cn.fennevik.net.api2.content.CaptchaModel;
import cn.fennevik.net.api2.content.CheckVersionModel;
import cn.fennevik.net.api2.content.ComRecordModel;
import cn.fennevik.net.api2.content.CommonProblemModel;
import cn.fennevik.net.api2.content.CommsionModel;
import cn.fennevik.net.api2.content.ConsumerDetailModel;
import cn.fennevik.net.api2.content.ConsumerModel;
import cn.fennevik.net.api2.content.CourseModel;
import cn.fennevik.net.api2.content.CustomerAttachmentModel;
import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.net.api2.content.EvaluationResultModel;
import cn.fennevik.net.api2.content.FindBannerModel;
import cn.fennevik.net.api2.content.FindContentModel;
import cn.fennevik.net.api2.content.FindResourceModel;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;
import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.net.api2.content.InfomationModel;
import cn.fennevik.net.api2.content.InvalidConsumerModel;
import cn.fennevik.net.api2.content.InvestRecordModel;
import cn.fennevik.net.api2.content.ListSupportModel;
import cn.fennevik.net.api2.content.MyCooperateAdvisorModel;
import cn.fennevik.net.api2.content.MyDeptSummaryModel;
import cn.fennevik.net.api2.content.MyTeamModel;
import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.net.api2.content.ProductDetailModel;
import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.net.api2.content.ProtocolModel;
import cn.fennevik.net.api2.content.SchoolModel;
import cn.fennevik.net.api2.content.SelectCategorySchool;
import cn.fennevik.net.api2.content.SummaryModel;
import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.rxretrofit.api.ResultModel;
import cn.renladex.net.ResponseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Relative paths here resolve against the base URL held by ApiClient, so setBaseUrl moves all of
 * them at once.
 */
public interface ApiService {
    /**
     * Decodes into the same list type as getMyInvested and getMyReservations.
     */
    @FormUrlEncoded
    @POST("advisor/myIfaReservationDetail.json")
    Observable<List<BespeakModel.BespeakBeanList>> getIfaReservationDetail(@Field("data") String str);

    /**
     * Retrofit form-encodes the data string itself, so the caller passes plain text; a null string
     * leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST("advisor/reservation/accept.json")
    Observable<BaseResponse> acceptReservation(@Field("data") String str);

    /**
     * Worked case for BaseResponse results: a successful wrapper with data yields BaseResponse
     * parsed from data's string form, and one whose data is null yields BaseResponse parsed from
     * the whole body.
     */
    @FormUrlEncoded
    @POST("advisor/reservation/add.json")
    Observable<BaseResponse> addReservation(@Field("data") String str);

    /**
     * A separate endpoint from addReservation, which posts to advisor/reservation/add.
     */
    @FormUrlEncoded
    @POST("calendar/add.json")
    Observable<BaseResponse> addCalendar(@Field("data") String str);

    /**
     * Posts to customer/add and yields ResponseModel; addCustomer below posts to
     * advisor/addCustomer and yields ResultModel<String>, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("customer/add.json")
    Observable<ResponseModel> addConsumer(@Field("data") String str);

    @FormUrlEncoded
    @POST("communication/add.json")
    Observable<BaseResponse> addCommunication(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/reservation/update.json")
    Observable<BaseResponse> updateReservation(@Field("data") String str);

    /**
     * addAsset, updateAsset, deleteAsset and sendAssets all decode ResponseModel.
     */
    @FormUrlEncoded
    @POST("advisor/assets/addAssets.json")
    Observable<ResponseModel> addAsset(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/addCustomer.json")
    Observable<ResultModel<String>> addCustomer(@Field("data") String str);

    /**
     * Sends data as a part named data and each map entry as a part named by its key; the caller
     * builds every RequestBody, media type included.
     */
    @Multipart
    @POST("advisor/addCustomerAttachment.json")
    Observable<ResponseModel> addCustomerAttachment(@Part("data") RequestBody requestBody, @PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("common/listSupport.json")
    Observable<List<ListSupportModel.ListSupportBean>> getSupportList(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/idAuth.json")
    Observable<BaseResponse> authenticateId(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/checkAuthCode.json")
    Observable<BaseResponse> verifyAuthCode(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/checkPrd.json")
    Observable<BaseResponse> checkProduct(@Field("data") String str);

    /**
     * Yields a bare Boolean, decoded by Gson from the string form of the wrapper's data when
     * present, otherwise from the whole body.
     */
    @FormUrlEncoded
    @POST("customer/checkOnceCustomer.json")
    Observable<Boolean> checkOnceConsumer(@Field("data") String str);

    /**
     * Unlike addCalendar and updateCalendar, which decode BaseResponse, this one decodes
     * ResponseModel.
     */
    @FormUrlEncoded
    @POST("calendar/delete.json")
    Observable<ResponseModel> deleteCalendar(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/reservation/delete.json")
    Observable<BaseResponse> deleteReservation(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/delete.json")
    Observable<ResponseModel> deleteConsumer(@Field("data") String str);

    /**
     * The attachment calls differ in result: addCustomerAttachment yields ResponseModel, this one
     * ResultModel<String>, and findCustomerAttachments a ResultModel holding a list.
     */
    @FormUrlEncoded
    @POST("advisor/deleteCustomerAttachment.json")
    Observable<ResultModel<String>> deleteCustomerAttachment(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/deleteAssets.json")
    Observable<ResponseModel> deleteAsset(@Field("data") String str);

    /**
     * Communication records are added with a BaseResponse result but deleted with a
     * ResultModel<String> result.
     */
    @FormUrlEncoded
    @POST("communication/delete.json")
    Observable<ResultModel<String>> deleteComRecord(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/getCustomerAttachment.json")
    Observable<ResultModel<List<CustomerAttachmentModel>>> findCustomerAttachments(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/agreement/detail.json")
    Observable<ProtocolModel> getAgreementDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/advertisementDetail.json")
    Observable<FindBannerModel> getAdvertisementDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/findPassword.json")
    Observable<BaseResponse> resetPassword(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/content/list.json")
    Observable<List<FindContentModel.DataBean>> getContentList(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/resource/list.json")
    Observable<List<FindResourceModel.DataBean>> getResourceList(@Field("data") String str);

    /**
     * Here the Boolean comes inside ResultModel, unlike checkOnceConsumer, which yields a bare
     * Boolean.
     */
    @FormUrlEncoded
    @POST("advisor/getPermissionForIns.json")
    Observable<ResultModel<Boolean>> findInsurancePermission(@Field("data") String str);

    /**
     * Shares customer/searchInvested with searchInvestedConsumers, but decodes IncastConsumerModel
     * directly where that method expects it inside ResultModel.
     */
    @FormUrlEncoded
    @POST("customer/searchInvested.json")
    Observable<IncastConsumerModel> findInvestConsumer(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myIfaReservation.json")
    Observable<MyCooperateAdvisorModel> getIfaReservations(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myDeptSummary.json")
    Observable<List<MyDeptSummaryModel.MyDeptSummaryBean>> getMyDeptSummary(@Field("data") String str);

    /**
     * Posts to common/versionAndroid. checkReleaseStatus uses advisor/checkReleaseStatus instead.
     */
    @FormUrlEncoded
    @POST("common/versionAndroid.json")
    Observable<ResultModel<CheckVersionModel>> checkNewVersion(@Field("data") String str);

    /**
     * Both advisor/myAdvisor and advisor/myInfo decode into UserProfile, the same type login
     * carries inside its ResultModel.
     */
    @FormUrlEncoded
    @POST("advisor/myAdvisor.json")
    Observable<UserProfile> getMyAdvisor(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myInfo.json")
    Observable<UserProfile> findMyInfo(@Field("data") String str);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped for this call alone.
     */
    @FormUrlEncoded
    @POST("/advisor/assets/investorList.json")
    Observable<IncastConsumerModel> getAssetInvestors(@Field("data") String str);

    /**
     * Decodes CaptchaModel, whereas getCaptcha decodes a plain String from common/captcha.
     */
    @FormUrlEncoded
    @POST("common/captchaByUuid.json")
    Observable<CaptchaModel> getCaptchaByUuid(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/sendCheckCode.json")
    Observable<BaseResponse> sendCheckCode(@Field("data") String str);

    @FormUrlEncoded
    @POST("calendar/detail.json")
    Observable<CalendarDetailModel> getCalendarDetail(@Field("data") String str);

    /**
     * getAssetDetail and getAssetReservationDetail share AssetAllocationModel, and the two list
     * calls after them decode lists of the same type.
     */
    @FormUrlEncoded
    @POST("advisor/assets/assetsDetail.json")
    Observable<AssetAllocationModel> getAssetDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/reservationAssetsDetail.json")
    Observable<AssetAllocationModel> getAssetReservationDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/reservationAssetsList.json")
    Observable<List<AssetAllocationModel>> getAssetReservationList(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/assetsList.json")
    Observable<List<AssetAllocationModel>> getAssetList(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/commission.json")
    Observable<CommsionModel> getCommissionSummary(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/customerOutline.json")
    Observable<ConsumerModel> getCustomerOutline(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/detail.json")
    Observable<ConsumerDetailModel> getConsumerDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/course/detail.json")
    Observable<CourseModel> getCourseDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("communication/detail.json")
    Observable<ComRecordModel.ComRecordBean> getComRecordDetail(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/suveryDetail.json")
    Observable<EvaluationResultModel> getEvaluationResult(@Field("data") String str);

    /**
     * Yields a bare Integer, parsed by Gson from the data string or, when data is null, from the
     * whole body.
     */
    @FormUrlEncoded
    @POST("advisor/checkReleaseStatus.json")
    Observable<Integer> checkReleaseStatus(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/listQuestion.json")
    Observable<List<CommonProblemModel.CommonProblemBean>> getCommonProblems(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/sendAssets.json")
    Observable<ResponseModel> sendAssets(@Field("data") String str);

    /**
     * ResultModel here can only come from a body whose outer ResponseModel parsed as null or as
     * success, since a failing wrapper throws CommonException before this type is decoded.
     */
    @FormUrlEncoded
    @POST("advisor/login.json")
    Observable<ResultModel<UserProfile>> login(@Field("data") String str);

    /**
     * The unnamed part must be a MultipartBody.Part that carries its own form name and file name,
     * because Retrofit does not allow a name in the annotation for that type; the result is a bare
     * String.
     */
    @Multipart
    @POST("advisor/uploadIcon.json")
    Observable<String> uploadHeadIcon(@Part("data") RequestBody requestBody, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("advisor/register.json")
    Observable<BaseResponse> register(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/logout.json")
    Observable<BaseResponse> logout(@Field("data") String str);

    /**
     * getCategorySchools and getCourses both wrap their lists in ResultModel, while likeCourse on
     * the same common/course prefix yields ResponseModel.
     */
    @FormUrlEncoded
    @POST("common/course/selectCategorySchool.json")
    Observable<ResultModel<List<SelectCategorySchool>>> getCategorySchools(@Field("data") String str);

    @FormUrlEncoded
    @POST("communication/customerCommunications.json")
    Observable<List<ComRecordModel.ComRecordBean>> getCustomerCommunications(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myInvested.json")
    Observable<List<BespeakModel.BespeakBeanList>> getMyInvested(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/course/list.json")
    Observable<ResultModel<List<SchoolModel.SchoolBean>>> getCourses(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/course/fabulous.json")
    Observable<ResponseModel> likeCourse(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/changePassword.json")
    Observable<BaseResponse> changePassword(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/changeMobile.json")
    Observable<BaseResponse> updateMobile(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/captcha.json")
    Observable<String> getCaptcha(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/assets/updateAssets.json")
    Observable<ResponseModel> updateAsset(@Field("data") String str);

    @FormUrlEncoded
    @POST("calendar/update.json")
    Observable<BaseResponse> updateCalendar(@Field("data") String str);

    /**
     * acceptReservation, rejectReservation, updateReservation and deleteReservation all decode
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("advisor/reservation/reject.json")
    Observable<BaseResponse> rejectReservation(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/update.json")
    Observable<ResponseModel> updateConsumer(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/product/categoryList.json")
    Observable<List<ProductCategoryModel.CategoryBean>> getProductCategories(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myIdentifiedInvestor.json")
    Observable<List<IdentifiedInvestorModel.IdentifiedInvestorBean>> getIdentifiedInvestors(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/updateIntroduction.json")
    Observable<BaseResponse> updateIntroduction(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myReservation.json")
    Observable<List<BespeakModel.BespeakBeanList>> getMyReservations(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/prdDisclosure.json")
    Observable<List<InfomationModel.InfomationBean>> getPrdDisclosures(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myTeam.json")
    Observable<MyTeamModel> getMyTeam(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/myOnceCustomer.json")
    Observable<List<InvalidConsumerModel.InvalidConsumerBean>> getOnceCustomers(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/myCustomerSignReservations.json")
    Observable<List<InvestRecordModel.InvestRecordBean>> getCustomerSignReservations(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/productDetail.json")
    Observable<ProductDetailModel> getProductDetail(@Field("data") String str);

    /**
     * When the outer wrapper has data, this ResultModel is decoded from that data's string form,
     * so it is a second wrapper nested inside the first.
     */
    @FormUrlEncoded
    @POST("customer/searchInvested.json")
    Observable<ResultModel<IncastConsumerModel>> searchInvestedConsumers(@Field("data") String str);

    @FormUrlEncoded
    @POST("customer/search.json")
    Observable<TotalConsumerModel> searchConsumers(@Field("data") String str);

    @FormUrlEncoded
    @POST("common/product/selectByCategory.json")
    Observable<List<ProductListModel.ProductListDetailBean>> getProductsByCategory(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myStudio/summary.json")
    Observable<SummaryModel> getStudioSummary(@Field("data") String str);

    /**
     * readNewCalendars and readNewReservations share the advisor/myStudio prefix with
     * getStudioSummary but decode only BaseResponse.
     */
    @FormUrlEncoded
    @POST("advisor/myStudio/readNewCalendars.json")
    Observable<BaseResponse> readNewCalendars(@Field("data") String str);

    @FormUrlEncoded
    @POST("advisor/myStudio/readNewReservations.json")
    Observable<BaseResponse> readNewReservations(@Field("data") String str);

    @FormUrlEncoded
    @POST("calendar/myReminder.json")
    Observable<List<DateTipModel.DateBean>> getMyReminders(@Field("data") String str);

    /**
     * Yields a ResultModel holding Long values, while getMyReminders decodes a list of
     * DateTipModel.DateBean directly.
     */
    @FormUrlEncoded
    @POST("calendar/myReminderDates.json")
    Observable<ResultModel<List<Long>>> getReminderDates(@Field("data") String str);
}
