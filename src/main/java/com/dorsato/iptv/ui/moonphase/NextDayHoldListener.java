/*
 * Steps the shared date forward while the next button is held. A press creates a Handler and posts
 * NextDayStepRunnable after 25 ms, and that runnable keeps reposting itself; release or cancel
 * removes it.
 */
package com.dorsato.iptv.ui.moonphase;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class NextDayHoldListener implements View.OnTouchListener {
    final MoonPhaseActivity activity;
    /**
     * Non-null exactly while a hold is active, so it doubles as the running flag: a repeated down
     * returns early, as does an up with no hold in progress.
     */
    Handler handler;
    Runnable stepRunnable;

    NextDayHoldListener(MoonPhaseActivity act) {
        activity = act;
        stepRunnable = new NextDayStepRunnable(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // PRESSED
                activity.nextButton.setBackgroundColor(0xff808080);
                if (handler != null) {
                    return true;
                }

                handler = new Handler();
                handler.postDelayed(stepRunnable, 25);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // RELEASED
                activity.nextButton.setBackgroundColor(0xff222222);
                if (handler == null) {
                    return true;
                }

                handler.removeCallbacks(stepRunnable);
                handler = null;
                break;
            }
        }

        return false;
    }
}
