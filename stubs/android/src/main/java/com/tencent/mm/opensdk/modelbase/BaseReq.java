package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's request base class (the parameter type of IWXAPI.sendReq). */
public abstract class BaseReq {
}
