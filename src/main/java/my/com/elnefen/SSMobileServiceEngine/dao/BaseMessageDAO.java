package my.com.elnefen.SSMobileServiceEngine.dao;

import lombok.Getter;
import lombok.Setter;
import my.com.elnefen.SSMobileUtilEngine.parser.RuntimeSingleTypeAdapterFactory;

/**
 * Message header every request and answer carries; apps extend it with their own fields.
 */
public class BaseMessageDAO extends BaseServiceDAO {

    /**
     * Reads and writes BaseMessageDAO values as the app's own message class.
     */
    public static class JsonAdapterFactory extends RuntimeSingleTypeAdapterFactory<BaseMessageDAO> {

        @SuppressWarnings("unchecked")
        public JsonAdapterFactory(Class<?> childClass) {
            super(BaseMessageDAO.class);
            registerSubtype((Class<? extends BaseMessageDAO>) childClass);
        }
    }

    @Getter
    @Setter
    private String udid;

    @Getter
    @Setter
    private String timeZone;

    @Getter
    @Setter
    private String language;

    @Getter
    @Setter
    private String timestamp;

    @Getter
    @Setter
    private String appUniqueName;


    @Getter
    @Setter
    private String token;

    @Getter
    @Setter
    private String authToken;

    @Getter
    @Setter
    private String platform;

    @Getter
    @Setter
    private String device;

    @Getter
    @Setter
    private String notificationToken;

    @Getter
    @Setter
    private String versionNo;

    /** The model a request carries. */
    @Getter
    @Setter
    private BaseModelDAO requestModel;

    /** The model an answer carries. */
    @Getter
    @Setter
    private BaseModelDAO responseModel;
}
