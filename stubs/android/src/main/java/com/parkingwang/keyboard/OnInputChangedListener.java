/* Stand-in for parkingwang keyboard's OnInputChangedListener (the library is not served by any registry). */
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    /** After every key: the whole number and whether every shown field is filled. */
    void onChanged(String number, boolean isCompleted);

    /**
     * The plate is finished: {@code isAutoCompleted} is true when typing filled the last shown field, false
     * when the user pressed the confirm key.
     */
    void onCompleted(String number, boolean isAutoCompleted);
}
