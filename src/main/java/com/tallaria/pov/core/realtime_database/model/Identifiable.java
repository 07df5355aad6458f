package com.tallaria.pov.core.realtime_database.model;

/**
 * A stored model that takes the key of its node as its id.
 */
public interface Identifiable {
    String getId();

    void setId(String id);
}
