/*
 * Robolectric tests check that starting the application wires up the bridge. LuaLoader must
 * receive the app's own AssetManager and a native-state provider, and a listener nested in
 * CoronaApplication must be registered with CoronaEnvironment. The second test reads the memory
 * that transfer's second value points at.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ansca.corona.CoronaEnvironment;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import privalor.chieftain.CoronaApplication;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    private final CoronaApplication application = (CoronaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        assertSame(application.getAssets(), LuaLoader.assets);
        assertNotNull(LuaLoader.fastNetInterface);
        // The field is package-private, so it is read by reflection; get(null) works because the
        // field is static.
        Field field = CoronaEnvironment.class.getDeclaredField("listeners");
        field.setAccessible(true);
        // Matching on the enclosing class accepts any nested or anonymous listener declared inside
        // CoronaApplication.
        assertTrue(((List<?>) field.get(null)).stream()
                .anyMatch(listener -> listener.getClass().getEnclosingClass() == CoronaApplication.class));
    }

    @Test
    public void transferReturnsNativeState() throws Exception {
        long[] pointers = LuaLoader.fastNetInterface.transfer();
        assertEquals(2, pointers.length);
        assertNotEquals(0, pointers[0]);
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        StringBuilder cacheDir = new StringBuilder();
        // Reads pointers[1] as a zero-terminated byte string, one char per byte, so only ASCII
        // paths compare equal.
        for (long address = pointers[1]; unsafe.getByte(address) != 0; address++) {
            cacheDir.append((char) unsafe.getByte(address));
        }
        assertEquals(application.getCacheDir().toString(), cacheDir.toString());
    }
}
