/*
 * Names three payment provider kinds as enum constants.
 */
package cn.com.jallatec.core.entity

enum class PayType {
    FassPay, MayBank, RazerPay
}
