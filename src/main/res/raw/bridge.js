/*
 * Page side of the app's web bridge. BaseWebView injects this script on every page start and
 * exposes the native object "NativeBridge".
 *
 *   bridge.call(apiName, param, callback)
 *
 * sends {"apiName": apiName, "param": {...}} to NativeBridge.callNativeAction. An object param is
 * sent as it is, any other value as {"simpleParameter": value}. When a callback is given, a fresh
 * "callBackName" goes with the param; the native side answers with bridge.callback(name, result),
 * and the callback gets the result (parsed when it is JSON).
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
        var body = {};
        if (param !== undefined && param !== null) {
            if (typeof param === 'object' && !Array.isArray(param)) {
                for (var key in param) {
                    if (Object.prototype.hasOwnProperty.call(param, key)) {
                        body[key] = param[key];
                    }
                }
            } else {
                body.simpleParameter = param;
            }
        }
        if (typeof callback === 'function') {
            nextId += 1;
            var name = 'cb_' + nextId + '_' + new Date().getTime();
            callbacks[name] = callback;
            body.callBackName = name;
        }
        window.NativeBridge.callNativeAction(JSON.stringify({apiName: apiName, param: body}));
    }

    function callback(name, result) {
        var fn = callbacks[name];
        if (!fn) {
            return;
        }
        delete callbacks[name];
        var value = result;
        if (typeof result === 'string') {
            try {
                value = JSON.parse(result);
            } catch (e) {
                value = result;
            }
        }
        fn(value);
    }

    window.bridge = {call: call, callback: callback};
})();
