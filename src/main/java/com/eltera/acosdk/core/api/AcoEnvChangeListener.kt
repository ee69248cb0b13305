/*
 * Single no-argument callback for listeners of an environment change.
 */
package com.eltera.acosdk.core.api

interface AcoEnvChangeListener {
    fun onEnvChanged()
}
