package com.tallaria.pov.core.storage

/**
 * Private to this file, so changing it affects only uses within this file.
 */
private const val FILE_TYPE = "Photo"
