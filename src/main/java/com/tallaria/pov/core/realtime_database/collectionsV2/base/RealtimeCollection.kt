/*
 * Empty marker interface extended by every collection interface here.
 */
package com.tallaria.pov.core.realtime_database.collectionsV2.base

interface RealtimeCollection
