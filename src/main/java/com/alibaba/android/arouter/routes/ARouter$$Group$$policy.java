package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.liba_home.mine.PolicyActivity;

/**
 * Route group "policy" as ARouter's annotation processor generates it from @Route (this build runs no
 * annotation processor over the Kotlin sources).
 */
public class ARouter$$Group$$policy implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/policy/main", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/policy/main", "policy", null, -1, -2147483648));
    }
}
