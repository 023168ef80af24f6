/*
 * Registers the one screen of the group "analysis": /analysis/list opens AnalysisListActivity,
 * with no declared parameters, priority -1 and the extra value Integer.MIN_VALUE. The path is the
 * key callers navigate with, so it must match theirs exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valvidex.invest.modules.analysis.AnalysisListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter's route table of the group "analysis", in the form its annotation processor writes; App hands it to
 * ARouter at start.
 */
public class ARouter$$Group$$analysis implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/analysis/list", RouteMeta.build(RouteType.ACTIVITY, AnalysisListActivity.class, "/analysis/list", "analysis", null, -1, -2147483648));
    }
}
