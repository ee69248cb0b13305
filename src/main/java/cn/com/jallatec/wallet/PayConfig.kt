/*
 * Return URLs that PayActivity matches navigations against to detect the payment outcome.
 */
package cn.com.jallatec.wallet

object PayConfig {
    const val successReturnUrl = "http://wallet.example:50083/pay/success"
    const val failReturnUrl = "http://wallet.example:50083/pay/fail"
    const val cancelReturnUrl = "http://wallet.example:50083/pay/cancel"
}
