// Stand-in for ffmpeg-kit's FFmpegKit entry points and callbacks (com.arthenica:ffmpeg-kit, not
// served here): each call runs Debian's `ffmpeg` for real (see FFmpegSession).
package com.arthenica.ffmpegkit

object FFmpegKit {
    /** Runs ffmpeg with [arguments] and returns when it ends. */
    @JvmStatic
    fun executeWithArguments(arguments: Array<String>): FFmpegSession =
        FFmpegSession(arguments).apply { run(null, null) }

    /** Starts ffmpeg on a background thread; [completeCallback] gets the session when it ends. */
    @JvmStatic
    fun executeWithArgumentsAsync(
        arguments: Array<String>,
        completeCallback: FFmpegSessionCompleteCallback?,
        logCallback: LogCallback?,
        statisticsCallback: StatisticsCallback?,
    ): FFmpegSession {
        val session = FFmpegSession(arguments)
        Thread({
            session.run(logCallback, statisticsCallback)
            completeCallback?.apply(session)
        }, "ffmpeg-kit").start()
        return session
    }
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

fun interface LogCallback {
    fun apply(log: Log)
}

fun interface StatisticsCallback {
    fun apply(statistics: Statistics)
}

class Log(val message: String)

/** [time]: how far into the output ffmpeg has got, in milliseconds. */
class Statistics(val time: Double)
