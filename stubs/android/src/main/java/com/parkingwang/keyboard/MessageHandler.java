/* Stand-in for parkingwang keyboard's MessageHandler (the library is not served by any registry): receives the
   keyboard's tips and errors. */
package com.parkingwang.keyboard;

public interface MessageHandler {
    void onMessageTip(int message);

    void onMessageError(int message);
}
