/*
 * Context extensions that check whether a package is installed and look up resource ids by name.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.getResourceId(name: String?, resType: String): Int {
    // A null name throws; an unknown name returns 0 from getIdentifier.
    if (name == null) throw Resources.NotFoundException()
    return resources.getIdentifier(name, resType, packageName)
}
