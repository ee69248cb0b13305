package com.wb.first.watchbletool;

/**
 * 连接状态
 */
public enum ConnectStatus {

    /**
     * Declaration order fixes ordinal(), so reordering changes those values.
     */
    SERVICE_DISCOVERY_SUCCESS, // 发现服务成功
    SERVICE_DISCOVERY_FAILED, // 发现服务失败
    CONNECTING, // 连接中
    CONNECTED, // 已连接
    DISCONNECTING, // 断开中
    DISCONNECTED // 未连接
}
