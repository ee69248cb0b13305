/*
 * Holds the action names placed in the action field of each PointEventVO. The builders in
 * PointEvents pass these names to buildEvent or set one directly, and insertEvent stores the
 * result for batch upload. Changing a value changes what is recorded and sent; renaming a constant
 * changes only the source.
 */
package cn.com.jallatec.module_base.buriedpoint

object BuriedPointAction {
    //app启动动作
    const val APP_ACTION_USE = "App_Used"

    // Main
    const val APP_ACTION_MAIN_TAB_CLICK = "Click_Bottom_Tab"
    const val APP_ACTION_LOGIN = "Click_Login"
    /**
     * Listed under Main, but its value starts with Discovery. buildShareEvent sends it for every
     * share.
     */
    const val APP_ACTION_SHARE = "Discovery_Click_Share"

    // Map
    const val MAP_CLICK_SEARCH = "Map_Click_Search"
    const val MAP_CLICK_INVITATION = "Map_Click_Invitation"
    const val MAP_CLICK_SHARE_LOCATION = "Map_Click_Share_Location"
    const val MAP_CLICK_SENDTOCAR = "Map_Click_SendtoCar"
    const val MAP_CLICK_SENDROUTE_CAR = "Map_Click_SendRoute_Car"
    const val MAP_CLICK_BUTTONS = "Map_Click_Buttons"

    // Mall
    const val Mall_Click_AddChat = "Mall_Click_AddChat"
    const val MALL_PAGE_VIEW = "Mall_Page_View"
    const val MALL_BANNER = "Mall_Click_Banner"
    const val MALL_CLICK_GOODS = "Mall_Click_Goods"
    const val Mall_Click_Search = "Mall_Click_Search"
    /**
     * Its value differs from Wallet_Click_Wallet_Register, so the two are recorded as separate
     * actions.
     */
    const val WALLET_WALLET_REGISTER = "Wallet_Wallet_Register"
    const val MALL_GOODS_VIEW = "Mall_Goods_View"
    const val MALL_CLICK_NEWPRODUCT = "Mall_Click_NewProduct"

    // Discovery
    const val APP_ACTION_DISCOVERY_TAB_SWITCH = "Discovery_Click_Tab"
    const val APP_ACTION_DISCOVERY_ADD = "Discovery_Click_Add"
    const val APP_ACTION_DISCOVERY_SEARCH = "Discovery_Click_Search"//查询
    const val APP_ACTION_DISCOVERY_CLICK_ARTICLE = "Discovery_Click_Article"//点击文章
    /**
     * Listed under Discovery, but its value starts with Message.
     */
    const val MESSAGE_CLICK_CLEAN_MESSAGE = "Message_Click_Clean_Message"//文章全部标记已读
    const val APP_ACTION_DISCOVERY_REPORT = "Discovery_Click_Report"//文章点击举报
    const val Master_Click_Menu = "Master_Click_Menu"//广场点击功能菜单
    const val Wallet_Click_Topup = "Wallet_Click_Topup"//广场钱包充值
    const val Wallet_Click_Withdraw = "Wallet_Click_Withdraw"//广场钱包提现
    const val Wallet_Click_Update = "Wallet_Click_Update"//广场钱包刷新
    const val Wallet_Click_Wallet_Register = "Wallet_Click_Wallet_Register"//广场钱包注册
    const val APP_ACTION_DISCOVERY_BANNER_CLICK = "Discovery_Click_Banner"// 广场首页轮播图
    const val Message_Click_Message_Type = "Message_Click_Message_Type" //广场消息分类


    /**
     * The constants from here to My_Click_CheckIn have no group comment; their values start with
     * Discovery, My or User_Munual.
     */
    const val APP_DISCOVERY_PAGE_VIEW = "Discovery_Page_View"

    const val My_Click_Post = "My_Click_Post"

    const val My_Click_MyEvents = "My_Click_MyEvents"

    const val My_Click_Menu = "My_Click_Menu"

    const val My_Search_HelpCenter = "My_Search_HelpCenter"

    const val My_Change_Profile = "My_Change_Profile"

    const val My_Click_Points = "My_Click_Points"

    const val My_Click_Photo = "My_Click_Photo"

    const val My_Click_FAQ = "My_Click_FAQ"

    const val User_Munual_Click_SubType = "User_Munual_Click_SubType"

    const val User_Munual_Click_Search = "User_Munual_Click_Search"

    const val My_Click_Following = "My_Click_Following"

    const val My_Click_Follower = "My_Click_Follower"

    const val My_Click_CheckIn = "My_Click_CheckIn"

    /**
     * buildPermissionEvent sends it with the requested permission ids as a list under authId.
     */
    const val MY_REQ_SYSTEM_AUTH = "My_Req_System_Auth"

    //遥控功能点击
    const val Click_Remote_Control = "Control_Click_Remote_Control"
    /**
     * buildUseTimeEvent sends it only for spans longer than one second. Click_Remote_Control,
     * above, is sent by buildRvcEvent.
     */
    const val Fun_Use_Time = "Fun_Use_Time"

}
