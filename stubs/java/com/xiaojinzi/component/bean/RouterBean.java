// Stand-in for com.xiaojinzi.component.bean.RouterBean of the xiaojinzi Component library (not
// served by any registry): one registered route, its target page and its page interceptors.
package com.xiaojinzi.component.bean;

import androidx.annotation.Nullable;

import com.xiaojinzi.component.support.CustomerIntentCall;

import java.util.ArrayList;
import java.util.List;

public final class RouterBean {

    private String desc;
    @Nullable
    private Class<?> targetClass;
    @Nullable
    private CustomerIntentCall customerIntentCall;
    private List<PageInterceptorBean> pageInterceptors = new ArrayList<>(0);

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Nullable
    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(@Nullable Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Nullable
    public CustomerIntentCall getCustomerIntentCall() {
        return customerIntentCall;
    }

    /**
     * A route with this call builds its own Intent instead of opening targetClass.
     */
    public void setCustomerIntentCall(@Nullable CustomerIntentCall customerIntentCall) {
        this.customerIntentCall = customerIntentCall;
    }

    public List<PageInterceptorBean> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<PageInterceptorBean> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }

}
