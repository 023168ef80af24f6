/*
 * Registers the group "search" with one route, /search/mall for SearchMallActivity. A one-entry
 * map declares its parameter "searchName" with type code 8; the priority is -1 and the extra value
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.main.product.SearchMallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "search", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$search implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/search/mall", RouteMeta.build(RouteType.ACTIVITY, SearchMallActivity.class, "/search/mall", "search", new HashMap<String, Integer>() {{ put("searchName", 8); }}, -1, -2147483648));
    }
}
