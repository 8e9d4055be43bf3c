// Stand-in for an unidentified library value (obfuscated).
package i2;

public class i0_2 {
}
