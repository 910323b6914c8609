package com.dorsato.iptv.ui.moonphase;

import android.view.View;

import java.util.Calendar;

/**
 * This is posted only while holder.handler is set, and it reschedules itself on that handler.
 */
class PrevDayStepRunnable implements Runnable {
    final PrevDayHoldListener holder;

    PrevDayStepRunnable(PrevDayHoldListener listener) {
        holder = listener;
    }

    // Steps one day back and repeats every 100 ms while the button is held
    @Override
    public void run() {
        holder.activity.selectedDate.add(Calendar.DATE, -1);
        holder.activity.refreshMoon();

        int visibility = holder.activity.isToday(holder.activity.selectedDate) ? View.INVISIBLE : View.VISIBLE;
        holder.activity.todayButton.setVisibility(visibility);

        // Because it reposts to the same handler, the listener's removeCallbacks on release ends
        // the loop.
        holder.handler.postDelayed(this, 100);
    }
}
