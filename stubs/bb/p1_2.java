// Stand-in for a Play-services measurement internal (obfuscated name bb.p1_2): holds state, does nothing.
package bb;

public enum p1_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
