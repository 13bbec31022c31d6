package standin.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/** Part of the stand-in for the platform's server. An HTTP answer: a status and a JSON body (or raw bytes). */
public class Reply {

    final int status;
    final Object json;
    final byte[] bytes;
    final String contentType;

    private Reply(int status, Object json, byte[] bytes, String contentType) {
        this.status = status;
        this.json = json;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public static Reply json(Object body) {
        return new Reply(200, body, null, "application/json; charset=utf-8");
    }

    /** An HTTP error with the {msg, ret} body that the app's ErrorEnvelope reads. */
    public static Reply error(int status, String msg) {
        return new Reply(status, StandInServer.json("msg", msg, "ret", status), null, "application/json; charset=utf-8");
    }

    public static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(200, null, bytes, contentType);
    }

    byte[] body(Gson gson) {
        return bytes != null ? bytes : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
