/*
 * Immutable, Parcelable value types for a discount response, nested three levels deep: the result
 * holds activities, each activity holds sections, and each section holds coupons. AutoValue
 * generates the implementations. Only properties marked Nullable may be null, so ret, msg and
 * actList must be present when an instance is created.
 */
package com.ls.android.zj.wallet;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class DiscountResult implements Parcelable {

    public abstract int ret();

    public abstract String msg();

    public abstract List<DiscountBean> actList();

    @AutoValue
    public static abstract class DiscountBean implements Parcelable {

        @Nullable
        public abstract String actId();

        @Nullable
        public abstract String actMarks();

        @Nullable
        public abstract String actName();

        @Nullable
        public abstract String actSubType();

        @Nullable
        public abstract String prodBusiType();

        @Nullable
        public abstract String dctType();

        /**
         * sectionList can be null as well as empty, so callers check both before iterating.
         */
        @Nullable
        public abstract List<SectionBean> sectionList();

        @Nullable
        public abstract String dctValue();

        @Nullable
        public abstract String dctCondValue();

        @AutoValue
        public static abstract class SectionBean implements Parcelable {

            @Nullable
            public abstract String sectionMarks();

            /**
             * refFloor, refCeil and baseValue are kept as text, so any comparison or arithmetic
             * needs parsing first.
             */
            @Nullable
            public abstract String refFloor();

            @Nullable
            public abstract String refCeil();

            @Nullable
            public abstract String baseValue();

            /**
             * A section carries its own cpnId besides the cpnId of each entry in cpnList.
             */
            @Nullable
            public abstract String cpnId();

            @Nullable
            public abstract List<CPNBean> cpnList();

            @AutoValue
            public static abstract class CPNBean implements Parcelable {

                @Nullable
                public abstract String cpnId();

                @Nullable
                public abstract String cpnAmt();

                @Nullable
                public abstract String cpnSpAmt();

                @Nullable
                public abstract String cpnState();

                @Nullable
                public abstract String cpnName();

                @Nullable
                public abstract String cpnMarks();

                /**
                 * eftDate and expDate are plain strings; no date parsing happens in this type.
                 */
                @Nullable
                public abstract String eftDate();

                @Nullable
                public abstract String expDate();

                /**
                 * isUseFlag is a String, so flag checks compare text, not booleans.
                 */
                @Nullable
                public abstract String isUseFlag();
            }
        }
    }
}
