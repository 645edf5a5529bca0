// Stand-in for ffmpeg-kit's FFmpegKitConfig (com.arthenica:ffmpeg-kit, not served here): SAF
// parameters for content:// Uris and the font directory, for the ffmpeg runs of FFmpegSession.
package com.arthenica.ffmpegkit

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object FFmpegKitConfig {
    private val openFiles = ConcurrentHashMap<String, ParcelFileDescriptor>()

    @Volatile
    internal var fontConfigFile: String? = null

    @JvmStatic
    fun getSafParameterForRead(context: Context, uri: Uri): String = safParameter(context, uri, "r")

    @JvmStatic
    fun getSafParameterForWrite(context: Context, uri: Uri): String = safParameter(context, uri, "w")

    // The Uri is opened through the ContentResolver as ffmpeg-kit does; ffmpeg reaches the
    // descriptor this process holds through /proc. It is closed when the session using it ends.
    private fun safParameter(context: Context, uri: Uri, mode: String): String {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path!!
        val file = context.contentResolver.openFileDescriptor(uri, mode)!!
        return "/proc/${ProcessHandle.current().pid()}/fd/${file.fd}".also { openFiles[it] = file }
    }

    internal fun closeParameters(arguments: Array<String>) {
        arguments.forEach { openFiles.remove(it)?.close() }
    }

    // As ffmpeg-kit does, a fontconfig file naming the directory; it also takes in the host's
    // own font configuration, whose fonts stand in for the phone's.
    @JvmStatic
    fun setFontDirectory(context: Context, fontDirectoryPath: String, fontNameMapping: Map<String, String>?) {
        val file = File(context.cacheDir, "fonts.conf")
        file.writeText(
            "<?xml version=\"1.0\"?>\n<fontconfig><dir>$fontDirectoryPath</dir>" +
                "<include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include></fontconfig>\n",
        )
        fontConfigFile = file.path
    }
}
