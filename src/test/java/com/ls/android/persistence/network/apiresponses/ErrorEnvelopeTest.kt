/*
 * Checks how ErrorEnvelope.fromThrowable turns a failure into the msg and ret that the screens
 * show. An HTTP error with a JSON body passes on that body's fields, known network exceptions map
 * to fixed messages, and a body that is not JSON falls back to generic text.
 */
package com.ls.android.persistence.network.apiresponses

import com.google.gson.JsonSyntaxException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The messages that the screens show for a failed reply and for a network failure. */
class ErrorEnvelopeTest {

    /**
     * Wraps a Retrofit error response, with the given status and a JSON-typed body, in the
     * HttpException that a failed call throws.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun failedReplyShowsTheServersMessage() {
        val envelope = ErrorEnvelope.fromThrowable(httpError(500, """{"msg":"订单不存在","ret":500}"""))

        assertEquals(ErrorEnvelope("订单不存在", 500), envelope)
    }

    @Test
    fun networkFailuresShowTheirOwnMessages() {
        assertEquals("网络异常，请检查手机网络", ErrorEnvelope.fromThrowable(UnknownHostException()).msg)
        assertEquals("连接超时，请重试...", ErrorEnvelope.fromThrowable(ConnectException()).msg)
        assertEquals("请求超时，请重试...", ErrorEnvelope.fromThrowable(SocketTimeoutException()).msg)
        assertEquals("数据解析异常...", ErrorEnvelope.fromThrowable(JsonSyntaxException("x")).msg)
    }

    @Test
    fun replyWithoutJsonShowsTheGenericMessage() {
        val envelope = ErrorEnvelope.fromThrowable(httpError(502, "<html>Bad Gateway</html>"))

        // With no JSON to read, ret is 400 rather than the reply's 502, while the message still
        // carries the exception's own text.
        assertEquals(400, envelope.ret)
        assertEquals("1.0HTTP 502 Response.error()HttpException 服务器异常，请重试...", envelope.msg)
    }
}
