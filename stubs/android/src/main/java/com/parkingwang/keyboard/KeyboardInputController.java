/* Stand-in for parkingwang keyboard's KeyboardInputController (the library is not served by any registry):
   types the keyboard's keys into the InputView, switches between 7- and 8-character (new-energy) plates and
   reports changes and completion to the listeners. */
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** Lets a Button switch between ordinary and new-energy plates; override to relabel it. */
    public static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        /** Called after the plate type changed; the default keeps the button as it is. */
        public void onNumberTypeChanged(boolean isNewEnergyType) {
        }

        void setOnClickListener(View.OnClickListener listener) {
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
    }

    private static final String TAG = "KeyboardInputController";
    private static final int MESSAGE_NUMBER_INCOMPLETE = 1;

    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private final Runnable keysChanged;
    private InputView inputView;
    private MessageHandler messageHandler;
    private ButtonProxyImpl lockTypeProxy;
    private boolean debug;
    private boolean newEnergy;

    KeyboardInputController(Runnable keysChanged) {
        this.keysChanged = keysChanged;
    }

    void setInputView(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        this.debug = enabled;
        return this;
    }

    public KeyboardInputController setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    /** The proxy's button toggles the plate type; the proxy hears every type change. */
    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        this.lockTypeProxy = proxy;
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewEnergy(!newEnergy);
                notifyChanged(false);
            }
        });
        return this;
    }

    /** Shows {@code number} (when not null) and sets the plate type: 8 characters when {@code lockNewEnergy}. */
    public void updateNumberLockType(String number, boolean lockNewEnergy) {
        setNewEnergy(lockNewEnergy);
        if (number != null && inputView != null) {
            inputView.updateNumber(number);
        }
    }

    boolean isNewEnergy() {
        return newEnergy;
    }

    /** A character key was pressed. */
    void onKeyPressed(String key) {
        if (inputView == null) {
            return;
        }
        boolean lastField = inputView.getSelectedIndex() == inputView.getFieldCount() - 1;
        inputView.inputText(key);
        log("key " + key + " -> " + inputView.getNumber());
        notifyChanged(lastField);
    }

    /** The delete key was pressed. */
    void onDeletePressed() {
        if (inputView == null) {
            return;
        }
        inputView.removeLastCharOfNumber();
        log("delete -> " + inputView.getNumber());
        notifyChanged(false);
    }

    /** The confirm key was pressed: completes the plate when it has enough characters for its type. */
    void onConfirmPressed() {
        if (inputView == null) {
            return;
        }
        String number = inputView.getNumber();
        int required = newEnergy ? 8 : 7;
        log("confirm " + number);
        if (number.length() >= required) {
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, false);
            }
        } else if (messageHandler != null) {
            messageHandler.onMessageError(MESSAGE_NUMBER_INCOMPLETE);
        }
    }

    private void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        if (inputView != null) {
            inputView.set8thVisibility(newEnergy);
        }
        log("new energy: " + newEnergy);
        if (lockTypeProxy != null) {
            lockTypeProxy.onNumberTypeChanged(newEnergy);
        }
        keysChanged.run();
    }

    private void notifyChanged(boolean typedLastField) {
        String number = inputView.getNumber();
        boolean completed = number.length() == inputView.getFieldCount();
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(number, completed);
        }
        if (completed && typedLastField) {
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, true);
            }
        }
        keysChanged.run();
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
