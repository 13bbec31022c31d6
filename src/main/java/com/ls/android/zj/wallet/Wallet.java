/*
 * Immutable AutoValue holding a wallet response: overall amounts as strings, a status code and
 * message, and a list of per-account items. AutoValue rejects null for every property except
 * allFrozen when an instance is created.
 */
package com.ls.android.zj.wallet;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * 钱包页的卡号等数据
 */
@AutoValue
public abstract class Wallet {

    // 账户类型:
    //  0 – 电费账户,
    //  1 – 差额还款账户
    //        ,4 – 电费押金账户,
    //     2 – 服务费及罚款账户
    //  88 – 可提现账户
    //  99 – 余额账户
    //   3 – 信用卡，
    //   98 – 注册补贴账户
    public static abstract class Item {

        /**
         * @return 金额
         */
        public abstract double extend();

        /**
         * Unlike extend, which is a double, the other account amounts are strings and need parsing
         * before arithmetic.
         */
        public abstract String accFree();

        public abstract String accId();

        /**
         * The account code is held as text, so the numeric codes listed above are compared as
         * strings such as "0" or "99".
         */
        public abstract String accType();

        public abstract String accFrozen();
    }

    public abstract List<Item> queryList();

    /**
     * @return 总金额
     */
    public abstract String acctotalAmt();

    /**
     * The summary amounts are strings, like acctotalAmt, and are not converted here.
     */
    public abstract String accGetAmt();

    public abstract String accPayCustAmt();

    public abstract String accFreeAmt();

    /**
     * @return 是否设置了支付密码 0：未设置，1：已设置
     */
    public abstract String payPwdFlag();

    /**
     * @return 错误码 0成功
     */
    public abstract int ret();

    public abstract String msg();

    /**
     * 代表总的冻结电费
     */
    public @Nullable
    abstract String allFrozen();

}
