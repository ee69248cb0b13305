/*
 * Groups app-wide one-shot event types by area, with message-center events and order events nested
 * as classes inside member-less interfaces that act only as namespaces. Most events carry a fixed
 * true payload, while CATE_ALL_READ carries the action type string it was constructed with. The
 * Order companion also defines plain string constants beside the classes.
 */
package cn.com.jallatec.module_base.app

interface AppEventAction {
    /**
     * 消息
     */
    interface Message {
        //消息中心列表添加红点
        class NOTIFY_TO_REFRESH : OneShotEvent<Boolean>(true)

        //一键已读
        class CATE_ALL_READ(actionType: String) : OneShotEvent<String>(actionType)

        //通知列表刷新事件
        class CLEAR_NOTIFICATION_REFRESH() : OneShotEvent<Boolean>(true)

        //交易列表刷新事件
        class CLEAR_TRADE_REFRESH() : OneShotEvent<Boolean>(true)

        //车况列表刷新事件
        class CLEAR_VEHICLE_REFRESH() : OneShotEvent<Boolean>(true)
    }

    /**
     * Within Order, a call such as ACTION_PAY_SUCCESS() builds the event class, while the bare
     * name ACTION_PAY_SUCCESS reads the companion's String, so renaming one does not rename the
     * other. ACTION_CREATE_ORDER, ACTION_SUBMIT_EVALUATION and ACTION_SUBMIT_REFUND exist only as
     * classes.
     */
    interface Order {
        /**
         * 取消订单
         */
        class ACTION_CANCEL_ORDER : OneShotEvent<Boolean>(true)

        /**
         * 支付成功事件
         */
        class ACTION_PAY_SUCCESS() : OneShotEvent<Boolean>(true)

        /**
         * 取消支付
         */
        class ACTION_PAY_CANCEL() : OneShotEvent<Boolean>(true)

        /**
         * 删除订单
         */
        class ACTION_DELETE_ORDER : OneShotEvent<Boolean>(true)

        /**
         * 确认订单
         */
        class ACTION_CONFIRM_RECEIPTED : OneShotEvent<Boolean>(true)

        //下单
        class ACTION_CREATE_ORDER : OneShotEvent<Boolean>(true)

        //提交评价
        class ACTION_SUBMIT_EVALUATION : OneShotEvent<Boolean>(true)

        //提交退款
        class ACTION_SUBMIT_REFUND : OneShotEvent<Boolean>(true)

        //申请退款
        class ACTION_APPLY_REFUND : OneShotEvent<Boolean>(true)

        /**
         * These strings share names with some classes above but are separate values.
         * ACTION_HAVE_EVALUATION and ACTION_CANCEL_REFUND have no matching event class.
         */
        companion object {
            /**
             * Each value is the same text as its constant name, and any code comparing these
             * strings depends on that literal text rather than on the event classes.
             */
            const val ACTION_CANCEL_ORDER = "ACTION_CANCEL_ORDER"
            const val ACTION_PAY_SUCCESS = "ACTION_PAY_SUCCESS"
            const val ACTION_PAY_CANCEL = "ACTION_PAY_CANCEL"
            const val ACTION_DELETE_ORDER = "ACTION_DELETE_ORDER"
            const val ACTION_CONFIRM_RECEIPTED = "ACTION_CONFIRM_RECEIPTED"

            //订单评价
            const val ACTION_HAVE_EVALUATION = "ACTION_HAVE_EVALUATION"

            //申请退款
            const val ACTION_APPLY_REFUND = "ACTION_APPLY_REFUND"

            /**
             * 取消退款
             */
            const val ACTION_CANCEL_REFUND = "ACTION_CANCEL_REFUND"
        }
    }
}
