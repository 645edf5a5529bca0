/*
 * Shows a fixed-text long toast telling the user the video export succeeded.
 */
package com.selsavel.cut

import android.content.Context
import android.widget.Toast

fun showExportSuccessToast(context: Context) {
    Toast.makeText(
        context,
        "Đã xuất video thành công!",
        Toast.LENGTH_LONG
    ).show()
}
