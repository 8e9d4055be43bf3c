// Stands in for AppCompat's AppCompatButton under its R8 name.
package l;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class s_2 extends AppCompatButton {
    public s_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
