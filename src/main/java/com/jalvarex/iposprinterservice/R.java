package com.jalvarex.iposprinterservice;

public final class R {
    private R() {
    }
}
