// Test side of the Android host: Android's class loader knows the app's native library folder, and
// Robolectric's has no findLibrary, so this one points System.loadLibrary at the built library.
package privalor.chieftain;

import java.io.File;
import javax.inject.Inject;
import javax.inject.Named;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;

public class NativeLibraryClassLoader extends AndroidSandbox.SdkSandboxClassLoader {
    @Inject
    public NativeLibraryClassLoader(InstrumentationConfiguration config, @Named("runtimeSdk") Sdk runtimeSdk,
            ClassInstrumentor classInstrumentor) {
        super(config, runtimeSdk, classInstrumentor);
    }

    /**
     * Looks only in the target folder, which is resolved from the working directory. For example,
     * "foo" maps to "libfoo.so" on Linux. Returning null leaves the JVM to search
     * java.library.path.
     */
    @Override
    protected String findLibrary(String name) {
        File library = new File("target", System.mapLibraryName(name));
        return library.exists() ? library.getAbsolutePath() : null;
    }
}
