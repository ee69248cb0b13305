/*
 * Holds a response envelope whose payload is a push configuration: a code, an HTTP status string
 * and a success flag around a DataDTO with alias name, theme, environment and an AppCodeDTO.
 * Setters return this so calls can be chained, for example new
 * PushConfig().setCode(c).setSuccess(true).
 */
package cn.com.jallatec.module_car.entity;

public class PushConfig {

    private String code;
    private DataDTO data;
    private String httpStatus;
    /**
     * Boxed Boolean can be null when the flag is absent, so unboxing getSuccess directly in a
     * condition would throw NullPointerException.
     */
    private Boolean success;

    public String getCode() {
        return code;
    }

    public PushConfig setCode(String code) {
        this.code = code;
        return this;
    }

    public DataDTO getData() {
        return data;
    }

    public PushConfig setData(DataDTO data) {
        this.data = data;
        return this;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public PushConfig setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
        return this;
    }

    public Boolean getSuccess() {
        return success;
    }

    public PushConfig setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    /**
     * DataDTO setters likewise return the DataDTO for chaining.
     */
    public static class DataDTO {

        private String aliasName;
        private String theme;
        private AppCodeDTO appCode;
        private String env;

        public String getAliasName() {
            return aliasName;
        }

        public DataDTO setAliasName(String aliasName) {
            this.aliasName = aliasName;
            return this;
        }

        public String getTheme() {
            return theme;
        }

        public DataDTO setTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public AppCodeDTO getAppCode() {
            return appCode;
        }

        public DataDTO setAppCode(AppCodeDTO appCode) {
            this.appCode = appCode;
            return this;
        }

        public String getEnv() {
            return env;
        }

        public DataDTO setEnv(String env) {
            this.env = env;
            return this;
        }

        public static class AppCodeDTO {

            private String appId;
            /**
             * Boxed Integer is null rather than zero when unset.
             */
            private Integer tokenExpiration;

        }
    }
}
