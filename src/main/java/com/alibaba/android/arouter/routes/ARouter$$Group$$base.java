/*
 * loadInto fills the router's map for group "base" with one RouteMeta per path: activities for the
 * screens and a single provider for the JSON service. Each entry maps its path to a destination
 * class and repeats the path and the group name. Each also passes no parameter map, a priority of
 * -1 and -2147483648, which is Integer.MIN_VALUE, as the last value. A new screen needs a line of
 * the same shape with a unique path under /base/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valsavel.english.base.BaseHtmlActivity;
import com.valsavel.english.function.activity.ChangeCourseActivity;
import com.valsavel.english.function.activity.CourseDetailActivity;
import com.valsavel.english.function.activity.FeedBackActivity;
import com.valsavel.english.function.activity.MineOrderActivity;
import com.valsavel.english.function.activity.UnitContentsActivity;
import com.valsavel.english.function.activity.UnitPhrasesActivity;
import com.valsavel.english.function.activity.UnitTestActivity;
import com.valsavel.english.function.activity.UnitTestChineseChoiceActivity;
import com.valsavel.english.function.activity.UnitTestEnglishChoiceActivity;
import com.valsavel.english.function.activity.UnitTestGradeActivity;
import com.valsavel.english.function.activity.UnitTestListenDistinguishingActivity;
import com.valsavel.english.function.activity.UnitTestWordSpellingActivity;
import com.valsavel.english.function.activity.UnitWordActivity;
import com.valsavel.english.login.LoginActivity;
import com.valsavel.english.pay.PayActivity;
import com.valsavel.english.utils.JsonServiceImpl;

import java.util.Map;

/**
 * The screens and services of group "base", by the paths RouteNavigator opens.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  /**
   * The router fills this group's map when a path in it is first looked up. The map is keyed by
   * path, so a repeated path would overwrite the earlier entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are exact strings, so callers must pass the path with the same case and leading slash.
    atlas.put("/base/BaseHtmlActivity", RouteMeta.build(RouteType.ACTIVITY, BaseHtmlActivity.class, "/base/BaseHtmlActivity", "base", null, -1, -2147483648));
    atlas.put("/base/ChangeCourseActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCourseActivity.class, "/base/ChangeCourseActivity", "base", null, -1, -2147483648));
    atlas.put("/base/CourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/base/CourseDetailActivity", "base", null, -1, -2147483648));
    atlas.put("/base/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/base/FeedBackActivity", "base", null, -1, -2147483648));
    atlas.put("/base/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/base/LoginActivity", "base", null, -1, -2147483648));
    // The path and the class differ here: /base/OrderListActivity opens MineOrderActivity.
    atlas.put("/base/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, MineOrderActivity.class, "/base/OrderListActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitContentsActivity", RouteMeta.build(RouteType.ACTIVITY, UnitContentsActivity.class, "/base/UnitContentsActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitPhrasesActivity", RouteMeta.build(RouteType.ACTIVITY, UnitPhrasesActivity.class, "/base/UnitPhrasesActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestActivity.class, "/base/UnitTestActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestChineseChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestChineseChoiceActivity.class, "/base/UnitTestChineseChoiceActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestEnglishChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestEnglishChoiceActivity.class, "/base/UnitTestEnglishChoiceActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestGradeActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestGradeActivity.class, "/base/UnitTestGradeActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestListenDistinguishingActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestListenDistinguishingActivity.class, "/base/UnitTestListenDistinguishingActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitTestWordSpellingActivity", RouteMeta.build(RouteType.ACTIVITY, UnitTestWordSpellingActivity.class, "/base/UnitTestWordSpellingActivity", "base", null, -1, -2147483648));
    atlas.put("/base/UnitWordActivity", RouteMeta.build(RouteType.ACTIVITY, UnitWordActivity.class, "/base/UnitWordActivity", "base", null, -1, -2147483648));
    // The path and class differ here too: /base/VIPMemberActivity opens PayActivity.
    atlas.put("/base/VIPMemberActivity", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/base/VIPMemberActivity", "base", null, -1, -2147483648));
    // This is the only PROVIDER entry. Looking up /base/json yields a JsonServiceImpl service
    // instead of starting a screen.
    atlas.put("/base/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/base/json", "base", null, -1, -2147483648));
  }
}
