package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO;

/**
 * Extends SSWalletSdkListener. The OTP callback takes an SSResponseVO even though its parameter is
 * named withdrawalModelVO; only the confirm callback takes an SSWithdrawalModelVO.
 */
public interface SSWalletSdkWithdrawalListener extends SSWalletSdkListener {

    /**
     * Should perform OTP validation
     *
     * @param withdrawalModelVO - withdrawal response object
     */
    void shouldPerformOTPValidation(SSResponseVO withdrawalModelVO);

    /**
     * Should perform confirm withdrawal
     *
     * @param withdrawalModelVO - withdrawal confirm model vo object
     */
    void shouldPerformConfirmWithdrawal(SSWithdrawalModelVO withdrawalModelVO);
}
