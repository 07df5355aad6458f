package com.tallaria.pov.core.realtime_database;

public final class R {
  private R() {
  }
}
