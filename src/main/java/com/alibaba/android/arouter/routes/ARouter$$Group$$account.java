package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.account.capital.recharge.RechargeActivity;
import com.valvidex.invest.modules.account.realname.authentication.RealNameAuthenticationActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "account", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$account implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/account/realname/authentication", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity.class, "/account/realname/authentication", "account", null, -1, 1));
        atlas.put("/account/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/account/recharge", "account", null, -1, 1));
    }
}
