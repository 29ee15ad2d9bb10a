package com.jalvarex.iposprinterservice;

/** Results that the printer service reports for each command. */
interface JalvaRexCallback {
    void onRunResult(boolean isSuccess);
    void onReturnString(String result);
}
