/*
 * Stand-in for the LoopView wheel library's selection listener (the library is not served by any
 * registry here).
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    /** Called when the wheel comes to rest after the user moved it; index is the selected item. */
    void onItemSelected(int index);
}
