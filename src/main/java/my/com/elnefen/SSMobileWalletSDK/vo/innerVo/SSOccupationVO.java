/*
 * Describes an occupation and the industry it belongs to, holding string ids and values as well as
 * typed enum forms of each. The DAO constructor fills only the five string fields; the
 * IndustryType and OccupationType enum fields are left null and must be set through their setters
 * when needed. Nothing in the class keeps the string ids and the enum fields in step with each
 * other.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO;

public class SSOccupationVO implements Serializable {
    /**
     * Enum form of the industry; independent of industryTypeId, and null unless setIndustryType is
     * called.
     */
    private SSMobileWalletCoreEnumType.IndustryType industryType;
    /**
     * Enum form of the occupation; the DAO constructor never sets it, so it stays null until
     * setOccupationType.
     */
    private SSMobileWalletCoreEnumType.OccupationType occupationType;
    private String occupationTypeId;
    private String occupationValue;
    private String occupationName;
    private String industryTypeId;
    private String industryValue;

    public SSOccupationVO() {}

    public final SSMobileWalletCoreEnumType.IndustryType getIndustryType() {
        return this.industryType;
    }

    public final String getIndustryTypeId() {
        return this.industryTypeId;
    }

    public final String getIndustryValue() {
        return this.industryValue;
    }

    public final String getOccupationName() {
        return this.occupationName;
    }

    public final SSMobileWalletCoreEnumType.OccupationType getOccupationType() {
        return this.occupationType;
    }

    public final String getOccupationTypeId() {
        return this.occupationTypeId;
    }

    public final String getOccupationValue() {
        return this.occupationValue;
    }

    public final void setIndustryType(SSMobileWalletCoreEnumType.IndustryType industryType) {
        try {
            this.industryType = industryType;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setIndustryTypeId(String industryTypeId) {
        try {
            this.industryTypeId = industryTypeId;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setIndustryValue(String industryValue) {
        try {
            this.industryValue = industryValue;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setOccupationName(String occupationName) {
        try {
            this.occupationName = occupationName;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setOccupationType(SSMobileWalletCoreEnumType.OccupationType occupationType) {
        try {
            this.occupationType = occupationType;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setOccupationTypeId(String occupationTypeId) {
        try {
            this.occupationTypeId = occupationTypeId;
        } catch (SSOccupationVOException e) {
        }
    }

    public final void setOccupationValue(String occupationValue) {
        try {
            this.occupationValue = occupationValue;
        } catch (SSOccupationVOException e) {
        }
    }

    /**
     * Copies occupation type id, value and name, then industry type id and value. A null DAO
     * returns early with every field null.
     */
    public SSOccupationVO(OccupationDAO dao) {
        if (dao == null) {
            return;
        }
        this.occupationTypeId = dao.getOccupationTypeId();
        this.occupationValue = dao.getOccupationValue();
        this.occupationName = dao.getOccupationName();
        this.industryTypeId = dao.getIndustryTypeId();
        // No enum lookup follows, so getOccupationType and getIndustryType still return null after
        // this constructor.
        this.industryValue = dao.getIndustryValue();
    }
}
