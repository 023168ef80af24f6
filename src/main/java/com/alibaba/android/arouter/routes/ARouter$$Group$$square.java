/*
 * Registers the group "square": its only route /square/list opens GainSquareActivity, with no
 * declared parameters, priority -1 and the extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.square.GainSquareActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "square", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$square implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/square/list", RouteMeta.build(RouteType.ACTIVITY, GainSquareActivity.class, "/square/list", "square", null, -1, -2147483648));
    }
}
