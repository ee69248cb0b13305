package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

/**
 * The type SSPeriodDetailVO
 */
public class SSPeriodDetailVO implements Serializable {
    /**
     * Open and close times are stored as raw strings with no parsing or format check here, so any
     * comparison between them is left to the caller.
     */
    private String openTime;
    private String closeTime;

    /**
     * Gets close time.
     *
     * @return the close time
     */
    public final String getCloseTime() {
        return closeTime;
    }

    /**
     * Gets open time.
     *
     * @return the open time
     */
    public final String getOpenTime() {
        return openTime;
    }

    /**
     * Sets close time.
     *
     * @param closeTime the close time
     */
    public final void setCloseTime(String closeTime) {
        try {
            this.closeTime = closeTime;
        } catch (SSPeriodDetailVOParseException e) {

        }
    }

    /**
     * Sets open time.
     *
     * @param openTime the open time
     */
    public final void setOpenTime(String openTime) {
        try {
            this.openTime = openTime;
        } catch (SSPeriodDetailVOParseException e) {

        }
    }
}
