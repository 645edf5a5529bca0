// Stand-in for androidx.activity's result contracts (androidx.activity:activity) and for the system
// permission dialog that RequestMultiplePermissions opens on a phone. The dialog answers "allow" and
// grants through the hook the host installs, unless a test sets PermissionDialog.allow = false.
package androidx.activity.result.contract

import android.content.Context
import android.content.pm.PackageManager

abstract class ActivityResultContract<I, O> {
    internal abstract fun answer(context: Context, input: I): O
}

object ActivityResultContracts {
    class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
        override fun answer(context: Context, input: Array<String>): Map<String, Boolean> {
            if (PermissionDialog.allow) PermissionDialog.grant(context, input)
            return input.associateWith { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        }
    }
}

object PermissionDialog {
    var allow = true
    var grant: (Context, Array<String>) -> Unit = { _, _ -> }
}
