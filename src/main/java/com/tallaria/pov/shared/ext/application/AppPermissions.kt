/*
 * Maps each app permission to its Android manifest permission string, read through value.
 */
package com.tallaria.pov.shared.ext.application

import android.Manifest

enum class AppPermissions(val value: String) {

    CAMERA(Manifest.permission.CAMERA),
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);
}
