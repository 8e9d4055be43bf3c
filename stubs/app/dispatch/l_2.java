// Stands in for AppCompat's AppCompatActivity under its R8 name (see CompatActivity).
package app.dispatch;

public class l_2 extends CompatActivity {
}
