/*
 * Checks and requests runtime permissions for AppPermissions entries. isGranted asks the package
 * manager through checkPermission, and filterDenied and both verifyStatus variants build on it.
 * The Fragment variant gets its Context from requireContext, so the fragment must be attached.
 * verifyStatus calls exactly one of granted or denied, and treats the permission as granted when
 * the SDK exceeds ignoreIfAPIHigherThan. The launcher helpers request one permission each, while
 * registerForPermissionsResult returns a launcher that requests several permissions at once.
 */
package com.tallaria.pov.shared.ext.application

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

context(Context)
val AppPermissions.isGranted get() = this@Context.checkPermission(this.value)

fun Context.checkPermission(permission: String) =
    packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED

context(Context)
fun List<AppPermissions>.filterDenied(): List<AppPermissions> {
    return this.filter { !it.isGranted }
}

fun ActivityResultLauncher<String>.launchCameraRequest() {
    launch(AppPermissions.CAMERA.value)
}

fun ActivityResultLauncher<String>.launchDownloadFilesRequest() {
    launch(AppPermissions.WRITE_EXTERNAL_STORAGE.value)
}

context(Context)
fun AppPermissions.verifyStatus(
    granted: () -> Unit,
    denied: () -> Unit,
    ignoreIfAPIHigherThan: Int? = null
) {
    // For example, with maxAPI 28 on API 33, granted runs and no check happens; a null limit
    // always checks.
    ignoreIfAPIHigherThan?.let { maxAPI ->
        if (Build.VERSION.SDK_INT > maxAPI) {
            granted()
            return
        }
    }

    if (this.isGranted) granted()
    else denied()
}

context(Fragment)
fun AppPermissions.verifyStatus(
    granted: () -> Unit,
    denied: () -> Unit,
    ignoreIfAPIHigherThan: Int? = null
) {
    val context = this@Fragment.requireContext()
    ignoreIfAPIHigherThan?.let { maxAPI ->
        if (Build.VERSION.SDK_INT > maxAPI) {
            granted()
            return
        }
    }

    if (with(context) { this@verifyStatus.isGranted} ) granted()
    else denied()
}

fun Fragment.registerForPermissionsResult(onResult: (Map<String, Boolean>) -> Unit): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onResult(result)
    }
}
