package com.ralbenex.utils.album.source

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * Sources that need a Context to open descriptors and streams; the no-argument overloads fall back
 * to the application.
 */
interface ContextMediaSource {

    /**
     * 获取文件描述符
     *
     * @param context 上下文
     * @param mode 模式
     * @return [FileDescriptor], which the caller closes
     */
    fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    /**
     * 获取输入流
     *
     * @param context 上下文
     * @return [InputStream]
     */
    @Throws(FileNotFoundException::class)
    fun getInputStream(context: Context): InputStream?

    /**
     * 获取输出流
     *
     * @param context 上下文
     * @return [OutputStream]
     */

    @Throws(FileNotFoundException::class)
    fun getOutputStream(context: Context): OutputStream?

    /**
     * Uses the application from Utils.getApp(), so Utils must be initialised before any of these
     * overloads are called.
     */
    fun getFileDescriptor(mode: String): FileDescriptor? {
        return getFileDescriptor(Utils.getApp(), mode)
    }

    @Throws(FileNotFoundException::class)
    fun getInputStream(): InputStream? {
        return getInputStream(Utils.getApp())
    }

    @Throws(FileNotFoundException::class)
    fun getOutputStream(): OutputStream? {
        return getOutputStream(Utils.getApp())
    }

}
