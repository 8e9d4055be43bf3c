// Stand-in for a Play-services API result type under an obfuscated name.
package com.google.android.gms.common.api;

public class s_2 {
}
