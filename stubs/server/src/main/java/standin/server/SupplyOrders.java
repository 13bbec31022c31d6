package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.now;

/**
 * Part of the stand-in for the platform's server.
 * The mobile charging service (补电): the service station of the area and its costs, requests
 * made by customers, their payment order, history, detail and cancellation. A request is unpaid
 * (02) until the payment platform reports it paid; only one open request per customer.
 */
public class SupplyOrders {

    /** One cost item of the station; other costs are added to the prepaid amount. */
    public static class Cost {
        public final String prodName;
        public final String pricingSectName;
        public final String pricingSectValue;
        public final String pricingSectDesc;

        Cost(String prodName, String pricingSectName, String pricingSectValue) {
            this.prodName = prodName;
            this.pricingSectName = pricingSectName;
            this.pricingSectValue = pricingSectValue;
            this.pricingSectDesc = "";
        }
    }

    /** One request for mobile charging. */
    public static class Order {
        public final String orderNo;
        public final String custNo;
        public final Map<String, String> fields;
        public final String applyTime;
        public String orderStatus = "02";
        public String moveAccountTitle = "";
        public String phoneNo = "";
        public String chargeLicenseNo = "";

        Order(String orderNo, String custNo, Map<String, String> fields, String applyTime) {
            this.orderNo = orderNo;
            this.custNo = custNo;
            this.fields = fields;
            this.applyTime = applyTime;
        }

        boolean open() {
            return !orderStatus.equals("06") && !orderStatus.equals("09");
        }
    }

    private final StandInServer server;
    private final AtomicInteger sequence = new AtomicInteger(1);
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    private final List<Cost> basicCosts = new CopyOnWriteArrayList<>();
    private final List<Cost> otherCosts = new CopyOnWriteArrayList<>();
    private String stationId;
    private String areaCode;
    private String areaName;

    SupplyOrders(StandInServer server) {
        this.server = server;
    }

    /** The station that serves the areas with the comma-separated adCodes areaCode. */
    public void station(String stationId, String areaName, String areaCode) {
        this.stationId = stationId;
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    public void basicCost(String prodName, String pricingSectName, String value) {
        basicCosts.add(new Cost(prodName, pricingSectName, value));
    }

    public void otherCost(String prodName, String pricingSectName, String value) {
        otherCosts.add(new Cost(prodName, pricingSectName, value));
    }

    /** A request that customer made earlier, now in status (e.g. "04" 补电中). */
    public Order order(Accounts.Customer customer, String status, String chargeAddr, String appointmentTime,
                       String prepayTBal) {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("chargeAddr", chargeAddr);
        fields.put("positionLon", "");
        fields.put("positionLat", "");
        fields.put("appointmentTime", appointmentTime);
        fields.put("contacts", customer.nickname == null ? "" : customer.nickname);
        fields.put("contactNumber", customer.mobile);
        fields.put("licenseNo", "");
        fields.put("supEleMoney", prepayTBal);
        fields.put("prepayTBal", prepayTBal);
        Order order = new Order(String.format(Locale.US, "SE%08d", sequence.getAndIncrement()), customer.custNo, fields,
                now());
        order.orderStatus = status;
        orders.add(0, order);
        return order;
    }

    private Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    void register() {
        server.on("GET", "ast/api/v0.1/sup_ele_station_detail", r -> {
            server.accounts.require(r);
            if (stationId == null) {
                return Reply.json(json("ret", 400, "msg", "暂未开通补电服务"));
            }
            return Reply.json(ok("stationId", stationId, "supElePAreaCode", areaCode, "supElePAreaName", areaName,
                    "basicCostList", basicCosts, "otherCostList", otherCosts));
        });
        server.on("POST", "ord/api/v0.1/sup_ele_request", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            for (Order order : orders) {
                if (order.custNo.equals(customer.custNo) && order.open()) {
                    return Reply.json(json("ret", 201, "msg", "您有进行中的补电服务", "orderNo", order.orderNo));
                }
            }
            if (stationId == null || !stationId.equals(r.param("stationId"))) {
                return Reply.json(json("ret", 400, "msg", "补电站不存在"));
            }
            for (String name : new String[]{"chargeAddr", "positionLon", "positionLat", "appointmentTime", "contacts",
                    "contactNumber", "licenseNo", "supEleMoney"}) {
                if (r.param(name).isEmpty()) {
                    return Reply.json(json("ret", 400, "msg", "缺少参数 " + name));
                }
            }
            BigDecimal prepay = new BigDecimal(r.param("supEleMoney")).setScale(2, BigDecimal.ROUND_DOWN);
            for (Cost cost : otherCosts) {
                prepay = prepay.add(new BigDecimal(cost.pricingSectValue));
            }
            if (prepay.compareTo(new BigDecimal(r.param("prepayTBal"))) != 0) {
                return Reply.json(json("ret", 400, "msg", "预付金额有误"));
            }
            Order order = new Order(String.format(Locale.US, "SE%08d", sequence.getAndIncrement()), customer.custNo,
                    new java.util.LinkedHashMap<>(r.form), now());
            orders.add(0, order);
            return Reply.json(ok("orderNo", order.orderNo));
        });
        server.on("POST", "ord/api/v0.1/sup_ele_pay", r -> {
            Order order = own(r);
            if (order == null || !order.orderStatus.equals("02")) {
                return Reply.json(json("ret", 400, "msg", "订单不可支付"));
            }
            JsonArray payments = JsonParser.parseString(r.param("queryList")).getAsJsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement payment : payments) {
                if (!"0101".equals(payment.getAsJsonObject().get("payType").getAsString())) {
                    return Reply.json(json("ret", 400, "msg", "不支持的支付方式"));
                }
                amount = amount.add(new BigDecimal(payment.getAsJsonObject().get("detailAmt").getAsString()));
            }
            if (amount.compareTo(new BigDecimal(order.fields.get("prepayTBal"))) != 0) {
                return Reply.json(json("ret", 400, "msg", "支付金额有误"));
            }
            // The order string here carries no sign or sign_type, unlike the signed order string
            // that Alipay's app-payment SDK expects from a server.
            return Reply.json(ok("orderResultAlipay", "app_id=standin&biz_content={\"out_trade_no\":\"" + order.orderNo
                    + "\",\"total_amount\":\"" + order.fields.get("prepayTBal") + "\"}&method=alipay.trade.app.pay"));
        });
        server.on("GET", "ord/api/v0.1/sup_ele_history", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Object> history = new ArrayList<>();
            for (Order order : orders) {
                if (order.custNo.equals(customer.custNo)) {
                    history.add(json("appointmentTime", order.fields.get("appointmentTime"),
                            "chargeAddr", order.fields.get("chargeAddr"), "orderNo", order.orderNo,
                            "orderStatus", order.orderStatus, "orderStatusName", statusName(order.orderStatus),
                            "prepayTBal", order.fields.get("prepayTBal"), "supEleMoney", order.fields.get("supEleMoney")));
                }
            }
            return Reply.json(ok("historyList", StandInServer.page(history, r.intParam("pageNum", 1),
                    r.intParam("totalNum", 10))));
        });
        server.on("GET", "ord/api/v0.1/sup_ele_order_detail", r -> {
            Order order = own(r);
            if (order == null) {
                return Reply.json(json("ret", 400, "msg", "订单不存在"));
            }
            Map<String, Object> detail = ok("orderNo", order.orderNo, "orderStatus", order.orderStatus,
                    "orderStatusName", statusName(order.orderStatus), "applyTime", order.applyTime,
                    "moveAccountTitle", order.moveAccountTitle, "phoneNo", order.phoneNo,
                    "chargeLicenseNo", order.chargeLicenseNo, "soc", "");
            for (String name : new String[]{"appointmentTime", "chargeAddr", "contacts", "contactNumber", "licenseNo",
                    "positionLon", "positionLat", "prepayTBal"}) {
                detail.put(name, order.fields.get(name));
            }
            return Reply.json(detail);
        });
        server.on("POST", "ord/api/v0.1/order_cancel", r -> {
            Order order = own(r);
            if (order == null) {
                return Reply.json(json("ret", 400, "msg", "订单不存在"));
            }
            if (!order.orderStatus.equals("02")) {
                return Reply.json(json("ret", 400, "msg", "当前状态不可取消"));
            }
            order.orderStatus = "09";
            return Reply.json(ok("msg", "取消成功"));
        });
    }

    /** The request's order when it belongs to the request's customer. */
    private Order own(Request r) {
        Accounts.Customer customer = server.accounts.require(r);
        Order order = order(r.param("orderNo"));
        return order != null && order.custNo.equals(customer.custNo) ? order : null;
    }

    static String statusName(String status) {
        switch (status) {
            case "02": return "待支付";
            case "11": return "待派工";
            case "12": return "待出发";
            case "03": return "待充电";
            case "04": return "补电中";
            case "06": return "已完成";
            default: return "已取消";
        }
    }
}
