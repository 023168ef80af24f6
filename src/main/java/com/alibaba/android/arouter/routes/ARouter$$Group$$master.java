/*
 * Registers the two screens of the group "master". Each declares one parameter, so its key and
 * type code travel with the route, and both use priority -1 and the extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "master", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$master implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/master/home", RouteMeta.build(RouteType.ACTIVITY, MasterHomeActivity.class, "/master/home", "master", new HashMap<String, Integer>() {{ put("userId", 8); }}, -1, -2147483648));
        // isWeek is declared with type code 0, while userId above has 8. Each map is a new
        // anonymous HashMap subclass, built again on every loadInto call.
        atlas.put("/master/list", RouteMeta.build(RouteType.ACTIVITY, MasterListActivity.class, "/master/list", "master", new HashMap<String, Integer>() {{ put("isWeek", 0); }}, -1, -2147483648));
    }
}
