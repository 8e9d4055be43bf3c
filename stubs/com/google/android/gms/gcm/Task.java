// Stand-in for the Play-services GCM Task type (a parameter type only).
package com.google.android.gms.gcm;

public class Task {
}
