/*
 * Registers the page routes for the "info" host. initMap fills the inherited routerBeanMap with
 * one RouterBean per path, keyed by the configured default scheme followed by "://info/" and the
 * path. Most beans name an activity class as their target. The setting_gps bean instead supplies
 * an Intent through a CustomerIntentCall. Each bean gets its own list of page interceptors, which
 * is either empty or holds a single USER_LOGIN entry, so gating is decided here entry by entry.
 */
package com.xiaojinzi.component.impl;

import android.content.Intent;

import cn.com.jallatec.module_info.ui.SystemUI;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.support.CustomerIntentCall;

import java.util.ArrayList;

/**
 * Final subclass of ModuleRouterImpl that adds no fields and overrides only getHost and initMap,
 * storing every route in the inherited routerBeanMap.
 */
public final class InfoRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // Every key built in initMap writes out "info" after the scheme separator by hand instead
        // of calling getHost(), so changing this value means changing each of those keys as well.
        return "info";
    }

    public InfoRouterGenerated() {
        // This constructor only delegates to ModuleRouterImpl and adds no entries itself; all
        // routes of this class are put in initMap.
        super();
    }

    @Override
    public void initMap() {
        // Runs the inherited initMap before this method adds any of its own entries.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        // One variable is reused for all entries, but each block first assigns a brand-new
        // RouterBean. Reassigning it therefore never alters a bean already put into the map.
        RouterBean routerBean;

        //cn.com.jallatec.module_info.ui.OrderSearchActivity
        routerBean = new RouterBean();
        // Every bean in this method is given an empty description.
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.OrderSearchActivity.class);
        // A zero-capacity empty list is set rather than leaving the field unset, so this page has
        // an interceptor list with nothing in it.
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This path has two segments, and it is a separate key from "my_order" and
        // "my_order_details", which are registered further down with USER_LOGIN attached.
        routerBeanMap.put(defaultScheme + "://info/my_order/search", routerBean);

        //cn.com.jallatec.module_info.ui.MyPostsActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyPostsActivity.class);
        // Capacity 1 matches the single interceptor added on the next line. The list starts empty
        // until that add runs.
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        // The interceptor is referred to by the string name "USER_LOGIN" rather than by a class,
        // and the same name is used for every gated page in this file.
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // Because the USER_LOGIN entry was added before this put, the stored bean for "posts"
        // already carries it.
        routerBeanMap.put(defaultScheme + "://info/posts", routerBean);

        //cn.com.jallatec.module_info.ui.UserInfoEditActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.UserInfoEditActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // UserInfoEditActivity is stored with an empty list, so no USER_LOGIN entry is attached to
        // this key.
        routerBeanMap.put(defaultScheme + "://info/userInfoEdit", routerBean);

        //cn.com.jallatec.module_info.ui.ThirdFansActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.ThirdFansActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // The path "third_fans_list" is separate from "fans_list" near the end, and both carry
        // USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/third_fans_list", routerBean);

        //this:setting_gps
        routerBean = new RouterBean();
        routerBean.setDesc("");
        // This bean carries a callback in place of a target class, and setTargetClass is never
        // called for it. The Intent is produced by the callback rather than named here.
        routerBean.setCustomerIntentCall(new CustomerIntentCall() {
            @Override
            public Intent get(RouterRequest routerRequest) throws Exception {
                return SystemUI.Companion.appSettingGps();
            }
        });
        // The callback-based route still gets an empty interceptor list, the same as the ungated
        // class-based pages.
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // Stored under the same scheme and host as the activity routes, so the map does not
        // distinguish it by key form.
        routerBeanMap.put(defaultScheme + "://info/setting_gps", routerBean);

        //cn.com.jallatec.module_info.ui.AccountDeleteActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.AccountDeleteActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The path "delete_account" leads to AccountDeleteActivity with no interceptor attached.
        routerBeanMap.put(defaultScheme + "://info/delete_account", routerBean);

        //cn.com.jallatec.module_info.ui.NewVersionActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.NewVersionActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // new_version is registered without USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/new_version", routerBean);

        //cn.com.jallatec.module_info.ui.CalendarActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.CalendarActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // calendar carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/calendar", routerBean);

        //cn.com.jallatec.module_info.ui.NotificationSettingActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.NotificationSettingActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // notification_settings carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/notification_settings", routerBean);

        //cn.com.jallatec.module_info.ui.MyActivitiesActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyActivitiesActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/my_activities", routerBean);

        //cn.com.jallatec.module_info.ui.SettingsActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.SettingsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // "settings" and "account_settings" are separate keys pointing to different activities,
        // and both carry USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/settings", routerBean);

        //cn.com.jallatec.module_info.ui.ModifyPINCodeVerifyActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.ModifyPINCodeVerifyActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // ModifyPINCodeVerifyActivity is stored under "pin_modify_modify" with USER_LOGIN. The
        // shorter "pin_modify" at the end maps to ModifyPINCodeActivity with an empty list.
        routerBeanMap.put(defaultScheme + "://info/pin_modify_modify", routerBean);

        //cn.com.jallatec.module_info.ui.MyOrderDetailsActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyOrderDetailsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // my_order_details and my_order both require the USER_LOGIN entry, unlike my_order/search
        // at the top.
        routerBeanMap.put(defaultScheme + "://info/my_order_details", routerBean);

        //cn.com.jallatec.module_info.ui.PointHomeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.PointHomeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // points_home and earnPoints further down are both gated.
        routerBeanMap.put(defaultScheme + "://info/points_home", routerBean);

        //cn.com.jallatec.module_info.ui.AccountSettingActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.AccountSettingActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/account_settings", routerBean);

        //cn.com.jallatec.module_info.ui.WebActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.WebActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The web route is registered with no interceptor.
        routerBeanMap.put(defaultScheme + "://info/web", routerBean);

        //cn.com.jallatec.module_info.ui.FeedbackActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.FeedbackActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/feedback", routerBean);

        //cn.com.jallatec.module_info.ui.EarnPointsActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.EarnPointsActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // The path keeps its camel-case spelling exactly as written, as do userInfoEdit,
        // inviteFriend, albumDetail and userSpace.
        routerBeanMap.put(defaultScheme + "://info/earnPoints", routerBean);

        //cn.com.jallatec.module_info.ui.SchedulePickPositionActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.SchedulePickPositionActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // pick_position has an empty interceptor list.
        routerBeanMap.put(defaultScheme + "://info/pick_position", routerBean);

        //cn.com.jallatec.module_info.ui.AboutActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.AboutActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // about has an empty interceptor list.
        routerBeanMap.put(defaultScheme + "://info/about", routerBean);

        //cn.com.jallatec.module_info.ui.PINCodeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.PINCodeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // pin_set carries USER_LOGIN, while pin_modify below does not.
        routerBeanMap.put(defaultScheme + "://info/pin_set", routerBean);

        //cn.com.jallatec.module_info.ui.InviteFriendActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.InviteFriendActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/inviteFriend", routerBean);

        //cn.com.jallatec.module_info.ui.AlbumDetailActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.AlbumDetailActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // albumDetail carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/albumDetail", routerBean);

        //cn.com.jallatec.module_info.ui.MyScheduleActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyScheduleActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/my_schedule", routerBean);

        //cn.com.jallatec.module_info.ui.ScheduleEditActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.ScheduleEditActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // schedule_edit has no interceptor, whereas my_schedule just above carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/schedule_edit", routerBean);

        //cn.com.jallatec.module_info.ui.MyAttentionActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyAttentionActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/my_attention", routerBean);

        //cn.com.jallatec.module_info.ui.MyOrderActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyOrderActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/my_order", routerBean);

        //cn.com.jallatec.module_info.ui.AccountBindingActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.AccountBindingActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // account_binding carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/account_binding", routerBean);

        //cn.com.jallatec.module_info.ui.UserSpaceActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.UserSpaceActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/userSpace", routerBean);

        //cn.com.jallatec.module_info.ui.watch.MyWatchActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        // The target class sits in the ui.watch subpackage, yet its key path is simply "watch".
        // The path is set independently of the package.
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.watch.MyWatchActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://info/watch", routerBean);

        //cn.com.jallatec.module_info.ui.MyFansActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.MyFansActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        // fans_list carries USER_LOGIN.
        routerBeanMap.put(defaultScheme + "://info/fans_list", routerBean);

        //cn.com.jallatec.module_info.ui.help.HelpCenterActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        // The target is in the ui.help subpackage. The key path below is taken exactly as written
        // and is not derived from the class name.
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.help.HelpCenterActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://info/helpCanter", routerBean);

        //cn.com.jallatec.module_info.ui.ModifyPINCodeActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_info.ui.ModifyPINCodeActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This is the last entry. The 33 keys this method puts are all distinct, so none of its
        // own puts replaces another.
        routerBeanMap.put(defaultScheme + "://info/pin_modify", routerBean);
    }
}
