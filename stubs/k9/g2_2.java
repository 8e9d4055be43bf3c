// Stand-in for a Google Mobile Ads request parcel (obfuscated).
package k9;

public class g2_2 {
}
