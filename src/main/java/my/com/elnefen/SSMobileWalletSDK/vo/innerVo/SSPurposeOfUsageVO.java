package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

/**
 * The type SSPurposeOfUsageVO
 */
public final class SSPurposeOfUsageVO implements Serializable {

    /**
     * The type id is a String, not a number, so compare it with equals(). Both fields stay null
     * until their setters are called.
     */
    private String purposeOfUsageTypeId;
    private String purposeOfUsageName;

    /**
     * Gets purpose of usage name.
     *
     * @return the purpose of usage name
     */
    public final String getPurposeOfUsageName() {
        return purposeOfUsageName;
    }

    /**
     * Gets purpose of usage type id.
     *
     * @return the purpose of usage type id
     */
    public final String getPurposeOfUsageTypeId() {
        return purposeOfUsageTypeId;
    }

    /**
     * Sets purpose of usage name.
     *
     * @param purposeOfUsageName the purpose of usage name
     */
    public final void setPurposeOfUsageName(String purposeOfUsageName) {
        try {
            this.purposeOfUsageName = purposeOfUsageName;
        } catch (SSPurposeOfUsageVOException e) {

        }
    }

    /**
     * Sets purpose of usage type id.
     *
     * @param purposeOfUsageTypeId the purpose of usage type id
     */
    public final void setPurposeOfUsageTypeId(String purposeOfUsageTypeId) {
        try {
            this.purposeOfUsageTypeId = purposeOfUsageTypeId;
        } catch (SSPurposeOfUsageVOException e) {

        }
    }

}
