package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;

/**
 * Part of the stand-in for the platform's server.
 * The "mine" tab: green energy (incomes to collect, the rules that earn them, the check-in) and the customer's
 * cars (colour codes, reading a vehicle licence photo, adding, listing, deleting). Favourite stations are kept by
 * Stations, comments by Orders. Rules, codes and incomes are data the platform holds: tests seed them.
 */
public class Mine {

    /** A way to earn energy, listed by the energy guide. */
    public static class Rule {
        public final String ruleId;
        public final String title;
        public final String desc;
        public final double energyValue;

        public Rule(String ruleId, String title, String desc, double energyValue) {
            this.ruleId = ruleId;
            this.title = title;
            this.desc = desc;
            this.energyValue = energyValue;
        }
    }

    /** What a vehicle licence says; the OCR reply's vehicleResult. */
    public static class Licence {
        public String ownerName = "";
        public String engineNo = "";
        public String licenseNo = "";
        public String brandModel = "";
        public String vin = "";
        public String useTypeName = "";
        public String issueDate = "";
        public String addr = "";
        public String carTypeName = "";
        public String certApplyTime = "";
    }

    /** One of the customer's cars, as added (the fields the app sent). */
    public static class Car {
        public final String prefId;
        public final Map<String, String> fields;

        Car(String prefId, Map<String, String> fields) {
            this.prefId = prefId;
            this.fields = fields;
        }
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StandInServer server;
    private final AtomicInteger ids = new AtomicInteger(1);
    private final Map<String, Rule> rules = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> codes = new ConcurrentHashMap<>();
    /** Per customer (by mobile): incomes not yet collected, the energy saved, rules done today, cars. */
    private final Map<String, List<Map<String, Object>>> incomes = new ConcurrentHashMap<>();
    private final Map<String, Double> saved = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> rulesDone = new ConcurrentHashMap<>();
    private final Map<String, List<Car>> cars = new ConcurrentHashMap<>();
    private volatile Licence photographed;

    Mine(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "cst/api/v0.1/energy-income", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Map<String, Object>> live = new ArrayList<>();
            for (Map<String, Object> income : incomesOf(customer)) {
                if (!expired(income)) {
                    live.add(income);
                }
            }
            return Reply.json(ok("energySaving", String.valueOf(saved.getOrDefault(customer.mobile, 0.0)),
                    "incomes", live));
        });
        // Earns the energy of a rule (the check-in is rule "4"), once a day.
        server.on("POST", "cst/api/v0.1/energy-income", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            Rule rule = rules.get(r.param("ruleId"));
            if (rule == null) {
                return Reply.json(json("ret", 400, "msg", "规则不存在"));
            }
            Set<String> done = rulesDone.computeIfAbsent(customer.mobile + " " + today(), k -> ConcurrentHashMap.newKeySet());
            if (!done.add(rule.ruleId)) {
                return Reply.json(json("ret", 400, "msg", "今日已完成"));
            }
            income(customer, rule.title, rule.energyValue, 24 * 60);
            return Reply.json(ok());
        });
        // Collects an income: it leaves the list and its energy is added to the saving.
        server.on("POST", "cst/api/v0.1/energy-charge", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            Map<String, Object> income = find(incomesOf(customer), "inComeId", r.param("incomeId"));
            if (income == null || expired(income)) {
                return Reply.json(json("ret", 400, "msg", "能量不存在或已消失"));
            }
            incomesOf(customer).remove(income);
            saved.merge(customer.mobile, Double.parseDouble((String) income.get("energyValue")), Double::sum);
            return Reply.json(ok("msg", "收取成功"));
        });
        server.on("GET", "cst/api/open/v0.1/energy-raiders", r -> {
            Accounts.Customer customer = server.accounts.optional(r);
            Set<String> done = customer == null ? Set.of()
                    : rulesDone.getOrDefault(customer.mobile + " " + today(), Set.of());
            List<Map<String, Object>> raiders = new ArrayList<>();
            for (Rule rule : rules.values()) {
                raiders.add(json("ruleId", rule.ruleId, "ruleTitle", rule.title, "ruleDesc", rule.desc,
                        "isComplete", done.contains(rule.ruleId) ? "1" : "0"));
            }
            return Reply.json(ok("raiders", raiders));
        });

        server.on("GET", "pub/api/v0.1/codes/*", r ->
                Reply.json(ok("list", codes.getOrDefault(r.path.substring(r.path.lastIndexOf('/') + 1), List.of()))));
        // Reads a vehicle licence from a photo: the image must decode; what it shows is what the test put in front
        // of the camera (photoShows).
        server.on("POST", "pub/api/v0.1/ocr/cards", r -> {
            Licence licence = photographed;
            if (!"vehicle".equals(r.param("type")) || !isImage(r.param("imgStr")) || licence == null) {
                return Reply.json(json("ret", 400, "msg", "未识别到行驶证信息", "vehicleResult", null));
            }
            return Reply.json(ok("vehicleResult", licence));
        });
        server.on("GET", "cst/api/v0.3/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car car : carsOf(customer)) {
                list.add(json("prefId", car.prefId, "licenseNo", car.fields.get("licenseNo"),
                        "brandName", car.fields.get("brandModel"), "modelName", "",
                        "certStatus", "01", "certStatusName", "待审核", "colorCode", car.fields.get("colorCode")));
            }
            return Reply.json(ok("carList", list));
        });
        server.on("POST", "cst/api/v0.3/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            String licenseNo = r.param("licenseNo");
            if (licenseNo.isEmpty() || r.param("pic").isEmpty()) {
                return Reply.json(json("ret", 400, "msg", "请上传行驶证照片"));
            }
            if (find(codes.getOrDefault("carColor", List.of()), "value", r.param("colorCode")) == null) {
                return Reply.json(json("ret", 400, "msg", "请选择车辆颜色"));
            }
            for (Car car : carsOf(customer)) {
                if (car.fields.get("licenseNo").equals(licenseNo)) {
                    return Reply.json(json("ret", 400, "msg", "该车辆已添加"));
                }
            }
            carsOf(customer).add(new Car("car" + ids.getAndIncrement(), new LinkedHashMap<>(r.form)));
            return Reply.json(ok("msg", "添加成功"));
        });
        server.on("DELETE", "cst/api/v0.3/pref", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            for (Car car : carsOf(customer)) {
                if (car.prefId.equals(r.param("prefId"))) {
                    carsOf(customer).remove(car);
                    return Reply.json(ok("msg", "删除成功"));
                }
            }
            return Reply.json(json("ret", 400, "msg", "车辆不存在"));
        });
    }

    /** A rule of the energy guide. */
    public void rule(String ruleId, String title, String desc, double energyValue) {
        rules.put(ruleId, new Rule(ruleId, title, desc, energyValue));
    }

    /** An income waiting for the customer to collect it, for minutes from now; returns its id. */
    public String income(Accounts.Customer customer, String name, double energyValue, int minutes) {
        String id = String.valueOf(ids.getAndIncrement());
        incomesOf(customer).add(json("inComeId", id, "energyName", name,
                "energyValue", new java.math.BigDecimal(energyValue).stripTrailingZeros().toPlainString(),
                "failureTime", new SimpleDateFormat(TIME, Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60_000L))));
        return id;
    }

    /** The energy the customer has collected. */
    public double saved(Accounts.Customer customer) {
        return saved.getOrDefault(customer.mobile, 0.0);
    }

    /** A code of a dictionary (e.g. carColor: name 白色, value 01, preAttr1 #FFFFFF). */
    public void code(String codeType, String name, String value, String preAttr1) {
        codes.computeIfAbsent(codeType, k -> new CopyOnWriteArrayList<>())
                .add(json("name", name, "value", value, "preAttr1", preAttr1));
    }

    /** What the camera sees: the licence read from every photo from now on. */
    public void photoShows(Licence licence) {
        photographed = licence;
    }

    /** A car the customer added earlier. */
    public void car(Accounts.Customer customer, String licenseNo, String brandModel, String colorCode) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("licenseNo", licenseNo);
        fields.put("brandModel", brandModel);
        fields.put("colorCode", colorCode);
        carsOf(customer).add(new Car("car" + ids.getAndIncrement(), fields));
    }

    public List<Car> cars(Accounts.Customer customer) {
        return carsOf(customer);
    }

    private List<Map<String, Object>> incomesOf(Accounts.Customer customer) {
        return incomes.computeIfAbsent(customer.mobile, k -> new CopyOnWriteArrayList<>());
    }

    private List<Car> carsOf(Accounts.Customer customer) {
        return cars.computeIfAbsent(customer.mobile, k -> new CopyOnWriteArrayList<>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> item : list) {
            if (value.equals(item.get(key))) {
                return item;
            }
        }
        return null;
    }

    private static boolean expired(Map<String, Object> income) throws java.text.ParseException {
        return new SimpleDateFormat(TIME, Locale.US).parse((String) income.get("failureTime")).before(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Whether Base64 text holds a PNG, JPEG or WebP image. */
    private static boolean isImage(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return bytes.length > 12 && ((bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G')
                || (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8)
                || (bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' && bytes[11] == 'P'));
    }
}
