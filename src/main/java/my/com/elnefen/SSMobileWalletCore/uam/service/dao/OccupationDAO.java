/*
 * Holds one occupation entry paired with its industry: a type id and a value for each, plus an
 * occupation name, all as strings. Each setter stores its argument as given and each getter
 * returns it, with null for anything never set.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class OccupationDAO {
    /**
     * Industry and occupation ids are strings, so any numeric comparison or lookup needs the
     * caller to convert them; this class treats them as opaque text.
     */
    private String industryTypeId;
    private String industryValue;
    /**
     * Stored separately from occupationValue; the class does not derive one from the other.
     */
    private String occupationName;
    private String occupationTypeId;
    private String occupationValue;

    public OccupationDAO() {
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

    public final String getOccupationTypeId() {
        return this.occupationTypeId;
    }

    public final String getOccupationValue() {
        return this.occupationValue;
    }

    public final void setIndustryTypeId(String industryTypeId) {
        try {
            this.industryTypeId = industryTypeId;
        } catch (OccupationDAOException e) {
        }
    }

    public final void setIndustryValue(String industryValue) {
        try {
            this.industryValue = industryValue;
        } catch (OccupationDAOException e) {
        }
    }

    public final void setOccupationName(String occupationName) {
        try {
            this.occupationName = occupationName;
        } catch (OccupationDAOException e) {
        }
    }

    public final void setOccupationTypeId(String occupationTypeId) {
        try {
            this.occupationTypeId = occupationTypeId;
        } catch (OccupationDAOException e) {
        }
    }

    public final void setOccupationValue(String occupationValue) {
        try {
            this.occupationValue = occupationValue;
        } catch (OccupationDAOException e) {
        }
    }
}
