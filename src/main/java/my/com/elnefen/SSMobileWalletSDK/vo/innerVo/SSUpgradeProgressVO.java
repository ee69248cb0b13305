/*
 * Holds a failure count and a failure reason message for an upgrade, as a Serializable bean whose
 * setters store values without any checks.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class SSUpgradeProgressVO implements Serializable {

    /**
     * The count starts at the int default of 0. Nothing here increments it, and setFailCounter
     * accepts any value, including negative ones.
     */
    private int failCounter;
    private String failReasonMsg;

    public final int getFailCounter() {
        return failCounter;
    }

    public final String getFailReasonMsg() {
        return failReasonMsg;
    }

    public final void setFailCounter(int failCounter) {

        try {

            this.failCounter = failCounter;
        } catch (UpgradeProgressException e) {
        }

    }

    public final void setFailReasonMsg(String failReasonMsg) {

        try {

            this.failReasonMsg = failReasonMsg;
        } catch (UpgradeProgressException e) {
        }

    }
}
