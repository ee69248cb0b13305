/*
 * Result codes from the server that callers compare against responses. All of them are Int except
 * PWD_ERROR, which is a String, so it has to be compared with a code's string form.
 */
package cn.com.jallatec.module_base.api

object Code {
    //登录过期 token过期
    const val NO_LOGIN = 40005
    const val TOKEN_TIME_OUT = 40006
    const val DEVICE_ID_CHANGE = 40009

    //钱包冻结
    const val WALLET_SUSPEND = 9102
    //支付的金额/订单金额 有变化
    const val PAY_AMOUNT_ERROR1 = 9302
    const val PAY_AMOUNT_ERROR2 = 6114
    //已删除
    const val COMMENT_DELETED = 9001
    const val POST_TEXT_VIOLATION = 9401
    const val POST_IMAGE_VIOLATION = 9400
    const val UN_MATCH_VEHICLE = 9510

    //密码错误
    const val PWD_ERROR = "7177"
    //密码错误超过一定次数
    const val PWD_ERROR_MANY1 = 7191
    const val PWD_ERROR_MANY2 = 7185
    const val PWD_ERROR_MANY3 = 7192

    //手机号码已存在
    const val ACCOUNT_EXIST = 4024


    //手机号码没注册
    const val  PHONE_NOT_EXIST = 7090
    //切换页面 清除缓存
    const val  PAGE_ERROR = 4026
    const val OTP_LIMIT= 20038

    //重置密码十次
    const val  RESET_PWD_MANY_TIMES = 9404
    //重置密码五次
    const val  RESET_PWD_CODE_MANY_TIMES = 9405
    //二维码过期
    const val  QR_CODE_EXPIRED = 9500
    //扫码支付未及时完成
    const val  SCAN_PAY_TIMEOUT = 6121
    //扫码支付与预创建订单金额与收银员输入金额不符
    const val  SCAN_PAY_NOT_MATCH = 6122
    //扫码支付过期
    const val  SCAN_PAY_EXPIRED = 60004

}
