/*
 * Holds a single timeout value, 45 unless the caller passes another.
 */
package cn.com.jallatec.core

data class RVCConfig(
    val timeout: Long = 45
)
