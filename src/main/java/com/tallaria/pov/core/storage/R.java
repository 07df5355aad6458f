package com.tallaria.pov.core.storage;

public final class R {
  private R() {
  }
}
