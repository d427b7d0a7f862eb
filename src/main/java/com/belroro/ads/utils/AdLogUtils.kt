/*
 * Builds framed, multi-line log messages and writes them through android.util.Log. logError hands
 * its arguments to printLog, which captures a stack trace, picks the caller's frame with
 * config.stackOffset, and assembles a header with the source file and thread name. It then adds
 * stack lines from formatStackTrace and numbered arguments from formatContents. Each argument is
 * rendered by toLogString, which indents continuation lines so they stay inside the frame, while
 * the shared config decides whether anything prints and how many frames appear.
 */
package com.belroro.ads.utils

import android.graphics.Bitmap
import android.util.Log

object AdLogUtils {
    /**
     * enabled and depth are vals with fixed initializers, so only stackOffset can change after
     * construction.
     */
    class LogConfig {
        /**
         * 完全控制输出
         */
        val enabled: Boolean = true

        /**
         * 用户控制堆栈偏移
         */
        var stackOffset: Int = 0

        /**
         * 打印的堆栈深度
         */
        val depth: Int = 1
    }

    /**
     * Created on first access and then shared by every logging call in this object.
     */
    @JvmStatic
    val config: LogConfig by lazy {
        LogConfig()
    }

    @JvmStatic
    fun logError(tag: String, vararg contents: Any?) {
        printLog(Log.ERROR, tag, *contents)
    }

    fun formatContents(vararg contents: Any?): String {
        // An empty vararg adds no argument lines to the frame.
        if (contents.isEmpty()) return ""
        val sb = StringBuilder()
        for (i in contents.indices) {
            val content = contents[i]
            // Example: contents ("a", 5) produce "|| [0] a\n|| [1] 5\n".
            sb.append("|| [").append(i).append("] ").append(toLogString(content))
                .append("\n")
        }
        return sb.toString()
    }

    fun toLogString(any: Any?): String {
        if (any == null) return "null"
        val string: String
        if (any is String) {
            string = any
        } else if (any is Throwable) {
            string = Log.getStackTraceString(any)
        } else if (any is Bitmap) {
            string = any.toString() + "{ width = " + any.width + " , height = " + any.height + " , isRecycled = " + any.isRecycled + " , isMutable = " + any.isMutable + " }"
        } else if (any is Array<*>) {
            string = java.util.Arrays.toString(any)
        } else if (any is LongArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is IntArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is ShortArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is ByteArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is CharArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is BooleanArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is DoubleArray) {
            string = java.util.Arrays.toString(any)
        } else if (any is FloatArray) {
            string = java.util.Arrays.toString(any)
        } else {
            string = any.toString()
        }
        // Single-line text is returned unchanged.
        if (!string.contains('\n')) {
            return string
        }
        val strings = string.split("\n")
        val sb = StringBuilder()
        val i = strings.iterator()
        sb.append(i.next())
        while (i.hasNext()) {
            // Continuation lines get the "||     " prefix so multi-line text such as a stack trace
            // stays inside the frame.
            sb.append("\n").append("||     ").append(i.next())
        }
        return sb.toString()
    }

    fun getSourceFileName(targetElement: StackTraceElement): String {
        val fileName = targetElement.fileName
        if (fileName != null) {
            return fileName
        }

        // Fallback when the frame has no file name: "com.x.Foo$Bar" becomes "Foo", then
        // "Foo.java".
        var className = targetElement.className
        val classNameInfo = className.split(".").toTypedArray()

        if (classNameInfo.isNotEmpty()) {
            className = classNameInfo[classNameInfo.size - 1]
        }

        val index = className.indexOf('$')
        if (index != -1) {
            className = className.substring(0, index)
        }

        return "$className.java"
    }

    fun formatStackTrace(stackTrace: Array<StackTraceElement?>, startIndex: Int): String {
        if (config.depth <= 0) return ""
        // With depth 1 only the frame at startIndex is printed.
        if (config.depth == 1) return "|| at " + stackTrace[startIndex] + "\n"
        val sb = StringBuilder()
        // The end index is capped at the array size; with depth 3, startIndex 2 and size 4, only
        // frames 2 and 3 print.
        val depth = stackTrace.size.coerceAtMost(config.depth + startIndex)
        for (i in startIndex until depth) {
            sb.append("|| at ").append(stackTrace[i]).append("\n")
        }
        return sb.toString()
    }

    fun printLog(type: Int, tag: String, vararg contents: Any?) {
        if (!config.enabled) return
        val stackTrace = Throwable().stackTrace
        // Frame 0 is printLog and frame 1 is logError, so with stackOffset 0, index 2 is the code
        // that called logError.
        val stackOffset = config.stackOffset + 2
        val threadName = Thread.currentThread().name
        val formatContents = formatContents(*contents)
        val targetElement = stackTrace[stackOffset]
        val sourceFileName = "FileName: " + getSourceFileName(targetElement) + " , ThreadName: " + threadName
        val topStart =
            "\n====================================================================================="
        val topWarp = "\n" + formatStackTrace(stackTrace, stackOffset)
        val messageWarp =
            "||===================================================================================\n"
        val bottomWarp =
            "=====================================================================================\n"
        val content = sourceFileName +
                topStart +
                topWarp +
                messageWarp +
                formatContents +
                bottomWarp
        // type is used as the log priority, for example Log.ERROR from logError.
        Log.println(type, tag, content)
    }

}
