/*
 * Holds three string values for one card, serial, expiry date and PIN code, each stored and
 * returned unchanged with no format checks. The constructor passes the SpendingModel type name to
 * BaseModelDAO rather than a type of its own.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;

public final class CardListDAO extends BaseModelDAO {

    private String serial;
    private String expireDate;
    /**
     * Kept as a String, so leading zeros in a numeric code are preserved.
     */
    private String pinCode;

    public CardListDAO() {
        super(CoreServiceRegistry.ModelType.SpendingModel.toString());
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getPinCode() {
        return pinCode;
    }

    public final String getSerial() {
        return serial;
    }

    public final void setExpireDate(String expireDate) {
        try {
            this.expireDate = expireDate;
        } catch (CardListException e) {}
    }

    public final void setPinCode(String pinCode) {
        try {
            this.pinCode = pinCode;
        } catch (CardListException e) {}
    }

    public final void setSerial(String serial) {
        try {
            this.serial = serial;
        } catch (CardListException e) {}
    }
}
