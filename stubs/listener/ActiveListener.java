// Stand-in for an ads SDK initialization listener (renamed into this package).
package listener;

public interface ActiveListener {
    boolean onInitialize(String arg);
}
