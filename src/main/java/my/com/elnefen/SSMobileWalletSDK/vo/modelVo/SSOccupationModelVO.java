/*
 * Holds an industry list and an occupation list alongside SSResponseVO's wallet id and intent.
 * Each setter keeps the given list reference and each getter returns that reference cast to the
 * base element type, null until set.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSIndustryVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOccupationVO;

public class SSOccupationModelVO extends SSResponseVO implements Serializable {
    private List<? extends SSIndustryVO> industryList;
    private List<? extends SSOccupationVO> occupationList;

    /**
     * @return the industryList
     */
    public final List<SSIndustryVO> getIndustryList() {
        // Unchecked cast with no copy, so edits through the returned list reach the list given to
        // setIndustryList.
        return (List<SSIndustryVO>) industryList;
    }

    /**
     * @return the occupationList
     */
    public final List<SSOccupationVO> getOccupationList() {
        return (List<SSOccupationVO>) occupationList;
    }

    /**
     * @param industryList the industryList to set
     */
    public final void setIndustryList(List<? extends SSIndustryVO> industryList) {
        this.industryList = industryList;
    }

    /**
     * @param occupationList the occupationList to set
     */
    public final void setOccupationList(List<? extends SSOccupationVO> occupationList) {
        this.occupationList = occupationList;
    }
}
