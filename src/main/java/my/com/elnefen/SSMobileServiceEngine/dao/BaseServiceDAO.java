package my.com.elnefen.SSMobileServiceEngine.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * A service object: nonce, session key and, in an answer, an error block.
 */
public class BaseServiceDAO {

    @Getter
    @Setter
    private String nonce;

    @Getter
    @Setter
    private String sessionKey;

    @Getter
    @Setter
    private BaseServiceErrorDAO error;
}
