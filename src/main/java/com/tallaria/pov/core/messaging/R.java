package com.tallaria.pov.core.messaging;

public final class R {
  private R() {
  }
}
