/*
 * Shows a long toast with the FFmpeg session's fail stack trace appended to a fixed export-error
 * prefix.
 */
package com.selsavel.cut

import android.content.Context
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegSession

fun showExportFailureToast(context: Context, session: FFmpegSession) {
    Toast.makeText(
        context,
        "Lỗi khi xuất video: ${session.failStackTrace}",
        Toast.LENGTH_LONG
    ).show()
}
