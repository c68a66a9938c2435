/*
 * Callback contract that passes the clicked view and its list position.
 */
package com.valrarix.sundartyres.helper;

import android.view.View;

public interface OnitemClickListener {
    void OnitemClick(View view, int position);
}
