// Stand-in for a Play-services measurement internal (obfuscated name bb.n1_2): holds state, does nothing.
package bb;

public class n1_2 {
    private final Scheduler scheduler = new Scheduler();

    public void zzd() {
    }

    public Scheduler zzl() {
        return scheduler;
    }

    public static class Scheduler {
        public void w(Runnable task) {
        }

        public void m() {
        }
    }
}
