/*
 * Rejects calls made within 500 ms of the last accepted one.
 */
package com.jalvarex.iposprinterservice.Utils;

public class ButtonDelayUtils {
    private static long lastClickTime;
	/**
	*	解决按钮多线程点击问题
	*/
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected calls leave lastClickTime unchanged, so calls at t, t+400 and t+800 ms return
        // false, true and false.
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
