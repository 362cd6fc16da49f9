// Stand-in for com.google.android.gms:play-services-tasks' OnCompleteListener, used with the Firebase stand-ins (the
// real one needs Google Play services).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
