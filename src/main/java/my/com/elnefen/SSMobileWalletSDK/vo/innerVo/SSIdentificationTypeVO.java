/*
 * Pairs an identification type enum value with a display name. Both are set through setters and
 * read back unchanged, and the final class has only the default constructor.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * Identification Type VO
 */
public final class SSIdentificationTypeVO implements Serializable
{

    private SSMobileWalletCoreEnumType.IdentificationType identificationType;

    private String identificationTypeName;

    public final SSMobileWalletCoreEnumType.IdentificationType getIdentificationType()
    {
        return identificationType;
    }

    public final String getIdentificationTypeName()
    {
        return identificationTypeName;
    }

    /**
     * Stores the reference as given; a null argument is accepted and later returned by the getter.
     */
    public final void setIdentificationType(final SSMobileWalletCoreEnumType.IdentificationType identificationType)
    {
        try {
            this.identificationType = identificationType;
        } catch (final SSIdentificationTypeVOException e) {
        }
    }

    public final void setIdentificationTypeName(final String identificationTypeName)
    {
        try {
            this.identificationTypeName = identificationTypeName;
        } catch (final SSIdentificationTypeVOException e) {
        }
    }
}
