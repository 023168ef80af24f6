/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and every method issues one POST.
 * Most methods return an RxJava Observable of a Result wrapper whose type argument decides how the
 * reply body is parsed. Form calls build an application/x-www-form-urlencoded body from @Field or
 * @FieldMap parameters, uploadFile sends multipart, and fetchUrl takes a full URL. Callers such as
 * ShortVideoTypePresenter compose scheduling and lifecycle binding onto the Observable, and the
 * request is sent when it is subscribed. Paths that start with a slash resolve from the host root;
 * the others resolve relative to the base URL's path.
 */
package com.valvidex.invest.net;

import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.AnalysisFlagInfo;
import com.valvidex.invest.beans.AnalysisInfo;
import com.valvidex.invest.beans.AppConfigInfo;
import com.valvidex.invest.beans.BankCardVerifyInfo;
import com.valvidex.invest.beans.BankInfo;
import com.valvidex.invest.beans.BannerInfo;
import com.valvidex.invest.beans.CapitalFlowInfo;
import com.valvidex.invest.beans.CreateOrderFlagInfo;
import com.valvidex.invest.beans.FloatImgInfo;
import com.valvidex.invest.beans.FollowRateInfo;
import com.valvidex.invest.beans.GainSquareInfo;
import com.valvidex.invest.beans.HomeAlertInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.HomeMenuInfo;
import com.valvidex.invest.beans.InviteState;
import com.valvidex.invest.beans.Message;
import com.valvidex.invest.beans.OrderSuccessInfo;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.beans.PopupInfo;
import com.valvidex.invest.beans.ProfitNoticeInfo;
import com.valvidex.invest.beans.RealNameInfo;
import com.valvidex.invest.beans.SplashImageInfo;
import com.valvidex.invest.beans.TaskCenterInfo;
import com.valvidex.invest.beans.TaskInfo;
import com.valvidex.invest.beans.TokenInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.beans.UserProfitBean;
import com.valvidex.invest.beans.WelfareInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.PayChannelInfo;
import com.valvidex.invest.modules.account.capital.recharge.beans.RechargeResultInfo;
import com.valvidex.invest.modules.calendar.beans.FinanceDataDetailInfo;
import com.valvidex.invest.modules.calendar.beans.FinanceDataInfo;
import com.valvidex.invest.modules.calendar.beans.FinanceEventInfo;
import com.valvidex.invest.modules.information.data.beans.DataDetailInfo;
import com.valvidex.invest.modules.information.data.beans.DataInfo;
import com.valvidex.invest.modules.information.flash.beans.FlashInfo;
import com.valvidex.invest.modules.information.news.beans.NewsInfo;
import com.valvidex.invest.modules.live.beans.LiveInfo;
import com.valvidex.invest.modules.live.beans.LiveRecordInfo;
import com.valvidex.invest.modules.message.beans.MessageCateInfo;
import com.valvidex.invest.modules.message.beans.MessageInfo;
import com.valvidex.invest.modules.trade.beans.RestingOrderInfo;
import com.valvidex.invest.modules.trade.beans.TradeRecordInfo;
import com.valvidex.invest.modules.mqtt.beans.MqttMessageInfo;
import com.valvidex.invest.modules.version.beans.VersionInfo;
import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoInfo;
import com.valvidex.invest.modules.video.shortvideo.beans.ShortVideoType;
import com.valvidex.invest.net.beans.HomeMallInfo;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.net.beans.Result;
import com.valvidex.invest.net.beans.TuiAResult;
import com.syw.mqtt.beans.MqttInfo;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit checks a method's annotations when that method is first used, unless the builder
 * validates eagerly. A bad combination therefore fails at call time, not when the service is
 * created.
 */
public interface ApiService {
    // 用户授权
    // 1.手机号密码登陆
    @FormUrlEncoded
    @POST("user/auth/login/pass")
    Observable<Result<TokenInfo>> loginWithPassword(@Field("mobile") String mobile, @Field("password") String password);

    // 2.获取验证码
    @FormUrlEncoded
    @POST("user/auth/checkCode/send")
    Observable<Result<String>> sendCheckCode(@Field("mobile") String mobile, @Field("checkCodeType") String checkCodeType);

    // 3.校验验证码
    @FormUrlEncoded
    @POST("user/auth/checkCode/verify")
    Observable<Result<String>> verifyCheckCode(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("checkCodeType") String checkCodeType);

    // 4.重置密码
    @FormUrlEncoded
    @POST("user/auth/resetPass")
    Observable<Result<String>> resetPassword(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("password") String password);

    // 5.验证码登陆
    @FormUrlEncoded
    @POST("user/auth/login/sms")
    Observable<Result<TokenInfo>> loginWithSms(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    // 6.通用注册接口,手机号+密码+验证码
    @FormUrlEncoded
    @POST("user/auth/register")
    Observable<Result<TokenInfo>> registerUser(@Field("mobile") String mobile, @Field("password") String password, @Field("checkCode") String checkCode);

    // 7.极验验证登陆
    @FormUrlEncoded
    @POST("user/auth/login/geeTest")
    Observable<Result<TokenInfo>> loginWithGeeTest(@Field("processId") String processId, @Field("token") String token, @Field("authCode") String authCode);

    // 8.极验验证，一键登陆
    @FormUrlEncoded
    @POST("user/auth/login/geeTestOneLogin")
    Observable<Result<TokenInfo>> loginOneClick(@Field("processId") String processId, @Field("token") String token, @Field("authCode") String authCode, @Field("appId") String appId);

    // 获取未读消息数
    @POST("message/newUnread/num")
    Observable<Result<List<MessageCateInfo>>> getUnreadMessageCounts();

    // 是否有新消息
    @POST("message/newUnread")
    Observable<Result<Boolean>> hasNewMessages();

    // 查看新消息
    @POST("message/newList")
    @FormUrlEncoded
    Observable<Result<PageResult<MessageInfo>>> getNewMessages(@FieldMap Map<String, String> params);

    // 重制新消息的已读状态
    @FormUrlEncoded
    @POST("message/read")
    Observable<Result<Integer>> markMessageRead(@Field("msgId") int msgId);

    // 获取用户信息
    @POST("user/info")
    Observable<Result<User>> getUserInfo();

    // 修改用户信息
    @FormUrlEncoded
    @POST("user/info/update")
    Observable<Result<String>> updateUserInfo(@FieldMap Map<String, String> params);

    // 获取消息类型
    @POST("message/type")
    Observable<Result<List<MessageCateInfo>>> getMessageTypes();

    // 主页菜单
    @POST("app/general/menu")
    Observable<Result<List<HomeMenuInfo>>> getHomeMenus();

    // 消息列表
    @FormUrlEncoded
    @POST("message/list")
    Observable<Result<PageResult<MessageInfo>>> getMessageList(@FieldMap Map<String, String> params);

    // 上报key
    @FormUrlEncoded
    @POST("app/general/updateXgToken")
    Observable<Result<Object>> updateXgToken(@Field("xgToken") String xgToken);

    // 公告列表
    @POST("notice/list")
    Observable<Result<List<MessageInfo>>> getNoticeList();

    // 消息详情
    @FormUrlEncoded
    @POST("message/detail")
    Observable<Result<MessageInfo>> getMessageDetail(@Field("msgId") int msgId);

    // 重制所有的消息已读状态
    @POST("message/clearUnread")
    Observable<Result<Integer>> clearUnreadMessages();

    // 获取消息详情
    @FormUrlEncoded
    @POST("message/getDetail")
    Observable<Result<MessageInfo>> getMessageInfo(@Field("msgId") int msgId);

    @FormUrlEncoded
    @POST
    Observable<TuiAResult> fetchUrl(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Uses the same path and fields as getFinanceDataList. Only the declared element type differs,
     * so the method the caller picks decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("app/rili/list")
    Observable<Result<List<FinanceEventInfo>>> getFinanceEvents(@Field("date") String date, @Field("type") int type);

    /**
     * Sends the same request as getFinanceEvents but parses the reply into FinanceDataInfo
     * entries.
     */
    @FormUrlEncoded
    @POST("app/rili/list")
    Observable<Result<List<FinanceDataInfo>>> getFinanceDataList(@Field("date") String date, @Field("type") int type);

    // 财经数据集合
    @POST("app/news/finDataList")
    Observable<Result<List<DataInfo>>> getFinDataList();

    // 财经数据详情
    @FormUrlEncoded
    @POST("app/news/finDataDetail")
    Observable<Result<DataDetailInfo>> getFinDataDetail(@Field("id") int id);

    /**
     * Posts to message/unread, a different path from hasNewMessages' message/newUnread, although
     * both return a Boolean payload.
     */
    @POST("message/unread")
    Observable<Result<Boolean>> hasUnreadMessages();

    // 上传文件
    @Multipart
    @POST("common/upload")
    Observable<Result<List<String>>> uploadFile(@Part("uploadType") RequestBody uploadType, @Part MultipartBody.Part file);

    // 退出登录
    @POST("user/auth/logout")
    Observable<Result<Object>> logout(@Header("GeneralParam") String generalParam, @Header("Authorization") String authorization);

    @POST("user/info/getMyInviteStatus")
    Observable<Result<InviteState>> getInviteStatus();

    // 资金记录
    @FormUrlEncoded
    @POST("account/flow/list")
    Observable<Result<PageResult<CapitalFlowInfo>>> getCapitalFlows(@FieldMap Map<String, String> params);

    // 提现
    @FormUrlEncoded
    @POST("account/withdraw")
    Observable<Result<AccountInfo>> withdraw(@Field("amount") BigDecimal amount);

    // 是否过未成年人防沉迷
    @POST("/avoid/indulge/alter")
    Observable<Result<Boolean>> getAvoidIndulgeStatus();

    //财经日历-详情
    @FormUrlEncoded
    @POST("app/rili/info")
    Observable<Result<FinanceDataDetailInfo>> getFinanceDataDetail(@Field("id") int id);

    // 直播详情
    @POST("/live/info")
    Observable<Result<LiveInfo>> getLiveInfo();

    /**
     * Because of the leading slash, with a base URL ending in /api/ this goes to
     * /commodity/newQuotation/list at the host root. A relative path such as message/unread would
     * go to /api/message/unread.
     */
    @POST("/commodity/newQuotation/list")
    Observable<Result<List<String>>> getNewQuotationList();

    // 闪讯
    @FormUrlEncoded
    @POST("app/news/detailList")
    Observable<Result<PageResult<FlashInfo>>> getFlashDetailList(@FieldMap Map<String, String> params);

    // 咨询
    @FormUrlEncoded
    @POST("app/news/itNewsList")
    Observable<Result<PageResult<NewsInfo>>> getItNewsList(@FieldMap Map<String, String> params);

    // 分析
    @FormUrlEncoded
    @POST("/app/news/expertViewList")
    Observable<Result<PageResult<AnalysisInfo>>> getExpertViewList(@FieldMap Map<String, String> params);

    // 是否有新分析
    @POST("/app/news/newPubExpertView")
    Observable<Result<AnalysisFlagInfo>> getNewExpertViewFlag();

    /**
     * Takes the same paging-map style as getItNewsList, but posts to a relative path, while the
     * expert view list posts to a root-relative one.
     */
    @FormUrlEncoded
    @POST("app/news/bigNewsList")
    Observable<Result<PageResult<NewsInfo>>> getBigNewsList(@FieldMap Map<String, String> params);

    /**
     * The payload is typed Object, so callers can rely only on the Result wrapper, not on any
     * particular data shape.
     */
    @POST("/live/permission")
    Observable<Result<Object>> checkLivePermission();

    /**
     * Uses a relative path, so it keeps the base URL's path, unlike the slash-led /live/permission
     * just above.
     */
    @POST("app/general/versionUpdate")
    Observable<Result<VersionInfo>> checkVersionUpdate();

    // 获取当前账户MQTT链接的信息
    @POST("/mqtt/connectInfo")
    Observable<Result<MqttInfo>> getMqttConnectInfo();

    // 弹框信息
    @POST("/app/general/alert")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> getPopAlerts();

    // 删除首页弹窗通知
    @FormUrlEncoded
    @POST("/app/general/alert/delete")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> deleteHomeAlert(@Field("alertType") String alertType);

    /**
     * value is converted with BigDecimal.toString, so scale is kept (2.50 is sent as 2.50). A null
     * event or value drops that field from the form.
     */
    @FormUrlEncoded
    @POST("userEvent/record")
    Observable<Result<Object>> recordUserEvent(@Field("event") String event, @Field("value") BigDecimal value);

    /**
     * Reads /app/alert/home into HomeAlertInfo. getPopAlerts and deleteHomeAlert use the
     * MqttMessageInfo wrapper instead.
     */
    @POST("/app/alert/home")
    Observable<Result<HomeAlertInfo>> getHomeAlert();

    /**
     * All requested keys travel in one string field. The reply is a string-to-string map, so a key
     * the server leaves out is simply absent from it.
     */
    @FormUrlEncoded
    @POST("app/general/frontConfig")
    Observable<Result<Map<String, String>>> getFrontConfig(@Field("keys") String keys);

    /**
     * Uses a root-relative path like the other slash-led methods.
     */
    @POST("/app/general/startImg")
    Observable<Result<SplashImageInfo>> getSplashImage();

    /**
     * A null content is left out of the form rather than sent as text.
     */
    @FormUrlEncoded
    @POST("app/general/feedback")
    Observable<Result<Object>> submitFeedback(@Field("content")String content);

    /**
     * A bodiless POST to a root-relative path. Each subscription sends one request, so repeated
     * heartbeats need repeated subscriptions.
     */
    @POST("/onlineDevice/heartbeat")
    Observable<Result<Object>> sendHeartbeat();

    /**
     * Has the same shape as sendHeartbeat, on the offline path.
     */
    @POST("/onlineDevice/offline")
    Observable<Result<Object>> setOffline();

    /**
     * Takes a paging map. Retrofit throws IllegalArgumentException if the map or any of its keys
     * or values is null.
     */
    @FormUrlEncoded
    @POST("/liveRecord/list")
    Observable<Result<PageResult<LiveRecordInfo>>> getLiveRecordList(@FieldMap Map<String, String> params);

    /**
     * Follows the same map rules as getLiveRecordList, returning a page of GainSquareInfo.
     */
    @FormUrlEncoded
    @POST("/gain/square/list")
    Observable<Result<PageResult<GainSquareInfo>>> getGainSquareList(@FieldMap Map<String, String> params);

    /**
     * Uses a relative path, unlike the slash-led gain list endpoints nearby.
     */
    @POST("gain/user/today")
    Observable<Result<UserProfitBean>> getTodayProfit();

    /**
     * Marked deprecated; getNewProfitNotices returns the same ProfitNoticeInfo element type from
     * /gain/newList.
     */
    @Deprecated
    @POST("/gain/list")
    Observable<Result<List<ProfitNoticeInfo>>> getProfitNotices();

    /**
     * Root-relative and parameterless, with a list payload.
     */
    @POST("/gain/newList")
    Observable<Result<List<ProfitNoticeInfo>>> getNewProfitNotices();

    /**
     * Parameterless, with a Boolean payload.
     */
    @POST("exper/getLevelGiftStatus")
    Observable<Result<Boolean>> getLevelGiftStatus();

    @POST("agent/getChatList")
    @FormUrlEncoded
    Observable<Result<PageResult<Message>>> getChatList(@FieldMap Map<String, Integer> params);

    // 隐私政策是否同意
    @POST("app/general/private/info")
    Observable<Result<Boolean>> getPrivateInfoFlag();

    // 创建会话
    @POST("agent/conversationCreate")
    Observable<Result<List<String>>> createConversation();

    /**
     * A null inviteCode drops the only field, leaving an empty form.
     */
    @FormUrlEncoded
    @POST("/user/info/bindUserInvite")
    Observable<Result<Object>> bindInviteCode(@Field("inviteCode") String inviteCode);

    /**
     * Returns the available pay channels as PayChannelInfo entries.
     */
    @POST("account/recharge/channels")
    Observable<Result<List<PayChannelInfo>>> getRechargeChannels();

    /**
     * amount goes through BigDecimal.toString and payWayType as a decimal int. The int is always
     * sent; the amount is omitted when null.
     */
    @FormUrlEncoded
    @POST("account/recharge/create")
    Observable<Result<RechargeResultInfo>> recharge(@Field("amount") BigDecimal amount, @Field("payWayType") int payWayType);

    /**
     * flowId is a long sent as a full decimal string, so ids beyond the int range pass unchanged.
     */
    @FormUrlEncoded
    @POST("account/recharge/result")
    Observable<Result<Object>> getRechargeResult(@Field("flowId") long flowId);

    @POST("user/realName/info")
    Observable<Result<RealNameInfo>> getRealNameInfo();

    /**
     * A single-field form; a null bankMobile leaves the form empty.
     */
    @FormUrlEncoded
    @POST("user/realName/sendSms")
    Observable<Result<String>> sendRealNameSms(@Field("bankMobile") String bankMobile);

    /**
     * A bodiless POST returning the bank list.
     */
    @POST("user/realName/banks")
    Observable<Result<List<BankInfo>>> getBankList();

    /**
     * The card number is sent as a string, so any leading zeros are kept.
     */
    @FormUrlEncoded
    @POST("user/realName/cardBin")
    Observable<Result<BankCardVerifyInfo>> verifyBankCard(@Field("bankCardNum") String bankCardNum);

    /**
     * bankId is a primitive int and is always sent; each of the five string fields is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("user/realName/submit")
    Observable<Result<RealNameInfo>> submitRealName(@Field("name") String name, @Field("idCardNum") String idCardNum,
            @Field("bankCardNum") String bankCardNum, @Field("bankMobile") String bankMobile,
            @Field("bankId") int bankId, @Field("checkCode") String checkCode);

    /**
     * A bodiless POST with an untyped payload.
     */
    @POST("user/realName/unbind")
    Observable<Result<Object>> unbindRealName();

    /**
     * Overloads the map-based createOrder on the same path with fixed field names. The int fields
     * are always sent, while string and BigDecimal fields are sent only when non-null; for
     * example, a null couponId and a null couponAmount send neither field.
     */
    @FormUrlEncoded
    @POST("trade/order/create")
    Observable<Result<OrderSuccessInfo>> createOrder(@Field("skuId") String skuId, @Field("openDirector") int openDirector,
            @Field("quantity") int quantity, @Field("slPrice") BigDecimal slPrice, @Field("tpPrice") BigDecimal tpPrice,
            @Field("type") int type, @Field("couponId") String couponId, @Field("couponAmount") BigDecimal couponAmount);

    // 注册新用户
    @FormUrlEncoded
    @POST("user/auth/newRegister")
    Observable<Result<TokenInfo>> registerNewUser(@Field("mobile") String mobile, @Field("password") String password, @Field("checkCode") String checkCode, @Field("inviteCode") String inviteCode);

    // APP启动时上报
    @POST("app/general/startApp")
    Observable<Result<Object>> reportAppStart();

    // 登录并绑定邀请码
    @FormUrlEncoded
    @POST("user/auth/login/newSms")
    Observable<Result<TokenInfo>> loginWithNewSms(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("inviteCode") String inviteCode);

    /**
     * Uses a root-relative path, returning the HomeMallInfo list.
     */
    @POST("/appShop/list")
    Observable<Result<List<HomeMallInfo>>> getHomeMallList();

    // 刷新用户Token
    @POST("user/auth/refreshToken")
    Observable<Result<TokenInfo>> refreshToken();

    @FormUrlEncoded
    @POST("activity/center/userEventKey")
    Observable<Result<Object>> reportUserEventKey(@Field("key") String key, @Field("data") Map<String, String> data);

    /**
     * value goes as a decimal string.
     */
    @FormUrlEncoded
    @POST("activity/center/appBugEventKey")
    Observable<Result<Object>> reportBugEvent(@Field("event") String event, @Field("value") long value);

    /**
     * Handles the map in the same single-field way as reportUserEventKey.
     */
    @FormUrlEncoded
    @POST("activity/center/dataSave")
    Observable<Result<Object>> saveActivityData(@Field("key") String key, @Field("data") Map<String, String> data);

    /**
     * Shares the MqttMessageInfo<PopTypeInfo> payload type with getPopAlerts.
     */
    @POST("/welfare/center/receive/box")
    Observable<Result<MqttMessageInfo<PopTypeInfo>>> receiveWelfareBox();

    /**
     * A root-relative, parameterless POST.
     */
    @POST("/activity/center/appIndex")
    Observable<Result<List<TaskInfo>>> getAppIndexTasks();

    /**
     * A root-relative, parameterless POST parsed into FloatImgInfo.
     */
    @POST("/app/general/floatImg")
    Observable<Result<FloatImgInfo>> getFloatActivityImage();

    /**
     * A root-relative POST returning one TaskCenterInfo, not a list.
     */
    @POST("/activity/center/list")
    Observable<Result<TaskCenterInfo>> getTaskCenter();

    /**
     * Relative path under commodity, unlike the slash-led /commodity/newQuotation/list.
     */
    @POST("commodity/followRate/list")
    Observable<Result<List<FollowRateInfo>>> getFollowRateList();

    /**
     * A root-relative, parameterless POST parsed into PopupInfo.
     */
    @POST("/activity/newUserGift/popup")
    Observable<Result<PopupInfo>> getNewUserGiftPopup();

    /**
     * ShortVideoTypePresenter consumes this and treats a null or empty list as the empty state.
     */
    @POST("/video/list/type")
    Observable<Result<List<ShortVideoType>>> getShortVideoTypes();

    /**
     * Takes a paging map for the short-video list; its keys and values must be non-null.
     */
    @FormUrlEncoded
    @POST("/video/list/content")
    Observable<Result<PageResult<ShortVideoInfo>>> getShortVideoList(@FieldMap Map<String, String> params);

    /**
     * adverType is sent as a string field; a null value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("app/general/adver")
    Observable<Result<List<BannerInfo>>> getBanners(@Field("adverType") String adverType);

    /**
     * A bodiless check with a Boolean payload.
     */
    @POST("app/signin/checkSignToday")
    Observable<Result<Boolean>> checkSignedToday();

    /**
     * A bodiless POST parsed into CreateOrderFlagInfo.
     */
    @POST("trade/buffSign")
    Observable<Result<CreateOrderFlagInfo>> getCreateOrderFlag();

    /**
     * The map-based overload of createOrder: the caller names every field, so fields absent from
     * the map are not sent, and a null key or value throws.
     */
    @FormUrlEncoded
    @POST("trade/order/create")
    Observable<Result<OrderSuccessInfo>> createOrder(@FieldMap Map<String, String> params);

    /**
     * Follows the same map rules as the map-based createOrder and returns the same
     * OrderSuccessInfo type.
     */
    @FormUrlEncoded
    @POST("trade/order/follow")
    Observable<Result<OrderSuccessInfo>> createFollowOrder(@FieldMap Map<String, String> params);

    /**
     * Follows the same map rules and returns the created RestingOrderInfo.
     */
    @FormUrlEncoded
    @POST("trade/hung/create")
    Observable<Result<RestingOrderInfo>> createRestingOrder(@FieldMap Map<String, String> params);

    /**
     * holdPositionId is a string field, so an id is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("trade/order/close")
    Observable<Result<Object>> closeOrder(@Field("holdPositionId") String holdPositionId);

    /**
     * Follows the same map rules; the reply is the updated HoldPositionInfo.
     */
    @FormUrlEncoded
    @POST("trade/order/updateTpSl")
    Observable<Result<HoldPositionInfo>> updateStopProfitLoss(@FieldMap Map<String, String> params);

    /**
     * Unpaged, unlike getRestingRecords, which takes a paging map.
     */
    @POST("trade/hung/list")
    Observable<Result<List<RestingOrderInfo>>> getRestingOrders();

    /**
     * id is a string field; a null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST("trade/hung/cancel")
    Observable<Result<Object>> cancelRestingOrder(@Field("id") String id);

    /**
     * Takes a paging map of resting-order records.
     */
    @FormUrlEncoded
    @POST("trade/hung/records")
    Observable<Result<PageResult<RestingOrderInfo>>> getRestingRecords(@FieldMap Map<String, String> params);

    /**
     * Takes a paging map of trade records.
     */
    @FormUrlEncoded
    @POST("trade/record/list")
    Observable<Result<PageResult<TradeRecordInfo>>> getTradeRecords(@FieldMap Map<String, String> params);

    /**
     * Returns an Integer payload for the given tradeId.
     */
    @FormUrlEncoded
    @POST("trade/record/receivePoint")
    Observable<Result<Integer>> receiveGiftPoint(@Field("tradeId") String tradeId);

    /**
     * A parameterless POST parsed into UserExperienceInfo.
     */
    @POST("exper/user")
    Observable<Result<UserExperienceInfo>> getUserExperience();

    /**
     * A root-relative POST returning a WelfareInfo list.
     */
    @POST("/welfare/center/list")
    Observable<Result<List<WelfareInfo>>> getWelfareList();

    /**
     * Uses a relative path for the app configuration, parsed into AppConfigInfo.
     */
    @POST("app/general/config")
    Observable<Result<AppConfigInfo>> getAppConfig();
}
