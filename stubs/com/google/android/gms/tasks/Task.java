// Stand-in for Play Services' Task. Every stand-in task is already complete when handed out (see
// Tasks); listeners still run later, posted to the main looper, as with the real one. The callers'
// shrunk names are kept where no line names the real member: c(listener) adds a completion
// listener, b(activity, listener) the same tied to an activity, s() isSuccessful, o() getResult.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean s() {
        return exception == null;
    }

    public TResult o() {
        return result;
    }

    public Task<TResult> c(OnCompleteListener<TResult> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    /** The listener is dropped if the activity is gone by the time it would run. */
    public Task<TResult> b(Activity activity, OnCompleteListener<TResult> listener) {
        post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (s()) {
            post(() -> {
                if (!activity.isDestroyed()) {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (!s()) {
            post(() -> {
                if (!activity.isDestroyed()) {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
