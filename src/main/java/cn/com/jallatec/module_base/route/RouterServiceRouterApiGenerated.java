/*
 * Implements RouterService by turning each call into a Router request: a host/path string naming
 * the target screen, extras under fixed keys, and sometimes intent flags or a request code.
 * Methods returning void launch the request at once with navigate(). Methods returning Call hand
 * back the built request unlaunched, so the caller picks how and when to start it, for example for
 * a result when requestCodeRandom() was set. The three web-page methods share the private webPage
 * builder, which wraps the request in LoginFirstCall when login is required. Nothing is kept
 * between calls, and each method builds a fresh request from the given Context.
 */
package cn.com.jallatec.module_base.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.com.jallatec.core.entity.SuppelmentQRModel;
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto;
import cn.com.jallatec.module_base.entity.AlbumDetailEntity;
import cn.com.jallatec.module_base.entity.CollectionItem;
import cn.com.jallatec.module_base.entity.CommentsEntity;
import cn.com.jallatec.module_base.entity.FenceInfo;
import cn.com.jallatec.module_base.entity.InteractiveItem;
import cn.com.jallatec.module_base.entity.MsgNoticeItem;
import cn.com.jallatec.module_base.entity.PayVO;
import cn.com.jallatec.module_base.entity.PoiInfo;
import cn.com.jallatec.module_base.entity.PoiItem;
import cn.com.jallatec.module_base.entity.SongEntity;
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo;

import com.eltera.acosdk.rvc.api.VehicleInfo;
import com.xiaojinzi.component.impl.Call;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Paths and extra keys here must match what each target screen is registered under and reads. A
 * request with a renamed key still launches, but the extra is simply absent on the receiving side.
 */
public final class RouterServiceRouterApiGenerated implements RouterService {
  @Override
  public Call toLoginView(@NonNull Context context) {
    // The random request code lets the caller launch the returned Call for a result from the login
    // screen. This overload sends no extras.
    final Call call = Router.with(context).hostAndPath("user/login").requestCodeRandom();
    return call;
  }

  @Override
  public Call toLoginView(@NonNull Context context, int reason) {
    // Same request as the bare overload, plus the int reason under TARGET.
    final Call call = Router.with(context).hostAndPath("user/login").putInt("TARGET", reason).requestCodeRandom();
    return call;
  }

  @Override
  public Call toLoginView(@NonNull Context context, String reason) {
    // Unlike the other two overloads, the string reason goes under data and no request code is
    // set, so this Call is not prepared for a result.
    final Call call = Router.with(context).hostAndPath("user/login").putString("data", reason);
    return call;
  }

  @Override
  public Call toMallHome(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("mall/home");
    return call;
  }

  @Override
  public Call toShopHome(@NonNull Context context, String shopId) {
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when the starting Context is
    // not an Activity, so the shop screen can be opened from any Context.
    final Call call = Router.with(context).hostAndPath("mall/shop_home").putString("SHOP_ID", shopId).addIntentFlags(268435456);
    return call;
  }

  @Override
  public Call toHome(@NonNull Context context, int target) {
    final Call call = Router.with(context).hostAndPath("home/main").putInt("target", target);
    return call;
  }

  @Override
  public Call toCashier(@NonNull Context context, @NonNull PayVO data, int type) {
    // The PayVO goes under data and the int under Type, with a capital T. The random request code
    // lets the caller wait for the cashier screen's result.
    final Call call = Router.with(context).hostAndPath("mall/cashier").putParcelable("data", data).putInt("Type", type).requestCodeRandom();
    return call;
  }

  @Override
  public Call toSearchHome(@NonNull Context context, Integer type) {
    final Call call = Router.with(context).hostAndPath("mall/search/home").putInt("type", type);
    return call;
  }

  @Override
  public Call toCart(@NonNull Context context, ArrayList<Pair<String, String>> select) {
    // The whole selection list is sent as one Serializable extra. This works because ArrayList and
    // kotlin.Pair are both Serializable and each pair holds two Strings.
    final Call call = Router.with(context).hostAndPath("mall/cart").putSerializable("select", select);
    return call;
  }

  @Override
  public Call toProductDetail1(@NonNull Context context, String id) {
    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if a product detail screen is already in the
    // task, the screens above it are closed before it is shown. toProductDetail2 sends the same
    // request without the flag, so it stacks another copy.
    final Call call = Router.with(context).hostAndPath("mall/product_detail").putString("id", id).addIntentFlags(67108864);
    return call;
  }

  @Override
  public Call toProductDetail2(@NonNull Context context, String id) {
    final Call call = Router.with(context).hostAndPath("mall/product_detail").putString("id", id);
    return call;
  }

  @Override
  public void toMap(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/map");
    // void methods call navigate() themselves, so the caller cannot attach a result callback or
    // add extras afterwards.
    call.navigate();
  }

  @Override
  public void toVehicleList(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/vehicle_list");
    call.navigate();
  }

  @Override
  public void toMessageDetail(@NonNull Context context, @NonNull MsgNoticeItem data) {
    // Same destination and DATA extra as toMessageDetail2. This one launches immediately, while
    // the other returns the Call unlaunched.
    final Call call = Router.with(context).hostAndPath("message/message_detail").putParcelable("DATA", data);
    call.navigate();
  }

  @Override
  public Call toMessageDetail2(@NonNull Context context, @NonNull MsgNoticeItem data) {
    final Call call = Router.with(context).hostAndPath("message/message_detail").putParcelable("DATA", data);
    return call;
  }

  @Override
  public void toFenceEdit(@NonNull Context context, @NonNull PoiInfo poiInfo, FenceInfo info) {
    // 67108864 and 536870912 are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP. If an edit
    // screen is already in the task, the screens above it close and that instance receives
    // fence_center and info as a new intent instead of a second copy being pushed.
    final Call call = Router.with(context).hostAndPath("car/map/fence_edit").putParcelable("fence_center", poiInfo).putParcelable("info", info).addIntentFlags(67108864).addIntentFlags(536870912);
    call.navigate();
  }

  @Override
  public void toCollection(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/map/collection_list");
    call.navigate();
  }

  @Override
  public Call toMusic(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/music");
    return call;
  }

  @Override
  public Call toMusic(@NonNull Context context, @NonNull String listId, @NonNull String fromId) {
    // fromId travels under the key userId, so the music screen must read userId to get it, while
    // listId keeps its own name. The bare overload opens the same path with no extras.
    final Call call = Router.with(context).hostAndPath("car/music").putString("listId", listId).putString("userId", fromId);
    return call;
  }

  @Override
  public void toTripRecord(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/trip_record");
    call.navigate();
  }

  @Override
  public Call toPraiseMsg(@NonNull Context context) {
    // The three message list methods (praise, review, attention) differ only in path and return
    // unlaunched Calls.
    final Call call = Router.with(context).hostAndPath("message/msg/praise");
    return call;
  }

  @Override
  public Call toReviewMsg(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("message/msg/review");
    return call;
  }

  @Override
  public Call toAttentionMsg(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("message/msg/attention");
    return call;
  }

  @Override
  public void toDistributor(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/distributor");
    call.navigate();
  }

  @Override
  public void toCondition(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/condition");
    call.navigate();
  }

  @Override
  public void toOneClickRescue(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/one_click_rescue");
    call.navigate();
  }

  @Override
  public void toUserManual(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/user_manual");
    call.navigate();
  }

  @Override
  public void toMapSearchList(@NonNull Context context, @NonNull String keyWord,
      boolean isPickFenceCenter, @NonNull String mode,
      @NonNull PoiItem poiItem, int searchType) {
    // The keyword goes under the lowercase key keyword. The flag, mode, PoiItem and int searchType
    // are all packed into one request and launched at once.
    final Call call = Router.with(context).hostAndPath("car/map/search_list").putString("keyword", keyWord).putBoolean("isPickFenceCenter", isPickFenceCenter).putString("mode", mode).putParcelable("poiItem", poiItem).putInt("searchType", searchType);
    call.navigate();
  }

  @Override
  public Call toPoiActivity(@NonNull Context context, @NonNull PoiItem poiItem,
      boolean isFerryGuests) {
    // Returned unlaunched so the caller decides how to start it. isFerryGuests goes as a boolean
    // extra under its own name.
    final Call call = Router.with(context).hostAndPath("car/map/poi").putParcelable("poiItem", poiItem).putBoolean("isFerryGuests", isFerryGuests);
    return call;
  }

  @Override
  public void toRouteActivity(@NonNull Context context, @NonNull PoiInfo startPoi,
      @NonNull PoiInfo destinationPoi, @NonNull CollectionItem collectionItem) {
    // The three objects go as Parcelable extras under startPoi, destinationPoi and collectionItem.
    final Call call = Router.with(context).hostAndPath("car/map/route_plan").putParcelable("startPoi", startPoi).putParcelable("destinationPoi", destinationPoi).putParcelable("collectionItem", collectionItem);
    call.navigate();
  }

  @Override
  public void toSendFriend(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/map/send_to_friend");
    call.navigate();
  }

  @Override
  public void toFriendInvitation(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/map/friend_invitation");
    call.navigate();
  }

  @Override
  public void toFenceCenterPick(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("car/map/center_pick");
    call.navigate();
  }

  @Override
  public Call toAirConditioner(@NonNull Context context, int startId) {
    // startId is sent under the key STATE, not START_ID, and a random request code lets the caller
    // await a result.
    final Call call = Router.with(context).hostAndPath("car/airConditioner").putInt("STATE", startId).requestCodeRandom();
    return call;
  }

  @Override
  public void toUserSpace(@NonNull Context context, String userId) {
    final Call call = Router.with(context).hostAndPath("info/userSpace").putString("USER_ID", userId);
    call.navigate();
  }

  @Override
  public void toSettings(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/settings");
    call.navigate();
  }

  @Override
  public void toWatch(@NonNull Context context, WatchQRCodeInfo watchQRCodeInfo) {
    final Call call = Router.with(context).hostAndPath("info/watch").putParcelable("watchQRCodeInfo", watchQRCodeInfo);
    call.navigate();
  }

  @Override
  public void toHelpCenter(@NonNull Context context) {
    // The path helpCanter must match the help screen's registered path character for character, so
    // changing it on one side only breaks this route.
    final Call call = Router.with(context).hostAndPath("info/helpCanter");
    call.navigate();
  }

  @Override
  public Call toGpsSetting(@NonNull Context context) {
    // Unlike the other result requests, this one uses the fixed request code 0, so a caller that
    // handles results tells this screen's result apart by code 0.
    final Call call = Router.with(context).hostAndPath("info/setting_gps").requestCode(0);
    return call;
  }

  @Override
  public void toAccountSetting(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/account_settings");
    call.navigate();
  }

  @Override
  public void toNotificationSetting(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/notification_settings");
    call.navigate();
  }

  @Override
  public void toUserInfoEdit(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/userInfoEdit");
    call.navigate();
  }

  @Override
  public void toAbout(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/about");
    call.navigate();
  }

  @Override
  public void toAccountBinding(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/account_binding");
    call.navigate();
  }

  @Override
  public Call toMyOrder(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/my_order");
    return call;
  }

  @Override
  public void toFeedback(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/feedback");
    call.navigate();
  }

  @Override
  public void toMyAttention(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/my_attention");
    call.navigate();
  }

  @Override
  public void toPointsHome(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/points_home");
    call.navigate();
  }

  @Override
  public void toEarnPoints(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/earnPoints");
    call.navigate();
  }

  @Override
  public void toMyActivities(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/my_activities");
    call.navigate();
  }

  @Override
  public void toMyPosts(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/posts");
    call.navigate();
  }

  @Override
  public void toPinSet(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/pin_set");
    call.navigate();
  }

  @Override
  public void toPinModifyVerify(@NonNull Context context) {
    // The verification step opens info/pin_modify_modify, a different path from info/pin_modify,
    // which toPinModify opens with a code string.
    final Call call = Router.with(context).hostAndPath("info/pin_modify_modify");
    call.navigate();
  }

  @Override
  public void toPinModify(@NonNull Context context, String code) {
    final Call call = Router.with(context).hostAndPath("info/pin_modify").putString("code", code);
    call.navigate();
  }

  @Override
  public void backPinSet(@NonNull Context context) {
    // Reopens the pin set screen with CLEAR_TOP and SINGLE_TOP (67108864, 536870912). If it is
    // already in the task, the screens above it close and the existing instance comes forward
    // instead of a new copy being stacked.
    final Call call = Router.with(context).hostAndPath("info/pin_set").addIntentFlags(67108864).addIntentFlags(536870912);
    call.navigate();
  }

  @Override
  public void toMyOrderDetails(@NonNull Context context, String orderId, String orderState) {
    // Of the two overloads, this one launches immediately and also sends orderState. The other
    // returns an unlaunched Call carrying only orderId.
    final Call call = Router.with(context).hostAndPath("info/my_order_details").putString("orderId", orderId).putString("orderState", orderState);
    call.navigate();
  }

  @Override
  public Call toMyOrderDetails(@NonNull Context context, String orderId) {
    final Call call = Router.with(context).hostAndPath("info/my_order_details").putString("orderId", orderId);
    return call;
  }

  @Override
  public Call toCrop(@NonNull Context context, @NonNull Uri cropPhotoUri,
      @NonNull Uri outPutUri, int type) {
    // Flags 1 and 2 are Intent.FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION.
    // The two Uris travel as Parcelable extras under source and out, and the random request code
    // lets the caller collect the crop result.
    final Call call = Router.with(context).hostAndPath("base/crop").putParcelable("source", cropPhotoUri).putParcelable("out", outPutUri).putInt("type", type).requestCodeRandom().addIntentFlags(1).addIntentFlags(2);
    return call;
  }

  @Override
  public Call toWalletAccount(@NonNull Context context, int startId, PayVO data) {
    // Shares the path wallet/account and the START_ID key with toBindSubWallet. Only the extra
    // differs: a PayVO under data here, a SuppelmentQRModel under codeData there.
    final Call call = Router.with(context).hostAndPath("wallet/account").putInt("START_ID", startId).putParcelable("data", data).requestCodeRandom();
    return call;
  }

  @Override
  public Call toBindSubWallet(@NonNull Context context, int startId,
      SuppelmentQRModel codeData) {
    final Call call = Router.with(context).hostAndPath("wallet/account").putInt("START_ID", startId).putParcelable("codeData", codeData).requestCodeRandom();
    return call;
  }

  @Override
  public void toMySchedule(@NonNull Context context) {
    // CLEAR_TOP plus SINGLE_TOP bring an existing schedule screen forward rather than stacking a
    // new one. toCalendar applies the same pair to the calendar path.
    final Call call = Router.with(context).hostAndPath("info/my_schedule").addIntentFlags(67108864).addIntentFlags(536870912);
    call.navigate();
  }

  @Override
  public void toCalendar(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/calendar").addIntentFlags(67108864).addIntentFlags(536870912);
    call.navigate();
  }

  @Override
  public void toPickPosition(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/pick_position");
    call.navigate();
  }

  @Override
  public void toScheduleEdit(@NonNull Context context, String schedule_id) {
    // Sends the id under schedule_id. backScheduleEdit reaches the same path carrying a PoiItem
    // instead of an id.
    final Call call = Router.with(context).hostAndPath("info/schedule_edit").putString("schedule_id", schedule_id);
    call.navigate();
  }

  @Override
  public void backScheduleEdit(@NonNull Context context, @NonNull PoiItem poiItem) {
    // Same path as toScheduleEdit, but with CLEAR_TOP and SINGLE_TOP. An edit screen already in
    // the task is reused and gets poiItem as a new intent instead of a fresh screen opening
    // without it.
    final Call call = Router.with(context).hostAndPath("info/schedule_edit").putParcelable("poiItem", poiItem).addIntentFlags(67108864).addIntentFlags(536870912);
    call.navigate();
  }

  @Override
  public Call toAddMoment(@NonNull Context context, int target) {
    // Combines a random request code with CLEAR_TOP and SINGLE_TOP, and sends target under TARGET
    // before returning the Call unlaunched.
    final Call call = Router.with(context).hostAndPath("discover/add_moment").putInt("TARGET", target).requestCodeRandom().addIntentFlags(67108864).addIntentFlags(536870912);
    return call;
  }

  @Override
  public void toAddArticles(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("discover/add_articles");
    call.navigate();
  }

  @Override
  public void toWeb(@NonNull Context context, int type, boolean isBank) {
    // info/web is reached by two overloads. This one sends type and isBank; the other sends data,
    // title and isRichText, so the web screen receives only the extras of the overload that was
    // used.
    final Call call = Router.with(context).hostAndPath("info/web").putInt("type", type).putBoolean("isBank", isBank);
    call.navigate();
  }

  @Override
  public void toWeb(@NonNull Context context, String data, String title, boolean isRichText) {
    final Call call = Router.with(context).hostAndPath("info/web").putString("data", data).putString("title", title).putBoolean("isRichText", isRichText);
    call.navigate();
  }

  @Override
  public void toReceiverFriend(@NonNull Context context, String linkId, String fromId) {
    // fromId goes under fromUserId and linkId under its own name.
    final Call call = Router.with(context).hostAndPath("car/receiver").putString("linkId", linkId).putString("fromUserId", fromId);
    call.navigate();
  }

  @Override
  public void toNewVersion(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/new_version");
    call.navigate();
  }

  @Override
  public void toGallery(@NonNull Context context, ArrayList<AcoPhoto> photos, int currentIndex,
      Boolean isCanDelete, Boolean showIndicator) {
    // The photos go as a Parcelable list under imageList and currentIndex under position. The two
    // Boolean flags are sent under their parameter names.
    final Call call = Router.with(context).hostAndPath("discover/gallery").putParcelableArrayList("imageList", photos).putInt("position", currentIndex).putBoolean("isCanDelete", isCanDelete).putBoolean("showIndicator", showIndicator);
    call.navigate();
  }

  @Override
  public Call toPoiSelectActivity(@NonNull Context context, @NonNull PoiItem poiItem, int radius) {
    // poiItem and the int radius are sent, with a random request code so the caller can await the
    // selected point.
    final Call call = Router.with(context).hostAndPath("car/map/poi_select").putParcelable("poiItem", poiItem).putInt("radius", radius).requestCodeRandom();
    return call;
  }

  @Override
  public void toGlobalSearch(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("discover/search");
    call.navigate();
  }

  @Override
  public Call toMomentDetail(@NonNull Context context, String dynamicId, String schedule_id,
      int position, boolean openComment) {
    // schedule_id is sent under the key purpose, not schedule_id. toLongTextDetail uses the same
    // mapping, so a receiver reads purpose in both.
    final Call call = Router.with(context).hostAndPath("discover/moment_detail").putString("dynamicId", dynamicId).putString("purpose", schedule_id).putInt("position", position).putBoolean("openComment", openComment).requestCodeRandom();
    return call;
  }

  @Override
  public Call toQADetail(@NonNull Context context, String questionId) {
    final Call call = Router.with(context).hostAndPath("discover/question_detail").putString("questionId", questionId);
    return call;
  }

  @Override
  public Call toActivitiesDetail(@NonNull Context context, String activityId) {
    final Call call = Router.with(context).hostAndPath("discover/activities_detail").putString("activityId", activityId);
    return call;
  }

  @Override
  public Call toLongTextDetail(@NonNull Context context, String dynamicId, String dynamicType,
      String schedule_id, int position, boolean openComment) {
    // Same keys as toMomentDetail plus dynamicType, but no request code is set, so this Call is
    // not prepared for a result.
    final Call call = Router.with(context).hostAndPath("discover/long_text_detail").putString("dynamicId", dynamicId).putString("dynamicType", dynamicType).putString("purpose", schedule_id).putInt("position", position).putBoolean("openComment", openComment);
    return call;
  }

  @Override
  public Call toInfoDetail(@NonNull Context context, String dynamicId, String dynamicType,
      boolean openComment) {
    final Call call = Router.with(context).hostAndPath("discover/info_detail").putString("dynamicId", dynamicId).putString("dynamicType", dynamicType).putBoolean("openComment", openComment);
    return call;
  }

  @Override
  public void toInfoList(@NonNull Context context, String typeId, String typeName) {
    final Call call = Router.with(context).hostAndPath("discover/info_list").putString("typeId", typeId).putString("typeName", typeName);
    call.navigate();
  }

  @Override
  public void toActivityRegisterList(@NonNull Context context, String activityId) {
    final Call call = Router.with(context).hostAndPath("discover/activities_register").putString("activityId", activityId);
    call.navigate();
  }

  @Override
  public void toFansList(@NonNull Context context, String userId, String type) {
    // type goes under the uppercase key TYPE. toThirdFansList builds identical extras for
    // info/third_fans_list.
    final Call call = Router.with(context).hostAndPath("info/fans_list").putString("userId", userId).putString("TYPE", type);
    call.navigate();
  }

  @Override
  public void toThirdFansList(@NonNull Context context, String userId, String type) {
    final Call call = Router.with(context).hostAndPath("info/third_fans_list").putString("userId", userId).putString("TYPE", type);
    call.navigate();
  }

  @Override
  public void toReport(@NonNull Context context, String type, String dynamicType, String dynamicId,
      String commentId) {
    // All four strings are sent under keys named like their parameters.
    final Call call = Router.with(context).hostAndPath("discover/report").putString("type", type).putString("dynamicType", dynamicType).putString("dynamicId", dynamicId).putString("commentId", commentId);
    call.navigate();
  }

  @Override
  public void toReplyList(@NonNull Context context, int position, String dynamicType,
      String dynamicId, CommentsEntity item) {
    // The CommentsEntity goes as a Parcelable under commentsEntity, beside the int position and
    // the two dynamic strings.
    final Call call = Router.with(context).hostAndPath("discover/reply_list").putInt("position", position).putString("dynamicType", dynamicType).putString("dynamicId", dynamicId).putParcelable("commentsEntity", item);
    call.navigate();
  }

  @Override
  public void toReply(@NonNull Context context, @NonNull InteractiveItem data) {
    final Call call = Router.with(context).hostAndPath("message/reply").putParcelable("DATA", data);
    call.navigate();
  }

  @Override
  public void toInviteFriend(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/inviteFriend");
    call.navigate();
  }

  @Override
  public void toAlbumDetail(@NonNull Context context, AlbumDetailEntity data) {
    final Call call = Router.with(context).hostAndPath("info/albumDetail").putParcelable("data", data);
    call.navigate();
  }

  @Override
  public Call toPayError(@NonNull Context context, String msg) {
    // msg is sent under ERROR, and the Call is returned unlaunched.
    final Call call = Router.with(context).hostAndPath("mall/error").putString("ERROR", msg);
    return call;
  }

  @Override
  public Call toScan(@NonNull Context context) {
    // The random request code lets the caller launch this Call for a result and receive the scan
    // outcome.
    final Call call = Router.with(context).hostAndPath("base/scan").requestCodeRandom();
    return call;
  }

  @Override
  public void toSwitchColor(@NonNull Context context, String code, String color, String modelCode,
      String vehicleModelUrl) {
    // Keys differ from parameter names: code goes under MAT, color under COLOR and modelCode under
    // MODEL. A random request code is set, then the request is launched here with navigate().
    final Call call = Router.with(context).hostAndPath("car/switch_color").putString("MAT", code).putString("COLOR", color).putString("MODEL", modelCode).putString("vehicleModelUrl", vehicleModelUrl).requestCodeRandom();
    call.navigate();
  }

  @Override
  public void toMusicDetail(@NonNull Context context, SongEntity data) {
    final Call call = Router.with(context).hostAndPath("car/music_detail").putParcelable("DATA", data);
    call.navigate();
  }

  @Override
  public Call toPlateNumberEdit(@NonNull Context context, VehicleInfo data) {
    // VehicleInfo goes as a Parcelable under DATA, with a random request code for the edit result.
    final Call call = Router.with(context).hostAndPath("car/plate_number_edit").putParcelable("DATA", data).requestCodeRandom();
    return call;
  }

  @Override
  public void toEnterOrder(@NonNull Context context, String data) {
    final Call call = Router.with(context).hostAndPath("mall/enter_order").putString("DATA", data);
    call.navigate();
  }

  @Override
  public void toOrderSearchHome(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/my_order/search");
    call.navigate();
  }

  @Override
  public void toWebPage(@NonNull Context context, @NonNull String page, String title,
      boolean needLogin, @NonNull Bundle bundle, String rightTitle, boolean showBar) {
    // Builds the same request as toWebPage2 and toWebPageSync, then launches it at once. The whole
    // Bundle is nested as one extra under PARAMS.
    webPage(context, page, title, needLogin, bundle, rightTitle, showBar).navigate();
  }

  @Override
  public Call toWebPage2(@NonNull Context context, @NonNull String page, String title,
      boolean needLogin, @NonNull Bundle params, String rightTitle, boolean showBar) {
    return webPage(context, page, title, needLogin, params, rightTitle, showBar);
  }

  @Override
  public Call toWebPageSync(@NonNull Context context, @NonNull String page, String title,
      boolean needLogin, @NonNull Bundle params, String rightTitle, boolean showBar) {
    // Identical in body to toWebPage2: both return the possibly login-wrapped Call unlaunched.
    return webPage(context, page, title, needLogin, params, rightTitle, showBar);
  }

  // With needLogin the page opens only for a signed-in user, after the login page if needed.
  private static Call webPage(Context context, String page, String title, boolean needLogin,
      Bundle params, String rightTitle, boolean showBar) {
    // page is sent under url and showBar under show_action_bar. params is nested whole under
    // PARAMS, and rightTitle goes under RIGHT_TITLE.
    final Call call = Router.with(context).hostAndPath("base/web").putString("url", page).putString("title", title).putBoolean("show_action_bar", showBar).putBundle("PARAMS", params).putString("RIGHT_TITLE", rightTitle);
    // When needLogin is false, the plain Router request is returned unchanged.
    return needLogin ? new LoginFirstCall(context, call) : call;
  }

  @Override
  public Call toDealerSearch(@NonNull Context context) {
    // A random request code lets the caller get the chosen dealer back when launching for a
    // result.
    final Call call = Router.with(context).hostAndPath("car/dealer_search").requestCodeRandom();
    return call;
  }

  @Override
  public void toDeleteAccount(@NonNull Context context) {
    final Call call = Router.with(context).hostAndPath("info/delete_account");
    call.navigate();
  }

  @Override
  public Call toMqi(@NonNull Context context) {
    // Returned unlaunched like the other Call methods, with no extras.
    final Call call = Router.with(context).hostAndPath("car/mqi");
    return call;
  }
}
