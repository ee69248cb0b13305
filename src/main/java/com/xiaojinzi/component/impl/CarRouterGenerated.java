/*
 * Fills the route map for the host car. Each entry is a string key, made of the default scheme,
 * ://car/ and a path, which points to a RouterBean holding the target activity and a page
 * interceptor list. Of the twenty-two entries, only the music route carries interceptors,
 * USER_LOGIN then MUSIC_CAPABILITY. All others get an empty, non-null list. Nothing is registered
 * until initMap runs.
 */
package com.xiaojinzi.component.impl;

import cn.com.jallatec.module_car.ui.AirConditionerSettingActivity;
import cn.com.jallatec.module_car.ui.ConditionActivity;
import cn.com.jallatec.module_car.ui.DealerSearchActivity;
import cn.com.jallatec.module_car.ui.DistributorActivity;
import cn.com.jallatec.module_car.ui.OneClickRescueActivity;
import cn.com.jallatec.module_car.ui.PlantNumberEditActivity;
import cn.com.jallatec.module_car.ui.SwitchColorActivity;
import cn.com.jallatec.module_car.ui.TripRecordActivity;
import cn.com.jallatec.module_car.ui.UserManualActivity;
import cn.com.jallatec.module_car.ui.VehicleManagerActivity;
import cn.com.jallatec.module_car.ui.map.FenceCenterPickActivity;
import cn.com.jallatec.module_car.ui.map.FenceEditActivity;
import cn.com.jallatec.module_car.ui.map.FriendInvitationActivity;
import cn.com.jallatec.module_car.ui.map.MapActivity;
import cn.com.jallatec.module_car.ui.map.MapSearchListActivity;
import cn.com.jallatec.module_car.ui.map.PoiActivity;
import cn.com.jallatec.module_car.ui.map.PoiSelectActivity;
import cn.com.jallatec.module_car.ui.map.ReceiveFriendActivity;
import cn.com.jallatec.module_car.ui.map.RoutePlanningActivity;
import cn.com.jallatec.module_car.ui.map.SendToFriendActivity;
import cn.com.jallatec.module_car.ui.music.MusicDetailActivity;
import cn.com.jallatec.module_car.ui.music.MyMusicActivity;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class CarRouterGenerated extends ModuleRouterImpl {
    @Override
    public String getHost() {
        // Every key below uses this same host after the scheme, so changing it here without
        // changing the keys would leave the two out of step.
        return "car";
    }

    @Override
    public void initMap() {
        // The parent's setup runs first, so if it put any of these same keys, the put calls below
        // replace those values.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean routerBeanTemp = null;

        // A new bean per route keeps entries separate. Setting fields on a reused bean would
        // change every key already stored with it.
        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(PlantNumberEditActivity.class);
        // The 0 is only a starting capacity; the list is empty but not null, so code reading
        // interceptors can iterate without a null check.
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/plate_number_edit" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(DistributorActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/distributor" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(AirConditionerSettingActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // The key keeps the capital C exactly as written here. Any code building this path must
        // use the same characters to produce the same string key.
        routerBeanMap.put(defaultScheme + "://car/airConditioner" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(PoiSelectActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // Paths under map/ are separate strings from the plain car/map key, so each one needs its
        // own entry.
        routerBeanMap.put(defaultScheme + "://car/map/poi_select" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(UserManualActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/user_manual" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(SendToFriendActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map/send_to_friend" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(DealerSearchActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/dealer_search" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MapActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(RoutePlanningActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map/route_plan" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(TripRecordActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/trip_record" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MyMusicActivity.class);
        // Capacity 2 matches the two interceptors added next; adding a third would still work,
        // since ArrayList grows.
        routerBeanTemp.setPageInterceptors(new ArrayList(2));
        // Interceptors are listed by name, each with first argument 0. The list keeps USER_LOGIN
        // ahead of MUSIC_CAPABILITY, so anything reading it sees them in that order.
        routerBeanTemp.getPageInterceptors().add(new PageInterceptorBean(0, "USER_LOGIN"));
        routerBeanTemp.getPageInterceptors().add(new PageInterceptorBean(0, "MUSIC_CAPABILITY"));
        routerBeanMap.put(defaultScheme + "://car/music" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ReceiveFriendActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/receiver" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(VehicleManagerActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // If two blocks ever used the same path, the later put would replace the earlier bean
        // under that key.
        routerBeanMap.put(defaultScheme + "://car/vehicle_list" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MusicDetailActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/music_detail" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(FriendInvitationActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map/friend_invitation" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(OneClickRescueActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/one_click_rescue" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(MapSearchListActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map/search_list" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(FenceEditActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // Fence editing and the center pick route below are both under map/, but point to
        // different activities.
        routerBeanMap.put(defaultScheme + "://car/map/fence_edit" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(SwitchColorActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/switch_color" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(ConditionActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/condition" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(FenceCenterPickActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        routerBeanMap.put(defaultScheme + "://car/map/center_pick" ,routerBeanTemp);

        routerBeanTemp = new RouterBean();
        routerBeanTemp.setDesc("");
        routerBeanTemp.setTargetClass(PoiActivity.class);
        routerBeanTemp.setPageInterceptors(new ArrayList(0));
        // This is the last put, so after initMap returns the map holds every car key plus anything
        // the parent added.
        routerBeanMap.put(defaultScheme + "://car/map/poi" ,routerBeanTemp);


    }
}
