/*
 * Registers five routes for the "message" host, mapping each path under the default scheme to an
 * activity class. Every interceptor list set here is empty, so none of these pages carries
 * USER_LOGIN. Three paths share a "msg/" prefix, while message_detail and reply sit directly under
 * the host. The prefix is only part of the key string.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class MessageRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // The "message" text is repeated literally in each key below, so the two must change
        // together.
        return "message";
    }

    public MessageRouterGenerated() {
        super();
    }

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBean;

        //cn.com.jallatec.module_message.ui.AttentionActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_message.ui.AttentionActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // attention, review and praise all use the "msg/" prefix.
        routerBeanMap.put(defaultScheme + "://message/msg/attention", routerBean);

        //cn.com.jallatec.module_message.ui.ReviewActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_message.ui.ReviewActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://message/msg/review", routerBean);

        //cn.com.jallatec.module_message.ui.MessageDetailActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_message.ui.MessageDetailActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://message/message_detail", routerBean);

        //cn.com.jallatec.module_message.ui.ReplyActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_message.ui.ReplyActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // reply has no "msg/" prefix, unlike its siblings attention, review and praise.
        routerBeanMap.put(defaultScheme + "://message/reply", routerBean);

        //cn.com.jallatec.module_message.ui.PraiseActivity
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(cn.com.jallatec.module_message.ui.PraiseActivity.class);
        routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://message/msg/praise", routerBean);
    }
}
