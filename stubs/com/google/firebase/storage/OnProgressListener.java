// Stand-in for Firebase Storage's progress listener (OnProgressListener).
package com.google.firebase.storage;


public interface OnProgressListener {
    /**
     * Not generic here, unlike Firebase's OnProgressListener.
     */
    void onProgress(Object snapshot);
}
