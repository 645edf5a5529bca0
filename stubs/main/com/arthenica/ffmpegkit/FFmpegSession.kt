package com.arthenica.ffmpegkit

// PLACEHOLDER (owner: media helper) — the FFmpegKit stand-in.
class FFmpegSession {
    val failStackTrace: String? = null
}
