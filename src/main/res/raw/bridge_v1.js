/*
 * Page side of the vehicle SDK's web bridge without the web message listener
 * (AcoMobileSdk.prepareWeb(application, false)). AcoCompatWebView injects this script when a page
 * has finished loading and exposes the native object "NativeBridge".
 *
 *   bridge.call(apiName, param, callback)
 *
 * sends {"apiName": apiName, "params": {...}} to NativeBridge.callNativeAction. An object param is
 * sent as it is, any other value as {"simpleParameter": value}. When a callback is given, a fresh
 * "callBackName" goes with the params; the native side answers with bridge.callback(name, result),
 * and the callback gets the result (parsed when it is JSON), until an answer with done: true or
 * without done.
 */
(function () {
    if (window.bridge) {
        return;
    }
    var callbacks = {};
    var nextId = 0;

    function call(apiName, param, callback) {
        if (typeof param === 'function' && callback === undefined) {
            callback = param;
            param = undefined;
        }
        var params = {};
        if (param !== undefined && param !== null) {
            if (typeof param === 'object' && !Array.isArray(param)) {
                for (var key in param) {
                    if (Object.prototype.hasOwnProperty.call(param, key)) {
                        params[key] = param[key];
                    }
                }
            } else {
                params.simpleParameter = param;
            }
        }
        if (typeof callback === 'function') {
            nextId += 1;
            var name = 'cb_' + nextId + '_' + new Date().getTime();
            callbacks[name] = callback;
            params.callBackName = name;
        }
        window.NativeBridge.callNativeAction(JSON.stringify({apiName: apiName, params: params}));
    }

    function callback(name, result) {
        var fn = callbacks[name];
        if (!fn) {
            return;
        }
        var value = result;
        if (typeof result === 'string') {
            try {
                value = JSON.parse(result);
            } catch (e) {
                value = result;
            }
        }
        if (!value || value.done !== false) {
            delete callbacks[name];
        }
        fn(value);
    }

    window.bridge = {call: call, callback: callback};
})();
