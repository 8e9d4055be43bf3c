// Stand-in for WorkManager's WorkGenerationalId under an obfuscated name: a = workSpecId.
package r2;

public class i_2 {
    public String a;
}
