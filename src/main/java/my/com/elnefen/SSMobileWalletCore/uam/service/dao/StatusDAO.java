/*
 * Carries a status message, a reason and a numeric code in a plain mutable holder with Lombok
 * accessors.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import lombok.Getter;
import lombok.Setter;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class StatusDAO {

    @GsonExclusionDeserializer
    @Getter
    @Setter
    private String message;

    @Getter
    @Setter
    private String reason;

    /**
     * An unset code reads 0, Java's int default.
     */
    @GsonExclusionDeserializer
    @Getter
    @Setter
    private int code;

}
