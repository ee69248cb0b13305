/*
 * Declares the app's routing methods, each taking a nullable Context plus the ids, entities or
 * flags one destination needs. The interface holds no state and imposes no call order, so callers
 * depend only on these signatures. Methods typed to return Call hand the router's call object back
 * to the caller, while the rest return nothing. Many parameters have defaults and several names
 * are overloaded, so the argument list alone decides which method a call reaches.
 */
package cn.com.jallatec.module_base.route

import android.content.Context
import android.net.Uri
import android.os.Bundle

import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.AlbumDetailEntity
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo

import com.eltera.acosdk.rvc.api.VehicleInfo
import com.xiaojinzi.component.impl.Call

import java.util.ArrayList

import kotlin.Pair

interface RouterService {

    fun toAbout(context: Context?)
    fun toAccountBinding(context: Context?)
    fun toAccountSetting(context: Context?)
    fun toFeedback(context: Context?)
    fun toHelpCenter(context: Context?)
    /**
     * Kotlin prefers the overload that needs no default values, so any one-argument
     * toLoginView(ctx) call resolves to this method rather than to the defaulted target or String
     * versions.
     */
    fun toLoginView(context: Context?): Call
    fun toSettings(context: Context?)
    /**
     * When bundle/params is omitted it is the shared Bundle.EMPTY instance, so extras must go into
     * a copy, never into it. With needLogin and nobody signed in, the login page opens first and
     * the page opens only after a successful login.
     */
    fun toWebPage(context: Context?, page: String = "", title: String? = "", needLogin: Boolean = false, bundle: Bundle = Bundle.EMPTY, rightTitle: String? = null, showBar: Boolean = true)
    /**
     * Takes the same arguments as toWebPage but names the extras params instead of bundle, so a
     * named call must write params = ..., and it returns the Call where toWebPage returns nothing.
     */
    fun toWebPageSync(context: Context?, page: String = "", title: String? = "", needLogin: Boolean = false, params: Bundle = Bundle.EMPTY, rightTitle: String? = null, showBar: Boolean = true): Call
    /**
     * Shares toWebPageSync's exact parameter list and Call result, so a caller switching between
     * the two only changes the method name.
     */
    fun toWebPage2(context: Context?, page: String = "", title: String? = "", needLogin: Boolean = false, params: Bundle = Bundle.EMPTY, rightTitle: String? = null, showBar: Boolean = true): Call
    /**
     * The second argument's type picks the toWeb overload: an Int type reaches this one, and a
     * String reaches the rich-text overload below, whose isRichText defaults to true.
     */
    fun toWeb(context: Context?, type: Int, isBank: Boolean = false)
    fun toWeb(context: Context?, data: String, title: String? = "", isRichText: Boolean = true)
    fun toGpsSetting(context: Context?): Call
    fun toFenceEdit(context: Context?, poiInfo: PoiInfo = PoiInfo(), fenceInfo: FenceInfo= FenceInfo())
    fun toNotificationSetting( context: Context?)
    fun toDeleteAccount(context: Context?)
    fun toAirConditioner(context: Context?,startId: Int) :Call
    fun toFriendInvitation(context: Context?)
    fun toSendFriend(context: Context?)
    fun toMap(context: Context?)
    fun toCollection( context: Context?)
    fun toCondition(context: Context?)
    fun toMyAttention(context: Context?)
    fun toTripRecord(context: Context?)
    fun toOneClickRescue(context: Context?)
    fun toPlateNumberEdit(context: Context?, data:VehicleInfo):Call
    /**
     * Start and destination default to the same PoiInfo, with an empty name and identical
     * coordinates, so omitting both passes two equal points, and collectionItem stays null.
     */
    fun toRouteActivity(                /*进入行程路线顺序编辑*/
            context: Context?,
            start: PoiInfo = PoiInfo("", 30.493671, 114.186746),
            destination: PoiInfo = PoiInfo("", 30.493671, 114.186746),
            collectionItem: CollectionItem? = null
    )
    fun toUserInfoEdit(context: Context?)
    fun toSwitchColor(context: Context?,code: String,color: String, modelCode: String, vehicleModelUrl: String?=null)
    /**
     * With only dynamicId given, schedule_id is "0", position is 0 and openComment is false.
     */
    fun toMomentDetail(context: Context?,dynamicId: String, schedule_id: String = "0",position: Int =0,openComment: Boolean=false): Call


    fun toPoiActivity(
        context: Context?,
        poiItem: PoiItem = PoiItem(),
        isFerryGuests: Boolean = false
    ): Call

    fun toMyOrder(context: Context?): Call
    /**
     * Kotlin evaluates a default expression on every call, so each call without select gets its
     * own new empty list, not a shared one.
     */
    fun toCart(context: Context?,select: ArrayList<Pair<String,String>> = arrayListOf()): Call
    fun toPointsHome(context: Context?)
    fun toMallHome(context: Context?): Call
    fun toEnterOrder(context: Context?, data: String)
    fun toProductDetail1(context: Context?, id: String): Call
    fun toProductDetail2(context: Context?, id: String): Call
    /**
     * Because the overload below needs the default for orderState, toMyOrderDetails(ctx, id)
     * always resolves here and returns a Call; that overload is reached only when orderState is
     * passed.
     */
    fun toMyOrderDetails(context: Context?, orderId: String): Call
    fun toMyOrderDetails(context: Context?, orderId: String, orderState: String? = null)
    fun toVehicleList(context: Context?)
    /**
     * Without arguments, startId is the module's R.id.wallet_home resource id and payData is null.
     */
    fun toWalletAccount(context: Context?, startId: Int = R.id.wallet_home, payData: PayVO? = null): Call
    fun toCrop(context: Context?, source: Uri, out: Uri, type: Int): Call
    fun toCalendar(context: Context?)
    /**
     * Callers that omit target pass -1.
     */
    fun toHome(context: Context?, target: Int = -1): Call
    fun toMySchedule(context: Context?)
    fun toNewVersion( context: Context?)
    fun toMqi(context: Context?): Call
    fun toAddArticles(context: Context?)
    /**
     * Callers that omit target pass 1, unlike toHome, whose default is -1.
     */
    fun toAddMoment(context: Context?, target: Int = 1): Call

    fun toMusic(context: Context?): Call
    /**
     * The one-argument toMusic and this overload differ in arity, so both ids must be given to
     * reach this one.
     */
    fun toMusic(context: Context?, listId: String,fromId: String): Call
    fun toMusicDetail(context: Context?, data: SongEntity)
    /**
     * A call giving only dynamicId sends dynamicType "5", while toInfoDetail's default is "6", so
     * the two methods are not interchangeable without passing the type explicitly.
     */
    fun toLongTextDetail(context: Context?, dynamicId: String, dynamicType: String = "5",schedule_id: String = "0",position: Int=0,openComment: Boolean=false): Call
    fun toInfoDetail(context: Context?, dynamicId: String, dynamicType: String = "6", openComment: Boolean = false): Call
    fun toInfoList(context: Context?,typeId: String,typeName: String)
    /**
     * Like the other PoiItem defaults, a fresh PoiItem() is built per call, and radius falls back
     * to 0.
     */
    fun toPoiSelectActivity(context: Context?, poiItem: PoiItem = PoiItem(),radius: Int = 0):Call
    fun toQADetail(context: Context?, questionId: String):Call  //跳到问答问题详情页
    /**
     * type is nullable with a default of 0, so omitting it differs from passing null explicitly.
     */
    fun toSearchHome(context: Context?, type:Int? = 0):Call
    fun toOrderSearchHome(context: Context?)
    fun toScan(context: Context?): Call
    fun toPickPosition(context: Context?)

    fun toPayError(context: Context?,msg: String): Call //跳到支付错误页
    fun toCashier(context: Context?,payData: PayVO, type: Int): Call //跳到收银台

    /**
     * A call with only context gets mode "fence", isPickFenceCenter false, searchType 1, an empty
     * data string and a fresh PoiItem.
     */
    fun toMapSearchList(
        context: Context?,
        data: String = "",
        isPickFenceCenter: Boolean = false,
        mode: String = "fence",
        poiItem: PoiItem = PoiItem(),
        searchType: Int = 1
    ) /*进入列表*/

    fun backPinSet(context: Context?)
    fun toPinSet(context: Context?) /*进入PIN设置*/

    /*地址选择的回调*/
    fun backScheduleEdit(context: Context?, poiItem: PoiItem?)
    fun toMyPosts(context: Context?)
    fun toMyActivities(context: Context?)
    fun toActivitiesDetail(context: Context?,activityId: String): Call
    fun toActivityRegisterList(context: Context?, activityId: String)

    fun toMessageDetail(context: Context?,noticeItem: MsgNoticeItem)
    fun toUserManual(context: Context?)
    fun toMessageDetail2(context: Context?,msg: MsgNoticeItem): Call //进入消息详情
    fun toGlobalSearch( context: Context?)



    fun toFenceCenterPick( context: Context?)
    fun toPinModify( context: Context?, code: String)
    fun toPinModifyVerify( context: Context?)

    fun toScheduleEdit( context: Context?,schedule_id: String)


    fun toDistributor( context: Context?)
    fun toDealerSearch( context: Context?):Call
    fun toReceiverFriend( context: Context?, linkId: String,fromId: String)
    fun toShopHome( context: Context?,shopId: String): Call
    /**
     * Reached only with an explicit Int, as in toLoginView(ctx, 2), since the one-argument form
     * resolves to the plain overload and target's default 1 is never used by it.
     */
    fun toLoginView(context: Context?,target: Int =1):Call

    fun toLoginView(context: Context?,data:String):Call

    /**
     * startId has a default but model does not, so a caller keeping the default startId must
     * pass model by name.
     */
    fun toBindSubWallet(context: Context?, startId: Int = R.id.confirm_link_sub_wallet,  model: SuppelmentQRModel): Call

    fun toUserSpace( context: Context?, userId: String)
    /**
     * Both flags are nullable with non-null defaults, so callers may pass null explicitly, and the
     * defaults give a gallery with isCanDelete false and showIndicator true.
     */
    fun toGallery( context: Context?,imageList: ArrayList<AcoPhoto>, position: Int, isCanDelete: Boolean ?=false, showIndicator: Boolean ?=true)
    fun toWatch( context: Context?, watchQRCodeInfo: WatchQRCodeInfo? = null)
    /**
     * When commentsEntity is omitted, a new CommentsEntity() is created for that call.
     */
    fun toReplyList(context: Context?,position: Int,dynamicType: String, dynamicId: String, commentsEntity: CommentsEntity = CommentsEntity())
    fun toThirdFansList(context: Context?,userId: String, type: String)
    fun toFansList( context: Context?,userId: String, type: String)
    fun toReply(context: Context?,interactiveItem: InteractiveItem)
    fun toEarnPoints(context: Context?)
    fun toInviteFriend(context: Context?)
    fun toAlbumDetail( context: Context?, albumDetailEntity: AlbumDetailEntity)

    /*
    * 我的消息相关界面
    * */
    fun toAttentionMsg(context: Context?): Call //进入关注消息列表
    fun toReviewMsg(context: Context?): Call    //进入评论消息列表
    fun toPraiseMsg(context: Context?): Call    //进入点赞消息列表

    /**
     * commentId is the only optional argument, so the three ids before it must always be given.
     */
    fun toReport(context: Context?, type: String, dynamicType: String, dynamicId: String, commentId: String = "")

}
