/*
 * Registers the group "message", whose only route /message/center opens MessageCenterActivity. It
 * declares no parameters, its priority is -1 and its extra value is Integer.MIN_VALUE, the same
 * values as most routes of the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.message.MessageCenterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "message", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$message implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/message/center", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/message/center", "message", null, -1, -2147483648));
    }
}
