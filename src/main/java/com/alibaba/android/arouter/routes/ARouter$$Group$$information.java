/*
 * Registers the group "information", whose only route /information/list opens InformationActivity
 * with no declared parameters, priority -1 and the extra value Integer.MIN_VALUE. The group string
 * equals the path's first segment, as in every group shown here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.information.InformationActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "information", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$information implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/information/list", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/information/list", "information", null, -1, -2147483648));
    }
}
