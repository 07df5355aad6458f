package com.tallaria.pov.navigation;

public final class R {
    private R() {}
}
