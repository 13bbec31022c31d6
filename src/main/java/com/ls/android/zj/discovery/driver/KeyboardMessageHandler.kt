/*
 * A keyboard MessageHandler whose tip and error callbacks both do nothing.
 */
package com.ls.android.zj.discovery.driver

import com.parkingwang.keyboard.MessageHandler

class KeyboardMessageHandler : MessageHandler {
    override fun onMessageTip(messageId: Int) {
    }

    override fun onMessageError(messageId: Int) {
    }
}
