package com.wb.first.watchbletool.fastble.data;

/**
 * Whether {@link com.wb.first.watchbletool.fastble.scan.BleScanner} is scanning.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
