/*
 * Keeps home charging pile applications, gateway sessions, uploaded attachment ids and county
 * streets in memory, and answers the app's gateway and platform requests from that state once
 * register has run. A gateway request counts only when its data param equals, by MD5 hex, its h
 * param; open then Blowfish-decrypts the data into JSON. The app first gets a sessionId, and an
 * upload records an attachment id only with a known sessionId. An application is taken only with
 * its six fields non-empty and exactly three known attachment ids. It then goes to the front of
 * applications, where pileList pages it for the matching custNo and a query finds it by preAppNo
 * and userId.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.now;

/**
 * Part of the stand-in for the platform's server.
 * Home charging pile applications. The grid's gateway (the app reaches it by absolute https URLs,
 * through {@link Gateway}) takes the applications: a session for uploads, the uploaded pictures
 * (attachment ids), the application and its detail; its requests carry their JSON Blowfish-encrypted
 * (Base64) in "data" with "h" = MD5 of data. The platform lists a customer's applications (their
 * userId is the customer's custNo) and the streets of a county.
 */
public class Piles {

    static final String KEY = "BLOWFISH_KEY_PLACEHOLDER";

    /** One application as the platform lists it. */
    public static class Application {
        public final String preAppNo;
        public final String userId;
        public final JsonObject entry;
        public final String createTime;
        public String hdlStatus = "01";
        public String hdlStatusName = "已受理";

        Application(String preAppNo, String userId, JsonObject entry, String createTime) {
            this.preAppNo = preAppNo;
            this.userId = userId;
            this.entry = entry;
            this.createTime = createTime;
        }
    }

    private final StandInServer server;
    private final AtomicInteger sequence = new AtomicInteger(1);
    private final AtomicInteger attachmentIds = new AtomicInteger(30000001);
    public final List<Application> applications = new CopyOnWriteArrayList<>();
    /** Gateway sessions: sessionId to userId. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Uploaded pictures: attachment id to file name. */
    public final Map<Integer, String> attachments = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> streets = new ConcurrentHashMap<>();

    Piles(StandInServer server) {
        this.server = server;
    }

    /** A street of the county countyCode. */
    public void street(String countyCode, String codeNo, String codeName) {
        streets.computeIfAbsent(countyCode, k -> new CopyOnWriteArrayList<>()).add(json("codeNo", codeNo,
                "codeName", codeName, "upCodeNo", countyCode, "codeType", "street", "codeDesc", ""));
    }

    /** An application that customer made earlier, for a pile at elecAddr. */
    public Application application(Accounts.Customer customer, String elecAddr) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", customer.custNo);
        entry.addProperty("elecAddr", elecAddr);
        Application application = new Application(String.format(Locale.US, "15%014d", sequence.getAndIncrement()),
                customer.custNo, entry, now());
        applications.add(0, application);
        return application;
    }

    private Application application(String preAppNo) {
        for (Application application : applications) {
            if (application.preAppNo.equals(preAppNo)) {
                return application;
            }
        }
        return null;
    }

    void register() {
        server.on("GET", "cst/api/v0.1/pileList", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Object> list = new ArrayList<>();
            for (Application application : applications) {
                if (application.userId.equals(customer.custNo)) {
                    list.add(json("accInfoId", application.userId, "addr", application.entry.get("elecAddr").getAsString(),
                            "createTime", application.createTime, "hdlStatus", application.hdlStatus,
                            "hdlStatusName", application.hdlStatusName, "preAppNo", application.preAppNo, "subNo", ""));
                }
            }
            return Reply.json(ok("appList", StandInServer.page(list, r.intParam("pageNum", 1), r.intParam("totalNum", 10))));
        });
        server.on("GET", "pub/api/v0.1/streets", r -> Reply.json(ok("queryCityList",
                streets.getOrDefault(r.param("countryCode"), new ArrayList<>()))));
        server.on("POST", "HD2/jd/ZJ11003/1.0", r -> {
            JsonObject data = open(r);
            if (data == null || !data.has("userId") || data.get("userId").getAsString().isEmpty()) {
                return refused("请求无效");
            }
            String sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, data.get("userId").getAsString());
            return Reply.json(json("returnCode", 1, "returnMsg", "成功",
                    "data", json("returnCode", "1", "returnMsg", "成功", "sessionId", sessionId)));
        });
        server.on("POST", "filesys/upload.do", r -> {
            String file = r.form.get("file");
            if (!sessions.containsKey(r.param("sessionId")) || file == null) {
                return Reply.error(403, "会话无效");
            }
            int id = attachmentIds.getAndIncrement();
            attachments.put(id, file);
            return Reply.json(id);
        });
        server.on("POST", "HD2/jd/ZJ11001/1.0", r -> {
            JsonObject entry = open(r);
            if (entry == null) {
                return refused("请求无效");
            }
            for (String name : new String[]{"userId", "consName", "propTel", "countyCode", "streetCode", "elecAddr"}) {
                if (!entry.has(name) || entry.get(name).getAsString().isEmpty()) {
                    return refused("申请信息不完整");
                }
            }
            JsonArray infos = entry.has("attachmentList")
                    ? entry.getAsJsonObject("attachmentList").getAsJsonArray("attachmentInfo") : new JsonArray();
            if (infos.size() != 3) {
                return refused("请上传身份证正反面及产权证明");
            }
            for (JsonElement info : infos) {
                if (!attachments.containsKey(Integer.valueOf(info.getAsJsonObject().get("attachmentId").getAsString()))) {
                    return refused("请上传身份证正反面及产权证明");
                }
            }
            Application application = new Application(String.format(Locale.US, "15%014d", sequence.getAndIncrement()),
                    entry.get("userId").getAsString(), entry, now());
            applications.add(0, application);
            return Reply.json(json("returnCode", 1, "returnMsg", "申报成功"));
        });
        server.on("POST", "HD2/jd/ZJ11002/1.0", r -> {
            JsonObject query = open(r);
            Application application = query == null || !query.has("preAppNo") ? null
                    : application(query.get("preAppNo").getAsString());
            if (application == null || !application.userId.equals(query.get("userId").getAsString())) {
                return refused("申请不存在");
            }
            return Reply.json(json("returnCode", 1, "returnMsg", application.hdlStatusName));
        });
    }

    private static Reply refused(String msg) {
        return Reply.json(json("returnCode", 0, "returnMsg", msg));
    }

    /** The decrypted JSON of a gateway request, or null when its signature does not match. */
    static JsonObject open(Request r) throws Exception {
        String data = r.param("data");
        if (data.isEmpty() || !md5(data).equals(r.param("h"))) {
            return null;
        }
        return JsonParser.parseString(decrypt(data)).getAsJsonObject();
    }

    /** The Blowfish/ECB plain text of data, as the app's BlowfishECBUtil encrypts it. */
    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "Blowfish"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
