/*
 * Receives printer outcomes: a success flag per run, and text results.
 */
package com.jalvarex.iposprinterservice;

public interface PrinterCallback {

    public void onRunResult(boolean isSuccess);

    public void onReturnString(String value);
}
