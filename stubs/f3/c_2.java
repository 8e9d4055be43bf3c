// Stand-in for an AndroidX font callback under an obfuscated name.
package f3;

public class c_2 {
}
