// Stands in for AndroidX FragmentActivity under its R8 name; the app's activities
// (app.dispatch.CompatActivity) derive from it.
package androidx.fragment.app;

public class t_2 extends FragmentActivity {
}
