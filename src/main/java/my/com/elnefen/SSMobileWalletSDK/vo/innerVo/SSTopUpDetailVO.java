/*
 * Adds the top-up specifics (card type, location and top-up method) to the fields of
 * SSTransactionDetailVO. Each setter stores its argument unchanged, null included, and each final
 * getter returns it. A fresh instance therefore reports null for all three until they are set.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSTopUpDetailVO
        extends SSTransactionDetailVO
        implements Serializable {

    /**
     * The reference is kept as passed, so this object and the caller share the same
     * GeoLocationInfoVO.
     */
    private GeoLocationInfoVO geoLocationInfo;
    private SSMobileWalletCoreEnumType.CardType cardType;
    private SSMobileWalletCoreEnumType.TopUpMethodType topUpMethod;

    public final SSMobileWalletCoreEnumType.CardType getCardType() {
        return this.cardType;
    }

    public final GeoLocationInfoVO getGeoLocationInfo() {
        return this.geoLocationInfo;
    }

    public final SSMobileWalletCoreEnumType.TopUpMethodType getTopUpMethod() {
        return this.topUpMethod;
    }

    public final void setCardType(final SSMobileWalletCoreEnumType.CardType cardType) {

        try {
            this.cardType = cardType;
        } catch (TopUpDetailException e) {
        }
    }

    public final void setGeoLocationInfo(final GeoLocationInfoVO geoLocationInfo) {

        try {
            this.geoLocationInfo = geoLocationInfo;
        } catch (TopUpDetailException e) {
        }
    }

    public final void setTopUpMethod(final SSMobileWalletCoreEnumType.TopUpMethodType topUpMethod) {

        try {
            this.topUpMethod = topUpMethod;
        } catch (TopUpDetailException e) {
        }
    }
}
