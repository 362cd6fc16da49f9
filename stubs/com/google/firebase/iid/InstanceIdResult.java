// Stand-in for com.google.firebase:firebase-iid's InstanceIdResult: the real client needs Google Play services and
// Google's servers. Only the token the app reads.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
