/* Stand-in for Boxing's IBoxingCallback (com.bilibili:boxing, not served by any registry). */
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
