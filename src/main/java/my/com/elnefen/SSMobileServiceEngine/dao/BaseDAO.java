package my.com.elnefen.SSMobileServiceEngine.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * A request or answer: the message header object, its JSON text and signature.
 */
public class BaseDAO extends BaseServiceDAO {

    @Getter
    @Setter
    private BaseMessageDAO messageObject;

    @Getter
    @Setter
    private String message;


    @Getter
    @Setter
    private String signature;
}
