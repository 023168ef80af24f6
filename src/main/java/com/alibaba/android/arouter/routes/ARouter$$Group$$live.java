/*
 * Registers the group "live" with its single route: /live/room opens LiveRoomActivity as an
 * activity, with no parameter map, priority -1 and the extra value Integer.MIN_VALUE, the same
 * values most other routes use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.live.room.LiveRoomActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "live", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$live implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/live/room", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/live/room", "live", null, -1, -2147483648));
    }
}
