// Stand-in for com.google.android.gms:play-services-tasks' Task, as returned by the Firebase stand-ins (the real
// one needs Google Play services). This task is complete from the start and always successful.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }

    /**
     * Calls the listener at once, since the task is already complete.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
