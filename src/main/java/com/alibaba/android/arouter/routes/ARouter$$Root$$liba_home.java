package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the home module as ARouter's annotation processor generates it (this build runs no
 * annotation processor over the Kotlin sources).
 */
public class ARouter$$Root$$liba_home implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("policy", ARouter$$Group$$policy.class);
    }
}
