/*
 * Pairs a list of parameter objects with a user profile for a created session, both stored and
 * read through plain accessors.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.util.List;

public class SSUserSessionCreatedDataVO {
    
    private List<? extends SSParameterVO> parameterList;
    private SSUserProfileVO userProfile;

    /**
     * The unchecked cast hands back the same stored list, not a copy, so its elements can still be
     * of a subtype of SSParameterVO. It returns null if the list was never set.
     */
    public final List<SSParameterVO> getParameterList() {
        return (List<SSParameterVO>)this.parameterList;
    }
    
    public final SSUserProfileVO getUserProfile() {
        return this.userProfile;
    }
    
    public final void setParameterList(List<? extends SSParameterVO> parameterList) {
        try{
            this.parameterList = parameterList;
        } catch (SSUserSessionCreatedDataVOSetterException e) {
        }
    }
    
    public final void setUserProfile(SSUserProfileVO userProfile) {
        try {
            this.userProfile = userProfile;
        } catch (SSUserSessionCreatedDataVOSetterException e) {
        }
    }
}
