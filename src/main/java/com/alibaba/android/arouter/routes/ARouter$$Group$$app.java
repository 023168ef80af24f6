/*
 * Registers the five screens of the group "app" by path, each as an activity route with priority
 * -1 and the extra value Integer.MIN_VALUE. Only /app/main declares a parameter; the others pass
 * null for the parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.service.AiCustomerActivity;
import com.valvidex.invest.modules.service.ServiceActivity;
import com.valvidex.invest.modules.setting.SettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "app", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/app/ai/service", RouteMeta.build(RouteType.ACTIVITY, AiCustomerActivity.class, "/app/ai/service", "app", null, -1, -2147483648));
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
        // The map declares the one parameter of this route, "tab", with ARouter's type code 8. The
        // double-brace anonymous HashMap builds it inline, and every call to loadInto builds a new
        // one.
        atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new HashMap<String, Integer>() {{ put("tab", 8); }}, -1, -2147483648));
        atlas.put("/app/service", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/app/service", "app", null, -1, -2147483648));
        atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    }
}
