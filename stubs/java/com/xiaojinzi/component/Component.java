// Stand-in for com.xiaojinzi.component.Component of the xiaojinzi Component library (not served by
// any registry): init(...) registers the generated classes of each named module (routes, services,
// interceptors, application lifecycles) and keeps them for the router.
package com.xiaojinzi.component;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;
import com.xiaojinzi.component.impl.interceptor.InterceptorBean;
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl;
import com.xiaojinzi.component.impl.service.ModuleServiceImpl;
import com.xiaojinzi.component.support.LogUtil;
import com.xiaojinzi.component.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Component {

    private static final String GENERATED_PACKAGE = "com.xiaojinzi.component.impl";

    @Nullable
    private static volatile Config config;
    private static final List<ModuleServiceImpl> SERVICES = new ArrayList<>();
    private static final List<ModuleApplicationImpl> APPLICATIONS = new ArrayList<>();
    private static final List<ModuleInterceptorImpl> INTERCEPTOR_MODULES = new ArrayList<>();
    private static final Map<String, RouterBean> ROUTES = new HashMap<>();
    private static final Map<Class<? extends RouterInterceptor>, RouterInterceptor> INTERCEPTORS =
            new HashMap<>();

    private Component() {
    }

    /**
     * Registers the modules named by hosts ("base", "car", ...): for each host the generated
     * service, router, interceptor and module-application classes that exist are loaded
     * (<Host>ServiceGenerated, <Host>RouterGenerated, <Host>InterceptorGenerated,
     * <Host>ModuleAppGenerated, Host with its first letter in upper case). Services are
     * registered first, then routes and interceptors; the module lifecycles run last, higher
     * priority first. A host without any generated class is logged and skipped. Calling init
     * again first destroys what the previous call registered.
     */
    public static synchronized void init(@NonNull Application application, @NonNull String defaultScheme,
                                         @NonNull String... hosts) {
        Utils.checkNullPointer(application);
        Utils.checkNullPointer(defaultScheme);
        destroy();
        config = new Config(application, defaultScheme);
        List<ModuleApplicationImpl> applications = new ArrayList<>();
        for (String host : hosts) {
            String name = Character.toUpperCase(host.charAt(0)) + host.substring(1);
            ModuleServiceImpl service = load(GENERATED_PACKAGE + ".service." + name + "ServiceGenerated",
                    ModuleServiceImpl.class);
            ModuleRouterImpl router = load(GENERATED_PACKAGE + "." + name + "RouterGenerated",
                    ModuleRouterImpl.class);
            ModuleInterceptorImpl interceptors = load(GENERATED_PACKAGE + ".interceptor." + name
                    + "InterceptorGenerated", ModuleInterceptorImpl.class);
            ModuleApplicationImpl moduleApplication = load(GENERATED_PACKAGE + ".application." + name
                    + "ModuleAppGenerated", ModuleApplicationImpl.class);
            if (service == null && router == null && interceptors == null && moduleApplication == null) {
                // A module left out of the build is skipped; jumps to its pages end in onError.
                LogUtil.log("no generated classes for module " + host);
                continue;
            }
            if (service != null) {
                service.onCreate(application);
                SERVICES.add(service);
            }
            if (router != null) {
                router.initMap();
                ROUTES.putAll(router.getRouterBeanMap());
            }
            if (interceptors != null) {
                INTERCEPTOR_MODULES.add(interceptors);
            }
            if (moduleApplication != null) {
                applications.add(moduleApplication);
            }
        }
        // A stable sort: equal priorities keep the order of hosts.
        Collections.sort(applications, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (ModuleApplicationImpl moduleApplication : applications) {
            moduleApplication.onCreate(application);
            APPLICATIONS.add(moduleApplication);
        }
    }

    private static void destroy() {
        for (ModuleApplicationImpl moduleApplication : APPLICATIONS) {
            moduleApplication.onDestroy();
        }
        for (ModuleServiceImpl service : SERVICES) {
            service.onDestroy();
        }
        APPLICATIONS.clear();
        SERVICES.clear();
        INTERCEPTOR_MODULES.clear();
        ROUTES.clear();
        INTERCEPTORS.clear();
        config = null;
    }

    @Nullable
    private static <T> T load(String className, Class<T> type) {
        Class<?> generated;
        try {
            generated = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return type.cast(generated.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    @NonNull
    public static Config getConfig() {
        Config current = config;
        if (current == null) {
            throw new IllegalStateException("Component.init has not been called");
        }
        return current;
    }

    /**
     * The page registered for "scheme://host/path", or null.
     */
    @Nullable
    public static synchronized RouterBean findRouterBean(String url) {
        return ROUTES.get(url);
    }

    /**
     * The global interceptors of all registered modules, higher priority first.
     */
    public static synchronized List<RouterInterceptor> globalInterceptors() {
        List<InterceptorBean> beans = new ArrayList<>();
        for (ModuleInterceptorImpl module : INTERCEPTOR_MODULES) {
            beans.addAll(module.globalInterceptorList());
        }
        Collections.sort(beans, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        List<RouterInterceptor> interceptors = new ArrayList<>(beans.size());
        for (InterceptorBean bean : beans) {
            interceptors.add(bean.getInterceptor());
        }
        return interceptors;
    }

    /**
     * The interceptors a route names, higher priority first, each looked up by name among the
     * registered modules; an unknown name throws.
     */
    public static synchronized List<RouterInterceptor> pageInterceptors(RouterBean routerBean) {
        List<PageInterceptorBean> beans = new ArrayList<>(routerBean.getPageInterceptors());
        Collections.sort(beans, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        List<RouterInterceptor> interceptors = new ArrayList<>(beans.size());
        for (PageInterceptorBean bean : beans) {
            interceptors.add(interceptorNamed(bean.getStringInterceptor()));
        }
        return interceptors;
    }

    private static RouterInterceptor interceptorNamed(String name) {
        Class<? extends RouterInterceptor> type = null;
        for (ModuleInterceptorImpl module : INTERCEPTOR_MODULES) {
            type = module.getInterceptorMap().get(name);
            if (type != null) {
                break;
            }
        }
        if (type == null) {
            throw new IllegalStateException("no interceptor is registered as " + name);
        }
        RouterInterceptor interceptor = INTERCEPTORS.get(type);
        if (interceptor == null) {
            try {
                interceptor = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create interceptor " + type.getName(), e);
            }
            INTERCEPTORS.put(type, interceptor);
        }
        return interceptor;
    }

}
