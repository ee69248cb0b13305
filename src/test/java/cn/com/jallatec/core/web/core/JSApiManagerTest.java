package cn.com.jallatec.core.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.com.jallatec.core.web.model.JsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The native half of the web bridge: a page's call names a native method, JSApiManager finds it
 * among the registered @ApiMethod functions and the answer comes back through the callback.
 * (Java, because JSApiManager is internal to the app's Kotlin module.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSApiManagerTest {

    private List<Object> call(String apiName, Object param) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> answers = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                JSApiManager.Companion.getInstance().executeCommand(apiName, context, param, answer -> {
                    answers.add(answer);
                    return Unit.INSTANCE;
                }, continuation));
        return answers;
    }

    @Test
    public void pageCallsANativeMethodByNameAndGetsItsAnswer() throws Exception {
        List<Object> answers = call("getPlatform", null);

        assertEquals(1, answers.size());
        JsResponse response = (JsResponse) answers.get(0);
        assertEquals(200, response.getCode());
        Map<?, ?> data = (Map<?, ?>) response.getData();
        // No head-unit SDK on the class path: a plain Android phone.
        assertEquals("Android", data.get("platform"));
        assertTrue(data.containsKey("statusBarHeight"));
    }

    @Test
    public void aMethodNoModuleRegisteredGetsNoAnswer() throws Exception {
        assertTrue(call("noSuchMethod", null).isEmpty());
    }
}
