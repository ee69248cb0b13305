package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO;

/**
 * Extends SSWalletSdkSpendingListener (the fees flow validates the spending as a spending job does); shouldEnterAmount hands over the model to fill and returns nothing.
 */
public interface SSWalletSdkSpendingWithFeesListener extends SSWalletSdkSpendingListener {

    /**
     * Should collect the spending details from the user and fill the details in the models
     *
     * @param spendingWithFeesModelVO - spending transaction details required by the service
     */
    void shouldEnterAmount(SSSpendingModelVO spendingWithFeesModelVO);

}
