package scratch;
import static org.junit.Assert.*;
import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppTestBase {
  @Test public void home() {
    HomeActivity h = launchHome();
    assertNotNull(h.findViewById(com.dalmelin.notepad.easy.fast.note.pro.R.id.a98));
  }
}
