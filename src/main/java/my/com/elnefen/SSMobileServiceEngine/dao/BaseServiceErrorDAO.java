/*
 * Holds an answer's error code, message and HTTP status; the status is a boxed Integer and may be
 * null.
 */
package my.com.elnefen.SSMobileServiceEngine.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * Error block of a service answer.
 */
public class BaseServiceErrorDAO {

    @Getter
    @Setter
    private String code;

    @Getter
    @Setter
    private String message;

    @Getter
    @Setter
    private Integer httpStatusCode;
}
