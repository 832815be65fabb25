/*
 * Registers the app's one provider, so a request for the SerializationService interface resolves
 * to JsonServiceImpl, a provider route at /base/json in group base.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.valsavel.english.utils.JsonServiceImpl;

import java.util.Map;

/**
 * The services the app provides, by the interface they are asked for.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Entries are keyed by the interface's full class name, so a lookup by that type finds this one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/base/json", "base", null, -1, -2147483648));
  }
}
