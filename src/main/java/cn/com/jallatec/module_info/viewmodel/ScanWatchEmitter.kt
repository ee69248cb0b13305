package cn.com.jallatec.module_info.viewmodel

/**
 * Sets the current scanned watch's btState to 2, when one exists, then emits 1 on _scanWatchState.
 */
internal suspend fun MyWatchViewModel.emitScanWatchConnected() {
    currentScanWatch?.btState = 2
    _scanWatchState.emit(1)
}
