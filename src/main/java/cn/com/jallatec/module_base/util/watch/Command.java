/*
 * Groups the integer codes for top-level commands and their sub-commands. Top-level codes run from
 * 1 to 4. Sub-command codes restart at 1 within each group, so they collide with top-level codes
 * and with each other, and a value only has meaning next to its top-level code.
 */
package cn.com.jallatec.module_base.util.watch;

/**
 * 定义指令
 */
public class Command {

    /**
     * 设置所有调用响应子设置
     */
    public static final int COMMAND_SETTING = 1;
    /**
     * Sub-commands of COMMAND_SETTING. A heart-rate sync is 8 here but 6 under
     * COMMAND_NOTIFICATION, so the group decides the value.
     */
    public static final int COMMAND_SETTING_TIME = 1;
    public static final int COMMAND_SETTING_ALARM = 2;
    public static final int COMMAND_SETTING_ALARM_LIST = 3;
    public static final int COMMAND_SETTING_ALARM_LIST_RETURN = 4;
    public static final int COMMAND_SETTING_SEDENTARY_NOTIFY = 5;
    public static final int COMMAND_SETTING_INCOMING_CALL_LIST = 6;
    public static final int COMMAND_SETTING_INCOMING_CALL_NOTIFY = 7;
    public static final int COMMAND_SETTING_HEART_RATE_SYNC = 8;

    /**
     * 绑定相关
     */
    public static final int COMMAND_BIND = 2;
    /**
     * 提醒相关
     */
    public static final int COMMAND_NOTIFICATION = 3;
    /**
     * 提醒子命令，记住这里是提醒
     */
    public static final int COMMAND_NOTIFICATION_INCOMING_CALL = 1;
    public static final int COMMAND_NOTIFICATION_INCOMING_CALL_ACCEPT = 2;
    public static final int COMMAND_NOTIFICATION_INCOMING_CALL_REJECT = 3;
    public static final int COMMAND_NOTIFICATION_INCOMING_CALL_MISSED = 4;
    public static final int COMMAND_NOTIFICATION_INCOMING_CALL_HANGUP = 5;
    public static final int COMMAND_NOTIFICATION_HEART_RATE_SYNC = 6;
    public static final int COMMAND_NOTIFICATION_MESSAGE = 7;
    /**
     * 运动相关，包括获取运动数据
     */
    public static final int COMMAND_SPORT = 4;
}
