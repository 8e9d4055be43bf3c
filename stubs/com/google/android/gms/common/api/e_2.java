// Stand-in for the Play-services Api.ApiOptions.Optional marker interface (obfuscated name).
package com.google.android.gms.common.api;

public interface e_2 {
}
