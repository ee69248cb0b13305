package my.com.elnefen.SSMobileWalletCore.internal

/*
 * The result listeners DuitNowTransferManager hands to DuitNowService, under the names it creates
 * them by; each is the listener class of that shape (listener, manager):
 * the transfer entry checks the authorized amount (entry or response); a transfer, a proxy
 * registration and a proxy maintenance reset the manager's state before passing the response on;
 * the proxy lookup keeps the returned proxies on the manager; the rest pass the result on.
 */
typealias TransferEntryCallback = AmountCheckTransferCallback

typealias PerformTransferCallback = PreparedTransferCallbackE

typealias ProxyRegistrationCallback = PreparedTransferCallbackF

typealias ProxyMaintenanceCallback = PreparedTransferCallbackJ

typealias ProxyLookupCallback = ProxyListingTransferCallback

typealias PrepareTransferCallback = PlainTransferCallbackC

typealias ProxyFetchCallback = PlainTransferCallbackG

typealias ProxyQueryCallback = PlainTransferCallbackH

typealias FavouriteActionCallback = PlainTransferCallbackI
