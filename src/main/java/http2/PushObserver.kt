/*
 * Declares callbacks for HTTP/2 server-pushed streams, each keyed by stream id, covering request
 * headers, response headers, body data and resets. NONE is a single shared implementation that
 * returns true from every boolean callback, does nothing on reset and discards pushed bytes.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource
import java.io.IOException

/**
 * 推送流的观察者：接收服务端推送流的请求头、响应头、数据以及重置通知
 */
interface PushObserver {
    /**
     * 接收推送流的请求头
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * 接收推送流的响应头，[last] 表示是否为该流的最后一帧
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * 接收推送流的数据，需要从 [source] 中读取或跳过 [byteCount] 个字节
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * 推送流被重置
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        // 默认实现：
        // 1：对所有的请求头和响应头都返回 true
        // 2：推送的数据全部跳过
        @JvmField
        val NONE: PushObserver = object : PushObserver {

            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {}

            /**
             * 忽略所有的数据
             */
            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Skipping byteCount bytes leaves the source positioned past this data; okio
                // throws EOFException if fewer bytes remain.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
