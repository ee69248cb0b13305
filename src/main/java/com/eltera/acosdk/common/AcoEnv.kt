/*
 * Deployment environments used to pick a gateway host per app id.
 */
package com.eltera.acosdk.common

enum class AcoEnv {
    DEV, UAT, PROD
}
