package my.com.elnefen.SSMobileServiceEngine.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * Envelope handed to the host app: header values, salt, random id and the cipher text of the
 * message, or an error block.
 */
public class PayloadDAO extends BaseServiceDAO {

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
    private String randomId;

    @Getter
    @Setter
    private String salt;

    @Getter
    @Setter
    private String cipherText;

    @Getter
    @Setter
    private String message;

    @Getter
    @Setter
    private BaseMessageDAO messageObject;
}
