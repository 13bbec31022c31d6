package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;

/**
 * Part of the stand-in for the platform's server.
 * Customers and their sessions: SMS codes, password and SMS login, registration, password reset,
 * token refresh and the profile. The user in the login and profile replies is encrypted with the
 * scheme the app decrypts (3DES, the key's UTF-8 bytes fitted to 24, Base64).
 */
public class Accounts {

    /** Thrown by {@link #require(Request)} for a request without a valid session: answered 401. */
    public static class Unauthorized extends RuntimeException {
    }

    /** One customer. */
    public static class Customer {
        public final String custNo;
        public final String mobile;
        public String password;
        public String nickname;
        public String sex = "01";
        public String imageUrl = "";

        Customer(String custNo, String mobile, String password) {
            this.custNo = custNo;
            this.mobile = mobile;
            this.password = password;
        }
    }

    static final String LOGIN_KEY = "CRYPT_KEY_PLACEHOLDER";
    static final String PROFILE_KEY = "YOUR_DECRYPTION_KEY";

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, Customer> customers = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Set<String> expired = ConcurrentHashMap.newKeySet();

    Accounts(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("POST", "cst/api/v1/sms", r -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(r.param("mobile"), code);
            return Reply.json(ok());
        });
        server.on("POST", "cst/api/v0.4/login", r -> {
            String mobile = r.param("mobile");
            Customer customer = customers.get(mobile);
            if ("02".equals(r.param("loginType"))) {
                if (!useCode(mobile, r.param("verifyCode"))) {
                    return Reply.json(json("ret", 400, "msg", "验证码错误"));
                }
                if (customer == null) {
                    customer = add(mobile, "");
                }
            } else if (customer == null || !customer.password.equals(r.param("password"))) {
                return Reply.json(json("ret", 400, "msg", "手机号或密码错误"));
            }
            return Reply.json(session(customer));
        });
        server.on("POST", "cst/api/v0.1/register", r -> {
            String mobile = r.param("mobile");
            if (customers.containsKey(mobile)) {
                return Reply.json(json("ret", 400, "msg", "该手机号已注册"));
            }
            if (!useCode(mobile, r.param("verifyCode"))) {
                return Reply.json(json("ret", 400, "msg", "验证码错误"));
            }
            add(mobile, r.param("password"));
            return Reply.json(ok("msg", "注册成功"));
        });
        server.on("POST", "cst/api/v0.1/rpassword", r -> {
            Customer customer = customers.get(r.param("mobile"));
            if (customer == null) {
                return Reply.json(json("ret", 400, "msg", "该手机号未注册"));
            }
            if (!useCode(customer.mobile, r.param("verifyCode"))) {
                return Reply.json(json("ret", 400, "msg", "验证码错误"));
            }
            customer.password = r.param("password");
            return Reply.json(ok("msg", "密码已重置"));
        });
        server.on("POST", "cst/api/v0.1/password", r -> {
            Customer customer = require(r);
            if (!customer.password.equals(r.param("oldPassword"))) {
                return Reply.json(json("ret", 400, "msg", "原密码错误"));
            }
            customer.password = r.param("newPassword");
            return Reply.json(ok("msg", "修改成功"));
        });
        server.on("POST", "cst/api/v0.2/tokens", r -> {
            String mobile = refreshTokens.remove(r.param("refreshToken"));
            if (mobile == null) {
                return Reply.json(json("ret", 400, "msg", "登录已失效"));
            }
            Map<String, Object> session = session(customers.get(mobile));
            session.remove("data");
            return Reply.json(session);
        });
        server.on("GET", "cst/api/v0.2/custinfo", r -> {
            Customer customer = require(r);
            return Reply.json(ok("data", encrypt(server.gson.toJson(profile(customer)), PROFILE_KEY),
                    "imageUrl", customer.imageUrl));
        });
        server.on("POST", "cst/api/v0.1/custinfo", r -> {
            Customer customer = require(r);
            if (r.form.containsKey("custNickname")) {
                customer.nickname = r.param("custNickname");
            }
            if (r.form.containsKey("sex")) {
                customer.sex = r.param("sex");
            }
            return Reply.json(ok("msg", "修改成功"));
        });
        server.on("POST", "cst/api/v0.1/custhead", r -> {
            Customer customer = require(r);
            String fileName = r.form.values().iterator().next();
            String path = "images/" + customer.custNo + "/" + fileName;
            server.files.put(path, r.uploads.get(fileName));
            customer.imageUrl = server.baseUrl() + path;
            return Reply.json(ok("data", encrypt(server.gson.toJson(profile(customer)), PROFILE_KEY),
                    "imageUrl", customer.imageUrl));
        });
    }

    /** The customer of the request's bearer token; a missing, unknown or expired token is 401. */
    public Customer require(Request request) {
        String mobile = accessTokens.get(request.token());
        if (mobile == null || expired.contains(request.token())) {
            throw new Unauthorized();
        }
        return customers.get(mobile);
    }

    /** The customer of the request's bearer token, or null when logged out. */
    public Customer optional(Request request) {
        String mobile = accessTokens.get(request.token());
        return mobile == null || expired.contains(request.token()) ? null : customers.get(mobile);
    }

    public Customer add(String mobile, String password) {
        Customer customer = new Customer(String.valueOf(100000 + customers.size()), mobile, password);
        customers.put(mobile, customer);
        return customer;
    }

    /** The last SMS code sent to mobile (what the customer reads on the phone), or null. */
    public String codeSentTo(String mobile) {
        return codes.get(mobile);
    }

    /** Makes an access token expire, so its next use is answered 401. */
    public void expire(String accessToken) {
        expired.add(accessToken);
    }

    /** A login reply for customer: new tokens and the encrypted user. */
    public Map<String, Object> session(Customer customer) throws Exception {
        String token = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(token, customer.mobile);
        refreshTokens.put(refreshToken, customer.mobile);
        return ok("token", token, "refreshToken", refreshToken,
                "data", encrypt(server.gson.toJson(profile(customer)), LOGIN_KEY));
    }

    private boolean useCode(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.remove(mobile));
    }

    private Map<String, Object> profile(Customer customer) {
        return json("custNo", customer.custNo, "mobile", customer.mobile, "custNickname", customer.nickname,
                "sex", customer.sex, "imageUrl", customer.imageUrl);
    }

    static String encrypt(String text, String key) throws Exception {
        byte[] keyBytes = java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
