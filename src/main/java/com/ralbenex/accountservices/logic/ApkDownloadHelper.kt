/*
 * Downloads a file over HTTP into the app cache as temp.apk and reports the download as a Flow of
 * DownloadState values. start splits the URL into a base and a relative path, builds a Retrofit
 * client for that base, and makes the streaming request. It then hands the response body to
 * saveFile. saveFile writes the body on the IO dispatcher and emits Downloading percentages,
 * followed by either Finished with the file path or Failed with the error.
 */
package com.ralbenex.accountservices.logic

import android.util.Log
import com.ralbenex.accountservices.AccountConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ApkDownloadHelper {

    val tag = "TestDownload"

    /**
     * saveFile emits Downloading, Finished and Failed, but never Idle.
     */
    sealed class DownloadState {
        object Idle : DownloadState()
        data class Downloading(val progress: Int) : DownloadState()
        data class Finished(val path: String) : DownloadState()
        data class Failed(val error: Throwable? = null) : DownloadState()
    }

    /**
     * This is a cold flow, so nothing is written until it is collected. flowOn moves the file I/O
     * onto Dispatchers.IO.
     */
    fun saveFile(body: ResponseBody) = flow<DownloadState> {
        emit(DownloadState.Downloading(0))
        val context = AccountConfig.getInstance().context!!
        // Every call uses the same file name. FileOutputStream truncates the file, so a new
        // download replaces the previous one.
        val destinationFile = File(
            context.cacheDir.path + "/temp.apk"
        )
        //下载的文件路径
        if (!destinationFile.exists()) {
            destinationFile.createNewFile()
        }

        val bufferSize = 2048
        val dataArray = ByteArray(bufferSize)
        var len: Int
        val outputStream = FileOutputStream(destinationFile)
        val stream = body.byteStream()
        try {
            outputStream.use { output ->
                val fileSize = body.contentLength()
                var downloadSize = 0L
                // Example: with a fileSize of 10000, the first 2048-byte chunk gives
                // 2048*100/10000 = 20. An unknown length (contentLength of -1) leaves only the
                // initial Downloading(0).
                while (stream.read(dataArray).also { len = it } != -1) {
                    output.write(dataArray, 0, len)
                    downloadSize += len.toLong()
                    if (fileSize > 0) {
                        val newProgress = (downloadSize * 100 / fileSize).toInt()
                        emit(DownloadState.Downloading(newProgress))
                    }
                }
                output.flush()
                emit(DownloadState.Finished(destinationFile.path))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(DownloadState.Failed(e))
        } finally {
            // Closing the body stream releases the HTTP connection. The output stream has already
            // been closed by use.
            try {
                stream.close()
                outputStream.close()
            } catch (e: IOException) {
                Log.e(tag, "saveFile: ", e)
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun start(url: String): Flow<DownloadState>? {
        val regex = Regex("^(https?:\\/\\/[^\\/]+\\/)")
        val baseUrl = regex.find(url)?.value ?: return null
        val fileUrl = url.replace(baseUrl, "")

        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(baseUrl).build()
        val downloadApi = retrofit.create(DownloadApi::class.java)
        // download suspends here, so the request runs inside start before the flow is returned. A
        // non-2xx response throws from start instead of becoming Failed.
        return saveFile(downloadApi.download(fileUrl))
    }
}
