// Stand-in for Firebase Remote Config's shared constants renamed into this package.
package configjson;

public final class JsonKeys {
    public static final int[] codes = new int[0];
}
