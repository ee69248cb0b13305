/*
 * Page side of the vehicle SDK's web bridge over the web message listener "NativeBridge"
 * (AcoMobileSdk.prepareWeb(application), the default). AcoCompatWebView injects this script when a
 * page has finished loading.
 *
 *   bridge.call(apiName, param, callback)
 *
 * posts {"apiName": apiName, "params": {...}} to NativeBridge. An object param is sent as it is,
 * any other value as {"simpleParameter": value}. When a callback is given, a fresh "callBackName"
 * goes with the params; the native side answers with the message {"callBackName": name,
 * "response": result}, and the callback gets the result, until an answer with done: true or
 * without done (a stream's items say done: false).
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
        window.NativeBridge.postMessage(JSON.stringify({apiName: apiName, params: params}));
    }

    window.NativeBridge.onmessage = function (event) {
        var message = JSON.parse(event.data);
        var fn = callbacks[message.callBackName];
        if (!fn) {
            return;
        }
        var response = message.response;
        if (!response || response.done !== false) {
            delete callbacks[message.callBackName];
        }
        fn(response);
    };

    window.bridge = {call: call};
})();
