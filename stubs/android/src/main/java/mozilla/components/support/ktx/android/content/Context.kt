/** Stand-in for Mozilla support-ktx's Context extensions: the permission check LocationHelper uses. */
package mozilla.components.support.ktx.android.content

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when every given permission is granted to this context. */
fun Context.isPermissionGranted(vararg permission: String): Boolean =
    permission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
