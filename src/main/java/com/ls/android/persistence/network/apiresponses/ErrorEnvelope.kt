/*
 * Turns a failed network or parsing call into a message and code pair for display. `fromThrowable`
 * picks a fixed message by exception type. For HTTP errors it first tries to read the server's
 * error body in this same shape through Gson. Every fallback case uses `ret` 400.
 */
package com.ls.android.persistence.network.apiresponses

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

data class ErrorEnvelope(
    val msg: String,
    val ret: Int,
) {

    companion object {

        fun fromThrowable(t: Throwable): ErrorEnvelope{

            // Order matters here. `UnknownHostException`, `ConnectException` and
            // `SocketTimeoutException` are all `IOException` subclasses, so they must be matched
            // before the general `IOException` branch or they would get its message.
            return when (t) {
                is UnknownHostException -> ErrorEnvelope(
                    msg = "网络异常，请检查手机网络",
                    ret = 400,
                )
                is ConnectException -> ErrorEnvelope(
                    msg = "连接超时，请重试...",
                    ret = 400,
                )
                is SocketTimeoutException -> ErrorEnvelope(
                    msg = "请求超时，请重试...",
                    ret = 400,
                )
                is HttpException -> {
                    try {
                        // `string()` consumes the error body, so it can be read only once.
                        val errorJsonString = t.response().errorBody()?.string()
                        Gson().fromJson(errorJsonString, ErrorEnvelope::class.java)
                    } catch (exception: Exception) {
                        // Any exception while reading the response or parsing its JSON lands here,
                        // and the exception's message is embedded in the text.
                        ErrorEnvelope(
                            msg = "1.0${t.message}HttpException 服务器异常，请重试...",
                            ret = 400,
                        )
                    }
                }


                is IOException -> ErrorEnvelope(
                    msg = "1.0${t.message}IOException 服务器异常，请重试...",
                    ret = 400,
                )

                is JsonSyntaxException -> ErrorEnvelope(
                    msg = "数据解析异常...",
                    ret = 400,
                )

                else -> ErrorEnvelope(
                    msg = "1.0${t.message}ErrorEnvelope 服务器异常，请重试...",
                    ret = 400,
                )
            }
        }

        /**
         * Logs the throwable at error level. `fromThrowable` does not call it, so callers log
         * separately.
         */
        fun timber(t: Throwable) {
            Timber.e(t)
        }
    }

}
