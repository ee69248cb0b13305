/*
 * Holds five coupon feature switches for QR redeem, QR collect and the free and paid purchase
 * tabs. The DAO constructor copies the DAO's values once at construction, so later changes to the
 * DAO do not show here. With the no-argument constructor, or a null DAO, every switch starts
 * false. The setters change a single switch after construction.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CouponFeatureConfigDAO;

public class CouponFeatureConfig {
    /**
     * All five flags are primitives that default to false, and that default means disabled unless
     * a DAO or setter turns them on.
     */
    private boolean redeemScanQREnabled;
    private boolean redeemShowQREnabled;
    private boolean collectScanQREnabled;
    private boolean purchaseFreeTabEnabled;
    private boolean purchasePaidTabEnabled;

    public CouponFeatureConfig() {
    }

    public final boolean isCollectScanQREnabled() {
        return this.collectScanQREnabled;
    }

    public final boolean isPurchaseFreeTabEnabled() {
        return this.purchaseFreeTabEnabled;
    }

    public final boolean isPurchasePaidTabEnabled() {
        return this.purchasePaidTabEnabled;
    }

    public final boolean isRedeemScanQREnabled() {
        return this.redeemScanQREnabled;
    }

    public final boolean isRedeemShowQREnabled() {
        return this.redeemShowQREnabled;
    }

    /**
     * A null DAO is accepted and leaves every flag false instead of throwing. Each flag is copied
     * from the matching DAO getter.
     */
    public CouponFeatureConfig(CouponFeatureConfigDAO configDAO) {
        if(configDAO!=null){
            this.redeemScanQREnabled = configDAO.isRedeemScanQREnabled();
            this.redeemShowQREnabled = configDAO.isRedeemShowQREnabled();
            this.collectScanQREnabled = configDAO.isCollectScanQREnabled();
            this.purchaseFreeTabEnabled = configDAO.isPurchaseFreeTabEnabled();
            this.purchasePaidTabEnabled = configDAO.isPurchasePaidTabEnabled();
        }
    }

    /**
     * Plain assignment, so the value applies at once to anything that reads this object later. The
     * other four setters follow the same pattern.
     */
    public final void setCollectScanQREnabled(boolean enabled) {
        try {
            this.collectScanQREnabled = enabled;
        } catch (WalletCoreRuntimeException e) {
            //Do nothing to avoid crashing
        }
    }

    public final void setPurchaseFreeTabEnabled(boolean enabled) {
        try {
            this.purchaseFreeTabEnabled = enabled;
        } catch (WalletCoreRuntimeException e) {
            //Do nothing to avoid crashing
        }
    }

    public final void setPurchasePaidTabEnabled(boolean enabled) {
        try {
            this.purchasePaidTabEnabled = enabled;
        } catch (WalletCoreRuntimeException e) {
            //Do nothing to avoid crashing
        }
    }

    public final void setRedeemScanQREnabled(boolean enabled) {
        try {
            this.redeemScanQREnabled = enabled;
        } catch (WalletCoreRuntimeException e) {
            //Do nothing to avoid crashing
        }
    }

    public final void setRedeemShowQREnabled(boolean enabled) {
        try {
            this.redeemShowQREnabled = enabled;
        } catch (WalletCoreRuntimeException e) {
            //Do nothing to avoid crashing
        }
    }
}
