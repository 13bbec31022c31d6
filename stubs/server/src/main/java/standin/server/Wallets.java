package standin.server;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.now;

/**
 * Part of the stand-in for the platform's server.
 * Wallets: each customer's balance and withdrawable amount, trade records, recharge orders,
 * withdrawal applications and coupons; the recharge activities and the coupons offered to claim.
 * A recharge only creates an unpaid order: the payment services never confirm one here.
 */
public class Wallets {

    /** One customer's wallet. */
    public static class Account {
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal withdrawable = BigDecimal.ZERO;
        /** Trade records, oldest first (RecordsResult.Query shape). */
        public final List<Map<String, Object>> trades = new CopyOnWriteArrayList<>();
        /** Recharge orders awaiting payment: orderNo, channel, amount. */
        /** Withdrawal applications: amount and the bank entries as sent. */
        public final List<Map<String, Object>> withdrawals = new CopyOnWriteArrayList<>();
        /** The customer's coupons (CouponsResult.Query shape); useStatus 01 unused, 03 used, 04 expired. */
        public final List<Map<String, Object>> coupons = new CopyOnWriteArrayList<>();

        /**
         * Books a trade: appType 01 (recharge) and 09 (refund) add to the balance, 02 (consumption),
         * 05 (withdrawal) and 06 (back payment) take from it; the withdrawable amount never exceeds it.
         */
        public synchronized void book(String appType, String amount, String remark) {
            BigDecimal amt = new BigDecimal(amount);
            boolean credit = "01".equals(appType) || "09".equals(appType);
            balance = credit ? balance.add(amt) : balance.subtract(amt);
            withdrawable = credit ? withdrawable.add(amt) : "05".equals(appType) ? withdrawable.subtract(amt) : withdrawable;
            withdrawable = withdrawable.min(balance).max(BigDecimal.ZERO);
            trades.add(json("amt", amt.toPlainString(), "appType", appType, "createTime", now(),
                    "orderNo", "T" + (100000 + trades.size()), "orderType", appType, "orderTypeName", remark,
                    "reconciliationNo", "", "remark", remark));
        }

        /** Gives the customer a coupon with the given status. */
        public Map<String, Object> coupon(String cpnId, String cpnName, String cpnAmt, String cpnMarks,
                                          String timeLimit, String useStatus) {
            Map<String, Object> coupon = json("cpnObtainStatus", "01", "timeLimit", timeLimit, "cpnAmt", cpnAmt,
                    "cpnId", cpnId, "cpnMarks", cpnMarks, "cpnName", cpnName, "cpnType", "01", "effectTime", timeLimit,
                    "eftDate", "", "expDate", "", "getChannel", "01", "getSource", "", "getTime", now(),
                    "prodBusiType", "02", "useStatus", useStatus);
            coupons.add(coupon);
            return coupon;
        }
    }

    private final StandInServer server;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Recharge activities (DiscountResult.Act shape), as the operator set them up. */
    public final List<Map<String, Object>> acts = new CopyOnWriteArrayList<>();
    /** Coupons offered to claim (CouponsResult.Add shape). */
    public final List<Map<String, Object>> offers = new CopyOnWriteArrayList<>();

    Wallets(StandInServer server) {
        this.server = server;
    }

    /** The wallet of the customer with this mobile, opened on first use. */
    public Account account(String mobile) {
        return accounts.computeIfAbsent(mobile, m -> new Account());
    }

    /** Offers a coupon to claim. */
    public Map<String, Object> offer(String cpnId, String cpnName, String cpnAmt, String cpnMarks, String timeLimit) {
        Map<String, Object> offer = json("actId", "", "cpnAmt", cpnAmt, "cpnId", cpnId, "cpnMarks", cpnMarks,
                "cpnName", cpnName, "cpnType", "01", "needPointNum", null, "prodBusiType", "02", "timeLimit", timeLimit);
        offers.add(offer);
        return offer;
    }

    void register() {
        server.on("GET", "def/api/v0.1/accounts", r -> {
            Account account = account(server.accounts.require(r).mobile);
            String balance = account.balance.toPlainString();
            String withdrawable = account.withdrawable.toPlainString();
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(json("accFree", balance, "accFrozen", "0", "accId", "99", "accType", "99", "extend", balance));
            items.add(json("accFree", withdrawable, "accFrozen", "0", "accId", "88", "accType", "88", "extend", withdrawable));
            return Reply.json(ok("corporateAccFlag", "0", "corporateAccGetAmt", "0", "accFreeAmt", balance,
                    "accGetAmt", withdrawable, "accPayCustAmt", "0", "acctotalAmt", balance, "payPwdFlag", "0",
                    "queryList", items));
        });
        server.on("GET", "def/api/v0.1/accounts/tradelog", r -> {
            Account account = account(server.accounts.require(r).mobile);
            String appType = r.param("appType");
            List<Map<String, Object>> trades = new ArrayList<>();
            for (Map<String, Object> trade : account.trades) {
                if (appType.isEmpty() || appType.equals(trade.get("appType"))) {
                    trades.add(0, trade);
                }
            }
            return Reply.json(ok("queryList", StandInServer.page(trades, r.intParam("pageNum", 1), r.intParam("totalNum", 20))));
        });
        server.on("POST", "def/api/v0.1/account/balance", r -> {
            server.accounts.require(r);
            BigDecimal amount = amount(r.param("payAmount"));
            if (amount == null || amount.signum() <= 0) {
                return Reply.json(json("ret", 400, "msg", "充值金额有误"));
            }
            String orderNo = "R" + System.nanoTime();
            String channel = r.param("transactionChannel");
            Map<String, Object> reply = ok("msg", "下单成功");
            if ("01".equals(channel)) {
                // Like the supply order, this recharge order string carries no app_id, method,
                // sign or sign_type, unlike the signed order string Alipay's app payment expects.
                reply.put("orderResultAlipay", "out_trade_no=" + orderNo + "&total_amount=" + amount.toPlainString()
                        + "&subject=账户充值");
            } else if ("03".equals(channel)) {
                // The WeChat Pay app-payment parameters carry an empty appid, partnerid and sign,
                // and the recharge order number as prepayid, unlike real ones, where WeChat Pay
                // issues the prepay id and the parameters are signed.
                reply.put("orderResultWeixin", json("appid", "", "noncestr", UUID.randomUUID().toString(),
                        "partnerid", "", "prepayid", orderNo, "package", "Sign=WXPay", "sign", "",
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            } else {
                return Reply.json(json("ret", 400, "msg", "不支持的支付方式"));
            }
            return Reply.json(reply);
        });
        server.on("POST", "def/api/v0.1/account/form", r -> {
            Account account = account(server.accounts.require(r).mobile);
            BigDecimal amount = amount(r.param("appAmount"));
            if (amount == null || amount.signum() <= 0) {
                return Reply.json(json("ret", 400, "msg", "提现金额有误"));
            }
            List<Map<String, String>> banks = server.gson.fromJson(r.param("bankInfoList"),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            if (banks == null || banks.isEmpty()) {
                return Reply.json(json("ret", 400, "msg", "请填写银行卡信息"));
            }
            synchronized (account) {
                if (amount.compareTo(account.withdrawable) > 0) {
                    return Reply.json(json("ret", 400, "msg", "可提现金额不足"));
                }
                account.book("05", amount.toPlainString(), "提现");
            }
            account.withdrawals.add(json("amount", amount.toPlainString(), "bankInfoList", banks));
            return Reply.json(ok("msg", "提现申请已提交"));
        });
        server.on("GET", "def/api/v0.1/accounts/acts", r -> {
            server.accounts.require(r);
            String actType = r.param("actType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> act : acts) {
                if (actType.isEmpty() || !act.containsKey("actType") || actType.equals(act.get("actType"))) {
                    list.add(act);
                }
            }
            return Reply.json(ok("actList", list));
        });
        server.on("GET", "def/api/open/v0.2/accounts/coupons", r -> {
            Account account = account(server.accounts.require(r).mobile);
            List<String> statuses = java.util.Arrays.asList(r.param("useStatus").split(","));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : account.coupons) {
                if (statuses.contains(coupon.get("useStatus"))) {
                    list.add(coupon);
                }
            }
            // A station's coupons (stationId) also list the offers not claimed yet: useStatus 00, to claim (02).
            if (!r.param("stationId").isEmpty() && statuses.contains("00")) {
                for (Map<String, Object> offer : offers) {
                    if (owned(account, offer.get("cpnId")) == null) {
                        list.add(json("cpnObtainStatus", "02", "timeLimit", offer.get("timeLimit"), "cpnAmt", offer.get("cpnAmt"),
                                "cpnId", offer.get("cpnId"), "cpnMarks", offer.get("cpnMarks"), "cpnName", offer.get("cpnName"),
                                "cpnType", offer.get("cpnType"), "prodBusiType", offer.get("prodBusiType"), "useStatus", "00"));
                    }
                }
            }
            return Reply.json(ok("queryList", StandInServer.page(list, r.intParam("pageNum", 1), r.intParam("totalNum", 20))));
        });
        server.on("GET", "bil/api/v0.1/coupons", r -> {
            Account account = account(server.accounts.require(r).mobile);
            String type = r.param("prodBusiType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> offer : offers) {
                if ((type.isEmpty() || type.equals(offer.get("prodBusiType"))) && owned(account, offer.get("cpnId")) == null) {
                    list.add(offer);
                }
            }
            return Reply.json(ok("cpnList", StandInServer.page(list, r.intParam("pageNum", 1), r.intParam("totalNum", 20))));
        });
        server.on("POST", "bil/api/v0.1/coupons", r -> {
            Account account = account(server.accounts.require(r).mobile);
            String cpnId = r.param("cpnId");
            Map<String, Object> offer = null;
            for (Map<String, Object> o : offers) {
                if (cpnId.equals(o.get("cpnId"))) {
                    offer = o;
                }
            }
            if (offer == null) {
                return Reply.json(json("ret", 400, "msg", "优惠券不存在"));
            }
            synchronized (account) {
                if (owned(account, cpnId) != null) {
                    return Reply.json(json("ret", 400, "msg", "您已领取过该优惠券"));
                }
                account.coupon(cpnId, (String) offer.get("cpnName"), (String) offer.get("cpnAmt"),
                        (String) offer.get("cpnMarks"), (String) offer.get("timeLimit"), "01");
            }
            return Reply.json(ok("msg", "领取成功"));
        });
    }

    private static Map<String, Object> owned(Account account, Object cpnId) {
        for (Map<String, Object> coupon : account.coupons) {
            if (coupon.get("cpnId").equals(cpnId)) {
                return coupon;
            }
        }
        return null;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
