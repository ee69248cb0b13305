/*
 * Immutable settings holder for the HTTP engine: loggers, transport type, log switches and an
 * optional OkHttpConfig. Getters that read OkHttpConfig tolerate a null config by falling back to
 * defaults: the timeout becomes DEFAULT_TIMEOUT, the boolean flags become false and the
 * certificate pin becomes null.
 */
package my.com.elnefen.SSMobileHttpEngine;

import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandlerType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * Settings and loggers the HTTP engine runs with.
 */
public class HttpAPI {

    /**
     * OkHttp settings: timeout, certificate pins, whether certificate checks are bypassed.
     */
    public static class OkHttpConfig {
        /**
         * These fields have no getters of their own; the outer class reads them directly, which
         * Java allows for a nested class's private members.
         */
        private final int httpTimeoutInterval;
        private final boolean enableBypassSSLCerts;
        private final String certificatePinningSha256;
        private final boolean enableGetAllHttpCookies;

        /**
         * No values are checked here, so a zero or negative timeout is accepted and only replaced
         * when getHttpTimeoutInterval reads it.
         */
        public OkHttpConfig(int httpTimeoutInterval, boolean enableBypassSSLCerts, String certificatePinningSha256, boolean enableGetAllHttpCookies) {
            this.httpTimeoutInterval = httpTimeoutInterval;
            this.enableBypassSSLCerts = enableBypassSSLCerts;
            this.certificatePinningSha256 = certificatePinningSha256;
            this.enableGetAllHttpCookies = enableGetAllHttpCookies;
        }
    }

    /**
     * Fallback timeout used when no config is given or its timeout is not positive.
     */
    private static final int DEFAULT_TIMEOUT = 60000;

    private final Logger logger;
    private final Logger performanceLogger;
    private final HttpHandlerType httpType;
    private final boolean httpLogEnabled;
    private final boolean httpPerformanceLogEnabled;
    private final OkHttpConfig okHttpConfig;

    public HttpAPI(Logger logger, Logger performanceLogger, HttpHandlerType httpType, boolean httpLogEnabled,
                   boolean httpPerformanceLogEnabled, OkHttpConfig okHttpConfig) {
        this.logger = logger;
        this.performanceLogger = performanceLogger;
        this.httpType = httpType;
        this.httpLogEnabled = httpLogEnabled;
        this.httpPerformanceLogEnabled = httpPerformanceLogEnabled;
        this.okHttpConfig = okHttpConfig;
    }

    public Logger getLogger() {
        return logger;
    }

    public Logger getPerformanceLogger() {
        return performanceLogger;
    }

    public HttpHandlerType getHttpType() {
        return httpType;
    }

    public boolean isHttpLogEnabled() {
        return httpLogEnabled;
    }

    public boolean isHttpPerformanceLogEnabled() {
        return httpPerformanceLogEnabled;
    }

    public int getHttpTimeoutInterval() {
        // For example, a null config, 0 or -5 returns 60000, while 30000 returns 30000.
        return okHttpConfig != null && okHttpConfig.httpTimeoutInterval > 0 ? okHttpConfig.httpTimeoutInterval : DEFAULT_TIMEOUT;
    }

    public boolean isEnableBypassSSLCerts() {
        return okHttpConfig != null && okHttpConfig.enableBypassSSLCerts;
    }

    /**
     * The pin string is returned exactly as configured, and a null config gives null.
     */
    public String getCertificatePinningSha256() {
        return okHttpConfig == null ? null : okHttpConfig.certificatePinningSha256;
    }

    public boolean isEnableGetAllHttpCookies() {
        return okHttpConfig != null && okHttpConfig.enableGetAllHttpCookies;
    }
}
