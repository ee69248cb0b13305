package com.wb.first.watchbletool;

/**
 * 接收消息回调
 */
public interface ReceiveCallback {
    /**
     * 接受到数据 回调
     *
     * @param result 接收到的数据
     */
    void onReceive(String result);
}
