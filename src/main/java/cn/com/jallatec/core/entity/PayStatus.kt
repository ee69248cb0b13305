/*
 * Lists the three outcomes a PayResult can report.
 */
package cn.com.jallatec.core.entity

enum class PayStatus{
    Success, Cancel, Fail
}
