package com.wb.first.watchbletool;

/**
 * 连接状态回调
 */
public interface ConnectStatusCallback {

    // 连接状态刷新
    void onConnectStatusUpdate(ConnectStatus status);
}
