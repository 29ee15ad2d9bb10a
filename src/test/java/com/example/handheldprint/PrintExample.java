/*
 * Drives PrintModule end to end against a StandInPrinter and prints the toasts, the callback
 * results and the finished page instead of asserting on them. The flow runs in a fixed order.
 * First, test and printInit are called before NewPrint. Then NewPrint binds the printer service
 * and the main looper is run. Then printInit is called, and last printTest, whose page arrives as
 * the last callback.
 */
package com.example.handheldprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.jalvarex.iposprinterservice.StandInPrinter;

import io.dcloud.feature.uniapp.common.UniModule;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays uni-app's and the handheld's part: binds the stand-in printer, creates PrintModule and
 * calls its JS methods as a page would. Run it with mvn -B test -Dtest=PrintExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {
    @Test
    public void run() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        // Robolectric hands this StandInPrinter back as the binder for any bindService call aimed
        // at this ComponentName.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName("com.jalvarex.iposprinterservice", "StandInPrinter"), new StandInPrinter());
        PrintModule module = new PrintModule();
        module.mUniSDKInstance = new UniModule.UniSDKInstance(context);

        // Per PrintModuleTest, printInit before NewPrint only shows a toast, so both printouts
        // here show toasts.
        module.test();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        module.printInit();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        BlockingQueue<JSONObject> results = new LinkedBlockingQueue<>();
        module.NewPrint(data -> {
            System.out.println("callback: " + data);
            results.add((JSONObject) data);
        });
        // The bind is delivered only when the main looper runs; without this the service is not
        // yet connected and printInit reports failure.
        shadowOf(Looper.getMainLooper()).idle();
        module.printInit();
        // Drops printInit's result so that the loop below starts with printTest's results.
        results.poll(5, TimeUnit.SECONDS);
        module.printTest();
        // Skips the per-step results until the one holding "result" (the page), and stops early if
        // 5 seconds pass with nothing.
        for (JSONObject result; (result = results.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (result.containsKey("result")) {
                System.out.println("page:\n" + result.getString("result"));
                break;
            }
        }
    }
}
