/*
 * Shows a long toast of the exception message after "Lỗi:"; a null message prints as "null".
 */
package com.selsavel.cut

import android.content.Context
import android.widget.Toast

fun showExportErrorToast(context: Context, exception: Exception) {
    Toast.makeText(
        context,
        "Lỗi: ${exception.message}",
        Toast.LENGTH_LONG
    ).show()
}
