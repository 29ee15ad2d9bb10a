/*
 * Checks PrintModule's JS methods against a StandInPrinter bound through Robolectric. Each test
 * records every callback value in one queue and reads them back in arrival order. A test calls
 * NewPrint and runs the main looper before printing so that the service is connected. Several
 * tests check the other paths: calls made before NewPrint, a second NewPrint, a printer that
 * reports failure, and printing before the connection arrives.
 */
package com.example.handheldprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.jalvarex.iposprinterservice.JalvaRexCallback;
import com.jalvarex.iposprinterservice.StandInPrinter;

import io.dcloud.feature.uniapp.common.UniModule;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrintModuleTest {
    /**
     * Expected text of a success result once String.valueOf turns the callback value into a
     * string.
     */
    private static final String SUCCESS = "{\"code\":\"成功\"}";
    private final PrintModule module = new PrintModule();
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private ShadowApplication app;

    @Before
    public void setUp() {
        Application context = RuntimeEnvironment.getApplication();
        app = shadowOf(context);
        // Registered again before each test; failingPrinterReportsFailure relies on a later
        // registration for the same ComponentName replacing this one.
        bindPrinter(new StandInPrinter());
        module.mUniSDKInstance = new UniModule.UniSDKInstance(context);
    }

    private void bindPrinter(StandInPrinter printer) {
        app.setComponentNameAndServiceForBindService(
                new ComponentName("com.jalvarex.iposprinterservice", "StandInPrinter"), printer);
    }

    private void newPrint() {
        module.NewPrint(results::add);
        // Runs the queued bind so that the connection is delivered before the test prints.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() throws InterruptedException {
        // A poll that times out gives null, which String.valueOf turns into "null", so a missing
        // result fails the assertEquals instead of throwing.
        return String.valueOf(results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void testShowsToast() {
        module.test();
        assertEquals("测试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printBeforeNewPrintOnlyAsksForIt() {
        module.printInit();
        module.printTest();
        // One toast for each of the two calls, and no service is bound.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请先调用NewPrint", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void printInitReportsSuccess() throws InterruptedException {
        newPrint();
        module.printInit();
        assertEquals(SUCCESS, next());
    }

    @Test
    public void printTestSendsTheSelfTestPage() throws InterruptedException {
        newPrint();
        module.printTest();
        // StandInPrinter reports success on each step before printerPerformPrint, and the test
        // expects exactly eleven of them before the page.
        for (int i = 0; i < 11; i++) {
            assertEquals(SUCCESS, next());
        }
        JSONObject page = (JSONObject) results.poll(5, TimeUnit.SECONDS);
        // 14408 bytes is the size of BytesUtil.BlackBlockData(300): 8 + 48 × 300.
        assertEquals("   打印机自检\n\n[raw 14408 bytes]\n\n[QR http://www.baidu.com]\n\n"
                + "   打印机正常\n\n        欢迎使用\n", page.getString("result"));
    }

    @Test
    public void secondNewPrintNeitherBindsAgainNorTakesTheCallback() throws InterruptedException {
        BlockingQueue<Object> later = new LinkedBlockingQueue<>();
        newPrint();
        // Expected to be ignored: the results still go to the first callback, and the binding
        // count stays at one.
        module.NewPrint(later::add);
        module.printInit();
        assertEquals(SUCCESS, next());
        assertEquals(1, app.getBoundServiceConnections().size());
        // poll() without a timeout returns null at once when the queue is empty.
        assertNull(later.poll());
    }

    @Test
    public void failingPrinterReportsFailure() throws InterruptedException {
        bindPrinter(new StandInPrinter() {
            @Override
            public void printerInit(JalvaRexCallback callback) throws RemoteException {
                callback.onRunResult(false);
            }
        });
        newPrint();
        module.printInit();
        assertEquals("{\"code\":\"失败\"}", next());
    }

    @Test
    public void printBeforeTheServiceConnectsReportsFailure() throws InterruptedException {
        // The looper is not run, so the connection has not arrived when printInit is called.
        module.NewPrint(results::add);
        module.printInit();
        assertEquals("{\"code\":\"失败\"}", next());
    }
}
