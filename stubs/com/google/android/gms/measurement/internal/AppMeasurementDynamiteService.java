// Stand-in for the Play-services measurement dynamite service (m = its measurement object).
package com.google.android.gms.measurement.internal;

import bb.g1_2;

public class AppMeasurementDynamiteService {
    public g1_2 m = new g1_2();
}
