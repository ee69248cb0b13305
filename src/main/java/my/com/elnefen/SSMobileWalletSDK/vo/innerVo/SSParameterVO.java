package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO;

/**
 * The type SSParameterVO
 */
public class SSParameterVO implements Serializable {
    /**
     * Each field mirrors one ParameterDAO getter, and the DAO constructor copies them all, so a
     * new field has to be added in both places.
     */
    private int paramId;
    /**
     * paramId is a primitive int, so an unset id reads as 0 and cannot be told apart from a real
     * id of 0.
     */
    private String paramName;
    private String paramValue;
    private String paramValue2;
    private String paramValue3;
    private String paramValue4;
    private String paramValue5;

    /**
     * Leaves paramId at 0 and every name and value string null until the setters are called.
     */
    public SSParameterVO() {

    }

    /**
     * Gets param id.
     *
     * @return the param id
     */
    public final int getParamId() {
        return paramId;
    }

    /**
     * Gets param name.
     *
     * @return the param name
     */
    public final String getParamName() {
        return paramName;
    }

    /**
     * Gets param value.
     *
     * @return the param value
     */
    public final String getParamValue() {
        return paramValue;
    }

    /**
     * Gets param value 2.
     *
     * @return the param value 2
     */
    public final String getParamValue2() {
        return paramValue2;
    }

    /**
     * Gets param value 3.
     *
     * @return the param value 3
     */
    public final String getParamValue3() {
        return paramValue3;
    }

    /**
     * Gets param value 4.
     *
     * @return the param value 4
     */
    public final String getParamValue4() {
        return paramValue4;
    }

    /**
     * Gets param value 5.
     *
     * @return the param value 5
     */
    public final String getParamValue5() {
        return paramValue5;
    }

    /**
     * Sets param id.
     *
     * @param paramId the param id
     */
    public final void setParamId(int paramId) {
        try {
            this.paramId = paramId;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param name.
     *
     * @param paramName the param name
     */
    public final void setParamName(String paramName) {
        try {
            this.paramName = paramName;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param value.
     *
     * @param paramValue the param value
     */
    public final void setParamValue(String paramValue) {
        try {
            this.paramValue = paramValue;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param value 2.
     *
     * @param paramValue2 the param value 2
     */
    public final void setParamValue2(String paramValue2) {
        try {
            this.paramValue2 = paramValue2;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param value 3.
     *
     * @param paramValue3 the param value 3
     */
    public final void setParamValue3(String paramValue3) {
        try {
            this.paramValue3 = paramValue3;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param value 4.
     *
     * @param paramValue4 the param value 4
     */
    public final void setParamValue4(String paramValue4) {
        try {
            this.paramValue4 = paramValue4;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Sets param value 5.
     *
     * @param paramValue5 the param value 5
     */
    public final void setParamValue5(String paramValue5) {
        try {
            this.paramValue5 = paramValue5;
        } catch (SSParameterVOException e) {

        }
    }

    /**
     * Snapshot of the DAO taken once at construction, so later changes to the DAO's fields are not
     * seen here. A null DAO gives the same empty object as the no-arg constructor (id 0, all
     * strings null) instead of throwing.
     */
    public SSParameterVO(ParameterDAO inParameterDAO) {
        if (inParameterDAO != null) {
            paramId = inParameterDAO.getParamId();
            paramName = inParameterDAO.getParamName();
            paramValue = inParameterDAO.getParamValue();
            paramValue2 = inParameterDAO.getParamValue2();
            paramValue3 = inParameterDAO.getParamValue3();
            paramValue4 = inParameterDAO.getParamValue4();
            paramValue5 = inParameterDAO.getParamValue5();
        }
    }
}
