/*
 * Shows the moon phase for a chosen day and lets the user change that day. The today button, the
 * hold-to-step prev and next listeners and the date picker all change or replace the shared
 * selectedDate field. Each then calls refreshMoon to push the date into the Moon view and the
 * labels. The today button is made visible only when the chosen day is not today.
 */
package com.dorsato.iptv.ui.moonphase;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.custom.Moon;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MoonPhaseActivity extends Activity {
    Moon moonView;
    Button prevButton;
    Button todayButton;
    Button nextButton;
    TextView phaseText;
    TextView dateText;
    /**
     * Shared with the hold listeners' step runnables, which read it through the activity on every
     * step, so replacing it here is seen by them.
     */
    Calendar selectedDate;

    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy");

    /**
     * Compares only year, month and day of month with the current clock, so the time of day is
     * ignored.
     */
    final boolean isToday(Calendar date) {
        Calendar today = Calendar.getInstance();
        int ty = today.get(Calendar.YEAR);
        int tm = today.get(Calendar.MONTH);
        int td = today.get(Calendar.DATE);

        int dy = date.get(Calendar.YEAR);
        int dm = date.get(Calendar.MONTH);
        int dd = date.get(Calendar.DATE);

        return ty == dy && tm == dm && td == dd;
    }

    /**
     * Order matters: the view must receive the calendar before its phase string is read, and
     * invalidate schedules a redraw with the new phase.
     */
    final void refreshMoon() {
        moonView.setCalendar(selectedDate);
        phaseText.setText(moonView.getPhaseString());
        dateText.setText(dateFormat.format(selectedDate.getTime()).toUpperCase());
        moonView.invalidate();
        Log.e("Moon", "MoonPhase Today: " + moonView.getPhaseDouble());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moon_phase);

        moonView = findViewById(R.id.moon1);
        todayButton = findViewById(R.id.button1);
        prevButton = findViewById(R.id.button4);
        nextButton = findViewById(R.id.button3);
        phaseText = findViewById(R.id.textView1);
        dateText = findViewById(R.id.textView2);

        selectedDate = Calendar.getInstance();
        refreshMoon();

        todayButton.setVisibility(View.INVISIBLE);
        // Returning false lets the button's own touch handling run as well; the pressed tint is
        // set on down and restored on up.
        todayButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // PRESSED
                    todayButton.setBackgroundColor(0xff808080);
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    // RELEASED
                    todayButton.setBackgroundColor(0xff222222);
                    selectedDate = Calendar.getInstance();
                    refreshMoon();

                    todayButton.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            return false;
        });

        prevButton.setOnTouchListener(new PrevDayHoldListener(this));
        nextButton.setOnTouchListener(new NextDayHoldListener(this));

        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
            // unchanged.
            selectedDate.set(Calendar.DATE, dayOfMonth);

            refreshMoon();

            int visibility = isToday(selectedDate) ? View.INVISIBLE : View.VISIBLE;
            todayButton.setVisibility(visibility);
        };

        dateText.setOnClickListener(v -> {
            new DatePickerDialog(MoonPhaseActivity.this, dateSetListener,
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DATE)).show();
        });
    }
}
