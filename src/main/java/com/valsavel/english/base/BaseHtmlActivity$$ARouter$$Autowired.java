/*
 * Fills a BaseHtmlActivity's url and title fields from the intent extras of the same names, as
 * ARouter's ISyringe contract requires when injection is requested for that activity.
 */
package com.valsavel.english.base;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BaseHtmlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    String parameterName;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BaseHtmlActivity, or the cast throws ClassCastException.
    BaseHtmlActivity substitute = (BaseHtmlActivity)target;
    parameterName = "url";
    // A missing extra sets the field to null, replacing any earlier value.
    substitute.url = substitute.getIntent().getStringExtra(parameterName);
    parameterName = "title";
    substitute.title = substitute.getIntent().getStringExtra(parameterName);
  }
}
