package my.com.elnefen.SSMobileUtilEngine.common;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * Device services the platform-neutral engines need from the platform layer.
 */
public interface DeviceUtil {

    /**
     * @return null when the network is reachable, otherwise the error to report
     */
    SSError checkDeviceNetworkReachability();
}
