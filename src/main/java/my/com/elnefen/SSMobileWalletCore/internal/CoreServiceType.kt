package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The request builders name the endpoint enum of CoreServiceRegistry CoreServiceType (also as
 * CoreServiceDispatcher.CoreServiceType).
 */
typealias CoreServiceType = CoreServiceRegistry.ServiceEndpoint
