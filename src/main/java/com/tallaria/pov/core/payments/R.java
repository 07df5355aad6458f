package com.tallaria.pov.core.payments;

public final class R {
  private R() {
  }
}
