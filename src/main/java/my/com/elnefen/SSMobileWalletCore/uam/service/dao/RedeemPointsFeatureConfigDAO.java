/*
 * Holds two on/off flags for point redemption in a plain holder with Lombok accessors.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import lombok.Getter;
import lombok.Setter;

public final class RedeemPointsFeatureConfigDAO {

    @Getter
    @Setter
    private boolean isRedeemPointEnabled;

    @Getter
    @Setter
    private boolean isRedeemAllPointsEnabled;

}
