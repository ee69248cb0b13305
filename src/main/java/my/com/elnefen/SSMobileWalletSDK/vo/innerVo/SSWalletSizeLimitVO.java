/*
 * Pairs a profile type with a wallet size limit string. It is either set by hand or built from a
 * WalletSizeLimitDAO, whose integer profile type id is turned into the core enum.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO;

public final class SSWalletSizeLimitVO implements Serializable {

    private SSMobileWalletCoreEnumType.ProfileType profileType;
    private String walletSizeLimit;
    
    public final SSMobileWalletCoreEnumType.ProfileType getProfileType() {
        return this.profileType;
    }
    
    public final String getWalletSizeLimit() {
        return this.walletSizeLimit;
    }
    
    public final void setProfileType(SSMobileWalletCoreEnumType.ProfileType profileType) {
        try {
            this.profileType = profileType;
        } catch (SSWalletSizeLimitVOSetterException e) {
        }
    }
    
    public final void setWalletSizeLimit(String walletSizeLimit) {
        try{
            this.walletSizeLimit = walletSizeLimit;
        } catch (SSWalletSizeLimitVOSetterException e) {
        }
    }

    public SSWalletSizeLimitVO(){
    }

    /**
     * A null DAO leaves both fields null. An id of -1 is skipped, so profileType stays null
     * instead of being looked up; any other id, such as 2, is passed to getProfileTypeByIntVal. A
     * null limit from the DAO also leaves walletSizeLimit null.
     */
    public SSWalletSizeLimitVO(WalletSizeLimitDAO daoObj){
        if(daoObj != null){
            if(daoObj.getProfileTypeId() != -1){
                this.profileType = SSMobileWalletCoreEnumType.ProfileType.Companion.getProfileTypeByIntVal(daoObj.getProfileTypeId());
            }
            if(daoObj.getWalletSizeLimit() != null){
                this.walletSizeLimit = daoObj.getWalletSizeLimit();
            }
        }
    }
}
