/*
 * Fills the route map for the host discover, with thirteen entries. Each key is the default
 * scheme, ://discover/ and a path, and each RouterBean holds a target activity and an interceptor
 * list. Only question_detail and add_moment carry an interceptor, USER_LOGIN. Every other route
 * gets an empty, non-null list. Entries exist only after initMap has run.
 */
package com.xiaojinzi.component.impl;

import cn.com.jallatec.module_discover.ui.ActivitiesDetailActivity;
import cn.com.jallatec.module_discover.ui.ActivityRegisterActivity;
import cn.com.jallatec.module_discover.ui.AddArticlesActivity;
import cn.com.jallatec.module_discover.ui.CommentReplyListActivity;
import cn.com.jallatec.module_discover.ui.GalleryActivity;
import cn.com.jallatec.module_discover.ui.GlobalSearchActivity;
import cn.com.jallatec.module_discover.ui.InfoDetailActivity;
import cn.com.jallatec.module_discover.ui.InfoListActivity;
import cn.com.jallatec.module_discover.ui.LongTextDetailActivity;
import cn.com.jallatec.module_discover.ui.MomentDetailActivity;
import cn.com.jallatec.module_discover.ui.PostMomentActivity;
import cn.com.jallatec.module_discover.ui.QuestionDetailActivity;
import cn.com.jallatec.module_discover.ui.ReportActivity;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class DiscoverRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // This value matches the host part of every key built below.
        return "discover";
    }

    @Override
    public void initMap() {
        // The parent's setup runs before these puts, so any equal key it stored is replaced here.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBeanTemp = null;

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(LongTextDetailActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/long_text_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ActivitiesDetailActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/activities_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(InfoDetailActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/info_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(QuestionDetailActivity.class);
        // Capacity 1 fits the single interceptor added next.
        routerBeanTemp.setPageInterceptors(new ArrayList(1));
        // The USER_LOGIN interceptor is attached by name with first argument 0. The same pair is
        // repeated for the add_moment route.
        routerBeanTemp.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://discover/question_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(GalleryActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/gallery" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(PostMomentActivity.class);
        // The path add_moment is stored with PostMomentActivity as its target. Callers must use
        // this path, not the class name.
        routerBeanTemp.setPageInterceptors(new ArrayList(1));
        routerBeanTemp.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanMap.put(defaultScheme + "://discover/add_moment" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(InfoListActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/info_list" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(CommentReplyListActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // The key path is reply_list, while the target is CommentReplyListActivity.
        routerBeanMap.put(defaultScheme + "://discover/reply_list" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ReportActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/report" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MomentDetailActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/moment_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ActivityRegisterActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // activities_register and activities_detail differ only after the underscore, so they are
        // two separate keys.
        routerBeanMap.put(defaultScheme + "://discover/activities_register" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(AddArticlesActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://discover/add_articles" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(GlobalSearchActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // This is the final put; the search route has no interceptors, so its list stays empty.
        routerBeanMap.put(defaultScheme + "://discover/search" ,routerBeanTemp);


    }
}
