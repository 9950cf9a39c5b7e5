package com.dj.views.pickerview;

/**
 * DatePickListener under another name.
 */
public interface OnDatePickedListener extends DatePickListener {
}
