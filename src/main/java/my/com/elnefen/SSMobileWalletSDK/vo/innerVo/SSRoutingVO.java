package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import android.content.Intent;

/**
 * Unlike the other VOs here, this class is not Serializable; it carries an Android Intent.
 */
public final class SSRoutingVO {
    /**
     * activityCode is a boxed Integer and is null after the no-arg constructor, so unboxing it to
     * int then throws NullPointerException.
     */
    private Integer activityCode;
    private Intent intent;

    /**
     * Gets activity code.
     *
     * @return the activity code
     */
    public final Integer getActivityCode() {
        return activityCode;
    }

    /**
     * Gets intent.
     *
     * @return the intent
     */
    public final Intent getIntent() {
        return intent;
    }

    /**
     * Sets activity code.
     *
     * @param activityCode the activity code
     */
    public final void setActivityCode(Integer activityCode) {
        try {
            this.activityCode = activityCode;
        } catch (SSRoutingVOParseException e) {

        }
    }

    /**
     * Sets intent.
     *
     * @param intent the intent
     */
    public final void setIntent(Intent intent) {
        try {
            this.intent = intent;
        } catch (SSRoutingVOParseException e) {

        }
    }

    public SSRoutingVO() {

    }

    public SSRoutingVO(Integer activityCode, Intent intent) {
        this.activityCode = activityCode;
        this.intent = intent;
    }
}
