/*
 * Holds guns and orders in memory and registers the routes that move an order through its
 * statuses. A new order is "02" (unpaid), or "03" when a corporate account pays; a wallet payment
 * makes it "03", starting makes it "04", a stop or a poll that reaches the prepaid amount makes it
 * "07", an evaluation makes it "06", and cancelling makes it "09". Each poll adds 2 kWh, and only
 * wallet-paid orders get the unused prepayment back. Most routes find the order through own, which
 * needs a logged-in customer and returns null for another customer's order.
 */
package standin.server;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.reflect.TypeToken;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;

/**
 * Part of the stand-in for the platform's server.
 * Chargers and charging orders: a gun by its QR code, orders and their payment, the parking lock, the
 * charge that advances each time the app polls it and stops when told (or when the prepaid amount is
 * used up), cancelling, the order list and detail, and the evaluations. Tests seed the guns.
 */
public class Orders {

    /** Order statuses and their names. */
    static final Map<String, String> STATUS_NAMES = new ConcurrentHashMap<>();

    static {
        String[] names = {"01", "已下单", "02", "待支付", "03", "待充电", "04", "充电中", "05", "待结算",
                "06", "已完成", "07", "待评价", "09", "已取消"};
        for (int i = 0; i < names.length; i += 2) {
            STATUS_NAMES.put(names[i], names[i + 1]);
        }
    }

    /** A charger's gun, found by its QR code. */
    public static class Gun {
        public final String qrCode;
        public final String gunId;
        public final String stationId;
        public final String stationName;
        public String stationAddr = "";
        public String pileNo;
        public String pileName;
        public String gunName;
        /** "01" wallet, "02" Alipay, "03" wallet (shared corporate wallet allowed). */
        public String payChannel = "02";
        public String voltage = "380";
        public String current = "250";
        public String power = "60";
        /** Yuan per kWh: electricity and service. */
        public BigDecimal chargePrice = new BigDecimal("1.00");
        public BigDecimal servicePrice = new BigDecimal("0.60");
        /** Whether a car is plugged in; an order on an unplugged gun needs the force flag. */
        public boolean plugged = true;
        /** The parking lock at the gun, or null. */
        public String lockId;
        /** A faulty pile reports a failed start (0901); a silent one never leaves "starting". */
        public boolean fault;
        public boolean silent;
        public String ruleDetail = "";

        public Gun(String qrCode, String stationId, String stationName, String gunName) {
            this.qrCode = qrCode;
            this.gunId = "G" + qrCode;
            this.stationId = stationId;
            this.stationName = stationName;
            this.gunName = gunName;
            this.pileNo = "P" + qrCode;
            this.pileName = stationName + "充电桩";
        }

        String displayName() {
            return pileName + gunName;
        }
    }

    /** One charging order with its charge. */
    public static class Order {
        public final String orderNo;
        public final String mobile;
        public final Gun gun;
        public final BigDecimal planAmount;
        public final String applyTime;
        public String status = "02";
        /** "01" starting, "02" charging, "03" finished, "04" fault. */
        public String chargeStatus = "";
        public String bgnTime = "";
        public String endTime = "";
        public String payTypeName = "";
        public String lockState = "";
        public int steps;
        public BigDecimal kwh = BigDecimal.ZERO;
        public Map<String, Object> evaluation;

        Order(String orderNo, String mobile, Gun gun, BigDecimal planAmount) {
            this.orderNo = orderNo;
            this.mobile = mobile;
            this.gun = gun;
            this.planAmount = planAmount;
            this.applyTime = now();
        }

        BigDecimal electricity() {
            return kwh.multiply(gun.chargePrice);
        }

        BigDecimal service() {
            return kwh.multiply(gun.servicePrice);
        }

        public BigDecimal amount() {
            return electricity().add(service());
        }
    }

    private final StandInServer server;
    public final Map<String, Gun> guns = new ConcurrentHashMap<>();
    /** Every order, oldest first. */
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    private final AtomicLong numbers = new AtomicLong(20240001);

    Orders(StandInServer server) {
        this.server = server;
    }

    /** Adds a gun that the app can scan or pick. */
    public Gun gun(String qrCode, String stationId, String stationName, String gunName) {
        Gun gun = new Gun(qrCode, stationId, stationName, gunName);
        guns.put(qrCode, gun);
        return gun;
    }

    /** Adds an order of the customer with mobile on gun, in status (e.g. "03" paid, "07" charged). */
    public Order order(String mobile, Gun gun, String amount, String status) {
        Order order = new Order(String.valueOf(numbers.getAndIncrement()), mobile, gun, new BigDecimal(amount));
        order.status = status;
        if ("04".equals(status)) {
            order.chargeStatus = "02";
            order.bgnTime = order.applyTime;
        } else if ("06".equals(status) || "07".equals(status)) {
            order.chargeStatus = "03";
            order.bgnTime = order.applyTime;
            order.endTime = now();
        }
        orders.add(order);
        return order;
    }

    private Order find(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    void register() {
        server.on("GET", "ast/api/v0.4/guns/qrcode", r -> {
            server.accounts.require(r);
            Gun gun = guns.get(r.param("qrCode"));
            return Reply.json(gun == null ? json("ret", 400, "msg", "未找到该充电设备") : gunDetail(gun));
        });
        server.on("POST", "ord/api/v0.1/charge-order", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            Gun gun = null;
            for (Gun each : guns.values()) {
                if (each.gunId.equals(r.param("equipId"))) {
                    gun = each;
                }
            }
            BigDecimal amount = decimal(r.param("planChargeAmt"));
            if (gun == null) {
                return Reply.json(json("ret", 400, "msg", "未找到该充电设备"));
            }
            if (amount.signum() <= 0) {
                return Reply.json(json("ret", 400, "msg", "充电金额须大于0"));
            }
            for (Order each : orders) {
                if (each.gun == gun && ("03".equals(each.status) || "04".equals(each.status))) {
                    return Reply.json(json("ret", 400, "msg", "该充电枪正在使用中"));
                }
            }
            if (!gun.plugged && !"true".equals(r.param("ifForce"))) {
                return Reply.json(json("ret", 1004, "msg", "当前检测状态为未插枪"));
            }
            Order order = new Order(String.valueOf(numbers.getAndIncrement()), customer.mobile, gun, amount);
            // The corporate account pays after the charge: nothing to pay now.
            boolean corporate = "1".equals(r.param("isUseCorporateAccPay"));
            if (corporate) {
                order.status = "03";
                order.payTypeName = "企业账户";
            }
            orders.add(order);
            return Reply.json(ok("orderNo", order.orderNo, "orderStatus", order.status,
                    "payMoney", corporate ? "0" : money(amount), "chargeStatus", order.chargeStatus));
        });
        server.on("POST", "ord/api/v0.1/order", r -> {
            Order order = own(r);
            if (order == null || !"02".equals(order.status)) {
                return Reply.json(json("ret", 400, "msg", "订单无需支付"));
            }
            Type type = new TypeToken<List<Map<String, String>>>() { }.getType();
            List<Map<String, String>> channels = server.gson.fromJson(r.param("queryList"), type);
            // No channel: the wallet pays the prepaid amount at once.
            if (channels == null || channels.isEmpty()) {
                Wallets.Account account = server.wallets.account(order.mobile);
                if (account.balance.compareTo(order.planAmount) < 0) {
                    return Reply.json(json("ret", 400, "msg", "钱包余额不足"));
                }
                account.book("02", money(order.planAmount), "充电预付");
                order.status = "03";
                order.payTypeName = "钱包";
                return Reply.json(ok("msg", "支付成功"));
            }
            // Alipay: the app hands this order string to the Alipay SDK; the order stays unpaid until
            // Alipay confirms it.
            return Reply.json(ok("orderResultAlipay", "out_trade_no=" + order.orderNo + "&total_amount="
                    + money(order.planAmount) + "&subject=充电预付款"));
        });
        server.on("GET", "ord/api/v0.1/order/*", r -> {
            Order order = own(r, r.path.substring(r.path.lastIndexOf('/') + 1));
            boolean notStarted = "04".equals(order == null ? "" : order.status) && "01".equals(order.chargeStatus);
            if (order == null || !notStarted && !Arrays.asList("01", "02", "03").contains(order.status)) {
                return Reply.json(json("ret", 400, "msg", "当前订单不可取消"));
            }
            if ("03".equals(order.status) || notStarted) {
                refund(order, order.planAmount);
            }
            order.status = "09";
            return Reply.json(ok("msg", "订单已取消"));
        });
        server.on("GET", "ord/api/v0.1/order-charge-ready", r -> {
            Order order = own(r);
            if (order == null) {
                return Reply.json(json("ret", 400, "msg", "未找到订单"));
            }
            List<Map<String, Object>> locks = new ArrayList<>();
            if (order.gun.lockId != null) {
                locks.add(json("lockId", order.gun.lockId, "lockNo", order.gun.lockId, "lockName", "地锁"));
            }
            return Reply.json(ok("availableLockList", locks, "lockFlag", locks.isEmpty() ? "0" : "1",
                    "orderNo", order.orderNo, "orderStatus", order.status,
                    "orderStatusName", STATUS_NAMES.get(order.status), "chargeStatus", order.chargeStatus,
                    "gunName", order.gun.gunName, "pileName", order.gun.pileName));
        });
        server.on("POST", "ord/api/v0.1/order-lock-controls", r -> {
            Order order = own(r);
            if (order == null || order.gun.lockId == null || !order.gun.lockId.equals(r.param("lockId"))) {
                return Reply.json(json("ret", 400, "msg", "未找到地锁"));
            }
            order.lockState = r.param("controlType");
            return Reply.json(ok("msg", "04".equals(order.lockState) ? "升锁成功" : "降锁成功"));
        });
        server.on("POST", "ord/api/v0.1/order-charge-controls", r -> {
            Order order = own(r);
            if (order == null) {
                return Reply.json(json("ret", 400, "msg", "未找到订单"));
            }
            if ("01".equals(r.param("controlType"))) {
                if ("03".equals(order.status)) {
                    order.status = "04";
                    order.chargeStatus = "01";
                    order.bgnTime = now();
                } else if (!"04".equals(order.status)) {
                    return Reply.json(json("ret", 400, "msg", "订单不能启动充电"));
                }
            } else if ("04".equals(order.status)) {
                finish(order);
            }
            return Reply.json(ok("chargeStatus", order.chargeStatus));
        });
        server.on("GET", "ord/api/v0.1/order-charge-setbacks", r -> {
            Order order = own(r);
            if (order == null) {
                return Reply.json(json("ret", 400, "msg", "未找到订单"));
            }
            poll(order);
            return Reply.json(setbacks(order));
        });
        server.on("GET", "ord/api/v0.1/order-charge-list", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<String> statuses = Arrays.asList(r.param("orderStatus").split(","));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                if (order.mobile.equals(customer.mobile)
                        && (r.param("orderStatus").isEmpty() || statuses.contains(order.status))) {
                    list.add(listItem(order));
                }
            }
            return Reply.json(ok("orderChargeList", page(list, r.intParam("pageNum", 1), r.intParam("totalNum", 10))));
        });
        server.on("GET", "ord/api/v0.1/charge_order_dtl", r -> {
            Order order = own(r);
            return Reply.json(order == null ? json("ret", 400, "msg", "未找到订单") : detail(order));
        });
        server.on("POST", "ord/api/v0.2/order-eva", r -> {
            Order order = own(r);
            if (order == null || !"07".equals(order.status)) {
                return Reply.json(json("ret", 400, "msg", "当前订单不可评价"));
            }
            Type type = new TypeToken<List<Map<String, String>>>() { }.getType();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, String> item : server.gson.<List<Map<String, String>>>fromJson(r.param("orderEvaItemList"), type)) {
                items.add(json("evaItemCode", item.get("evaItemCode"), "evaScore", item.get("evaScore"),
                        "evaRemark", item.get("evaRemark"), "orderNo", order.orderNo));
            }
            Accounts.Customer customer = server.accounts.require(r);
            order.evaluation = json("orderNo", order.orderNo, "evaScore", r.param("evaScore"),
                    "evaRemark", r.param("evaRemark"), "evaUserType", r.param("evaUserType"), "evaTime", now(),
                    "evaUserId", customer.custNo,
                    "evaUserName", customer.nickname == null ? customer.mobile : customer.nickname,
                    "imageUrl", customer.imageUrl, "stationName", order.gun.stationName,
                    "evaObjectName", order.gun.stationName, "orderEvaItemList", items);
            order.status = "06";
            return Reply.json(ok("msg", "评价成功"));
        });
        // An order's evaluation ("order"), a station's ("stationId"), or the customer's own.
        server.on("GET", "ord/api/v0.1/eva-dtl", r -> {
            String stationId = r.param("stationId");
            Accounts.Customer customer = stationId.isEmpty() ? server.accounts.require(r) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                boolean match = !r.param("order").isEmpty() ? order.orderNo.equals(r.param("order"))
                        && order.mobile.equals(customer.mobile)
                        : !stationId.isEmpty() ? order.gun.stationId.equals(stationId)
                        : order.mobile.equals(customer.mobile);
                if (match && order.evaluation != null) {
                    list.add(order.evaluation);
                }
            }
            return Reply.json(ok("orderEvaList", page(list, r.intParam("pageNum", 1), r.intParam("totalNum", 10))));
        });
    }

    /** The request's order ("orderNo"), if it belongs to the request's customer. */
    private Order own(Request r) {
        return own(r, r.param("orderNo"));
    }

    private Order own(Request r, String orderNo) {
        Accounts.Customer customer = server.accounts.require(r);
        Order order = find(orderNo);
        return order != null && order.mobile.equals(customer.mobile) ? order : null;
    }

    /** One poll: a starting charge starts; a running one charges 2 kWh more, up to the prepaid amount. */
    void poll(Order order) {
        if ("01".equals(order.chargeStatus)) {
            order.chargeStatus = order.gun.fault || order.gun.silent ? "01" : "02";
        } else if ("02".equals(order.chargeStatus)) {
            order.steps++;
            order.kwh = order.kwh.add(new BigDecimal("2"));
            if (order.amount().compareTo(order.planAmount) >= 0) {
                BigDecimal perKwh = order.gun.chargePrice.add(order.gun.servicePrice);
                order.kwh = order.planAmount.divide(perKwh, 2, RoundingMode.DOWN);
                finish(order);
            }
        }
    }

    private void finish(Order order) {
        order.chargeStatus = "03";
        order.status = "07";
        order.endTime = now();
        refund(order, order.planAmount.subtract(order.amount()));
    }

    /** Gives back to the wallet what it prepaid and the charge did not use. */
    private void refund(Order order, BigDecimal amount) {
        if ("钱包".equals(order.payTypeName) && amount.signum() > 0) {
            server.wallets.account(order.mobile).book("09", money(amount), "充电退款");
        }
    }

    private Map<String, Object> gunDetail(Gun gun) {
        String priceRemark = money(gun.chargePrice.add(gun.servicePrice)) + "元/度";
        Map<String, Object> defAmt = json("chargeAmt", money(gun.chargePrice) + "元/度",
                "serviceAmt", money(gun.servicePrice) + "元/度", "priceRemark", priceRemark, "chargeMode", "01",
                "chargeItemList", new ArrayList<>(), "incrementItemList", new ArrayList<>());
        return ok("gunId", gun.gunId, "gunNo", gun.qrCode, "gunName", gun.gunName, "displayGunName", gun.displayName(),
                "pileId", 1, "pileNo", gun.pileNo, "pileName", gun.pileName, "stationId", gun.stationId,
                "stationName", gun.stationName, "voltage", gun.voltage, "current", gun.current, "power", gun.power,
                "payChannel", gun.payChannel, "queuingNumber", "0", "actTag", "0", "priceRemark", priceRemark,
                "defAmt", defAmt, "runStatus", gun.plugged ? "02" : "01", "operStatus", "02",
                "parkingSysFlag", gun.lockId == null ? "0" : "1", "ruleDetail", gun.ruleDetail, "scope", "",
                "prodList", new ArrayList<>());
    }

    private Map<String, Object> setbacks(Order order) {
        int soc = Math.min(100, 30 + order.steps * 5);
        Map<String, Object> charge = json("orderNo", order.orderNo, "chargeStatus", order.chargeStatus,
                "chargeStatusName", chargeStatusName(order.chargeStatus),
                "pileControlStatus", order.gun.fault ? "0901" : "", "controlFailPrompt", order.gun.fault ? "充电桩故障，请更换设备" : "",
                "chargeProgress", String.valueOf(soc), "chargeVolt", order.gun.voltage,
                "maxCurrent", order.gun.current, "outputPower", order.gun.power, "alreadyElecs", money(order.kwh),
                "alreadyAmounts", money(order.amount()), "alreadyTimes", String.valueOf(order.steps * 300),
                "bgnTime", order.bgnTime, "planChargeAmt", money(order.planAmount), "pileNo", order.gun.pileNo,
                "pileName", order.gun.pileName, "gunNo", order.gun.qrCode, "equipId", order.gun.gunId);
        return ok("chargeStatus", order.chargeStatus, "chargeOrderList", new Object[]{charge});
    }

    private Map<String, Object> listItem(Order order) {
        return json("orderNo", order.orderNo, "orderStatus", order.status,
                "orderStatusName", STATUS_NAMES.get(order.status), "applyTime", order.applyTime,
                "displayGunName", order.gun.displayName(), "stationName", order.gun.stationName,
                "gunName", order.gun.gunName, "pileName", order.gun.pileName, "pileNo", order.gun.pileNo,
                "orderTBal", money(total(order)), "chargeStatus", order.chargeStatus,
                "chargeStatusName", chargeStatusName(order.chargeStatus), "bgnTime", order.bgnTime);
    }

    private Map<String, Object> detail(Order order) {
        Map<String, Object> charge = json("displayGunName", order.gun.displayName(), "stationId", order.gun.stationId,
                "stationName", order.gun.stationName, "stationAddr", order.gun.stationAddr, "pileNo", order.gun.pileNo,
                "pileName", order.gun.pileName, "gunName", order.gun.gunName, "qrCode", order.gun.qrCode,
                "equipId", order.gun.gunId, "chargePq", money(order.kwh) + "kWh",
                "chargeTimes", (order.steps * 5) + "分钟", "planChargeAmt", money(order.planAmount),
                "bgnTime", order.bgnTime, "endTime", order.endTime, "chargeStatus", order.chargeStatus,
                "chargeStatusName", chargeStatusName(order.chargeStatus), "subType", "02");
        List<Map<String, Object>> pays = new ArrayList<>();
        if (Arrays.asList("05", "06", "07").contains(order.status)) {
            pays.add(json("payTypeName", "充电费用", "payAmt", money(order.amount()), "pointFlag", "true",
                    "preferentialList", Arrays.asList(
                            json("payTypeName", "电费", "payAmt", money(order.electricity()), "preferentialFlag", null),
                            json("payTypeName", "服务费", "payAmt", money(order.service()), "preferentialFlag", null))));
        }
        pays.add(json("payTypeName", "预付金额", "payAmt", money(order.planAmount), "pointFlag", "false",
                "preferentialList", new ArrayList<>()));
        return ok("orderNo", order.orderNo, "orderStatus", order.status, "orderStatusName", STATUS_NAMES.get(order.status),
                "applyTime", order.applyTime, "orderTBal", money(total(order)), "prepayTBal", money(order.planAmount),
                "payChannel", order.gun.payChannel, "mobile", order.mobile, "chargeOrderList", new Object[]{charge},
                "payList", pays);
    }

    /** What the order costs: the amount charged once the charge has ended, else the prepaid amount. */
    private BigDecimal total(Order order) {
        return Arrays.asList("05", "06", "07").contains(order.status) ? order.amount() : order.planAmount;
    }

    private static String chargeStatusName(String chargeStatus) {
        switch (chargeStatus) {
            case "01": return "启动中";
            case "02": return "充电中";
            case "03": return "已结束";
            case "04": return "故障";
            default: return "";
        }
    }

    static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
