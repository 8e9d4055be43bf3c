// Stand-in for the ad wrapper's native results holder (vendor ad library).
package utils;

import java.util.ArrayList;

public class AdResultHolder {
    public final ArrayList results = new ArrayList();
}
