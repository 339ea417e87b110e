package com.r.feature1;

public final class R {
    private R() {}
}
