/*
 * Fills the map ARouter passes in with the five account screens, keyed by path. Each RouteMeta
 * pairs an activity class with that same path and the group name "account", with no parameter map
 * and priority -1. A second put of the same path would replace the earlier entry, so each path
 * must stay unique within the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.account.capital.record.CapitalRecordActivity;
import com.valvidex.invest.modules.account.capital.withdraw.WithdrawActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;
import com.valvidex.invest.modules.account.userinfo.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "account", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$account implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/account/capital/record", RouteMeta.build(RouteType.ACTIVITY, CapitalRecordActivity.class, "/account/capital/record", "account", null, -1, -2147483648));
        atlas.put("/account/capital/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/account/capital/withdraw", "account", null, -1, -2147483648));
        // Here and for /account/recharge the last argument, the route's extra value, is 1; the
        // other three routes carry Integer.MIN_VALUE, so code that reads the extra can tell these
        // two apart.
        atlas.put("/account/realname/authentication", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity.class, "/account/realname/authentication", "account", null, -1, 1));
        atlas.put("/account/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/account/recharge", "account", null, -1, 1));
        atlas.put("/account/userinfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/account/userinfo", "account", null, -1, -2147483648));
    }
}
