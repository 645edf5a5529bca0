// Stand-in for ffmpeg-kit's FFmpegSession and ReturnCode (com.arthenica:ffmpeg-kit, not served
// here): one run of Debian's `ffmpeg` with the session's arguments, as a process.
package com.arthenica.ffmpegkit

class FFmpegSession internal constructor(private val arguments: Array<String>) {
    /** Null while running, or when the run itself failed (then failStackTrace says why). */
    @Volatile
    var returnCode: ReturnCode? = null
        private set
    @Volatile
    var failStackTrace: String? = null
        private set
    private val outputText = StringBuffer()
    val output: String get() = outputText.toString()

    // ffmpeg's console text goes to the output and the log callback; its progress lines
    // ("... time=00:00:01.23 ...") also to the statistics callback, as ffmpeg-kit does.
    internal fun run(logCallback: LogCallback?, statisticsCallback: StatisticsCallback?) {
        try {
            val process = ProcessBuilder(listOf("ffmpeg") + arguments).redirectErrorStream(true)
                .apply { FFmpegKitConfig.fontConfigFile?.let { environment()["FONTCONFIG_FILE"] = it } }
                .start()
            process.outputStream.close()
            process.inputStream.bufferedReader().use { reader ->
                // ffmpeg ends its progress lines with '\r', its other lines with '\n'.
                val line = StringBuilder()
                while (true) {
                    val c = reader.read()
                    if (c >= 0 && c != '\r'.code && c != '\n'.code) {
                        line.append(c.toChar())
                        continue
                    }
                    if (line.isNotBlank()) {
                        val text = line.toString()
                        outputText.append(text).append('\n')
                        logCallback?.apply(Log(text))
                        TIME.find(text)?.destructured?.let { (h, m, s) ->
                            statisticsCallback?.apply(Statistics((h.toLong() * 3600 + m.toLong() * 60) * 1000 + s.toDouble() * 1000))
                        }
                    }
                    line.clear()
                    if (c < 0) break
                }
            }
            returnCode = ReturnCode(process.waitFor())
        } catch (e: Exception) {
            failStackTrace = e.stackTraceToString()
        } finally {
            FFmpegKitConfig.closeParameters(arguments)
        }
    }

    private companion object {
        val TIME = Regex("""time=(\d+):(\d+):(\d+(?:\.\d+)?)""")
    }
}

class ReturnCode(val value: Int) {
    companion object {
        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode?.value == 0
    }
}
