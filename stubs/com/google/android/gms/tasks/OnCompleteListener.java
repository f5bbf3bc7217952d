// Stand-in for Play services' completion listener (OnCompleteListener).
package com.google.android.gms.tasks;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
