package com.valvidex.invest.net;

import com.valvidex.invest.beans.AccountInfo;
import com.valvidex.invest.beans.HoldPositionInfo;
import com.valvidex.invest.beans.User;
import com.valvidex.invest.beans.UserExperienceInfo;
import com.valvidex.invest.net.beans.Result;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Endpoints of the logged-in user that UserManager and HoldPositionManager load. */
public interface UserApi {
    // 获取用户信息
    @POST("user/info")
    Observable<Result<User>> getUserInfo();

    // 交易账户资金
    @POST("user/account/info")
    Observable<Result<AccountInfo>> getAccountInfo();

    // 等级与积分
    @POST("exper/user")
    Observable<Result<UserExperienceInfo>> getUserExperience();

    // 持仓列表
    @POST("trade/holdPosition/list")
    Observable<Result<List<HoldPositionInfo>>> getHoldPositions();
}
