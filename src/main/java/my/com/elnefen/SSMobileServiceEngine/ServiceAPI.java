/*
 * Holds everything the service engine runs with. The loggers, HTTP module, device, log switches,
 * model map, message class and header map are all fixed by the constructor. Encryption is always
 * on and GZIP is always off, because those two are field constants rather than parameters.
 * serverIdentifier is the only mutable field and stays null until setServerIdentifier is called.
 */
package my.com.elnefen.SSMobileServiceEngine;

import java.util.HashMap;

import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO;
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.common.DeviceUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * What the service engine runs with: loggers, the HTTP module, the device, the model classes each
 * response model name maps to, the message header class and extra HTTP headers. Payloads are
 * encrypted and not compressed.
 */
public class ServiceAPI {

    private final Logger logger;
    private final Logger performanceLogger;
    private final HttpHandler httpModule;
    private final DeviceUtil device;
    private final boolean serviceLogEnabled;
    private final boolean servicePerformanceLogEnabled;
    /**
     * Maps a response model name to its model class. The value type is widened to Class<?> so the
     * map can be handed to BaseModelDAO.JsonAdapterFactory.
     */
    private final HashMap<String, Class<?>> baseModelDAOChildMap;
    private final Class<? extends BaseMessageDAO> baseMessageDAOChildClass;
    private final HashMap<String, String> customHttpHeaderMap;
    /**
     * These two are constants, not constructor arguments, so every instance reports encryption on
     * and GZIP off.
     */
    private final boolean enableServiceEncryption = true;
    private final boolean enableGZIP = false;
    /**
     * Not final and not set by the constructor, so it is null until a setter call. No
     * synchronization guards it.
     */
    private String serverIdentifier;

    public ServiceAPI(Logger logger, Logger performanceLogger, HttpHandler httpModule, DeviceUtil device,
                      boolean serviceLogEnabled, boolean servicePerformanceLogEnabled,
                      HashMap<String, ? extends Class<? extends BaseModelDAO>> baseModelDAOChildMap,
                      Class<? extends BaseMessageDAO> baseMessageDAOChildClass,
                      HashMap<String, String> customHttpHeaderMap) {
        this.logger = logger;
        this.performanceLogger = performanceLogger;
        this.httpModule = httpModule;
        this.device = device;
        this.serviceLogEnabled = serviceLogEnabled;
        this.servicePerformanceLogEnabled = servicePerformanceLogEnabled;
        // The map is copied into a new HashMap, so later changes to the caller's map do not reach
        // this one, and a null map stays null.
        this.baseModelDAOChildMap = baseModelDAOChildMap == null ? null : new HashMap<String, Class<?>>(baseModelDAOChildMap);
        this.baseMessageDAOChildClass = baseMessageDAOChildClass;
        // Unlike the model map, the header map is stored as given, so the caller's later changes
        // to it are visible here.
        this.customHttpHeaderMap = customHttpHeaderMap;
    }

    public Logger getLogger() {
        return logger;
    }

    public Logger getPerformanceLogger() {
        return performanceLogger;
    }

    public HttpHandler getHttpModule() {
        return httpModule;
    }

    public DeviceUtil getDevice() {
        return device;
    }

    public boolean isServiceLogEnabled() {
        return serviceLogEnabled;
    }

    public boolean isServicePerformanceLogEnabled() {
        return servicePerformanceLogEnabled;
    }

    /**
     * The internal copy itself is returned, so changes made through this getter alter the map this
     * object holds.
     */
    public HashMap<String, Class<?>> getBaseModelDAOChildMap() {
        return baseModelDAOChildMap;
    }

    public Class<? extends BaseMessageDAO> getBaseMessageDAOChildClass() {
        return baseMessageDAOChildClass;
    }

    public HashMap<String, String> getCustomHttpHeaderMap() {
        return customHttpHeaderMap;
    }

    public boolean isEnableServiceEncryption() {
        return enableServiceEncryption;
    }

    public boolean isEnableGZIP() {
        return enableGZIP;
    }

    public String getServerIdentifier() {
        return serverIdentifier;
    }

    public void setServerIdentifier(String serverIdentifier) {
        this.serverIdentifier = serverIdentifier;
    }
}
