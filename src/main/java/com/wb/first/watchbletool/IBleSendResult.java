package com.wb.first.watchbletool;

/**
 * 发送结果回调
 */
public interface IBleSendResult {

    /**
     * 发送结果回调
     *
     * @param result 结果
     */
    void onResult(boolean result);
}
