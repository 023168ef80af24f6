package com.syw.social.api;

import com.syw.social.beans.TopicInfo;
import com.valvidex.invest.net.beans.PageResult;
import com.valvidex.invest.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Social feed endpoints. */
public interface SocialApi {
    // 热门话题
    @POST("topic/list")
    @FormUrlEncoded
    Observable<Result<PageResult<TopicInfo>>> getTopics(@FieldMap Map<String, String> params);
}
