// Stand-in for a Play-services measurement event interceptor (obfuscated).
package r2;

import bb.t1_2;

public class k_2 implements t1_2 {
}
