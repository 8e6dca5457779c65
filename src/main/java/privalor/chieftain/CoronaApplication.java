/*
 * Sets up a native networking library at startup and hands the Lua bridge the app's asset manager
 * and a provider that fetches native values on demand.
 */
package privalor.chieftain;

import android.app.Application;
import android.content.res.AssetManager;

import bridge.FastNetInterface;
import bridge.LuaLoader;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;

public class CoronaApplication extends Application {

    static {
        // Runs once when the class loads, so the native methods are bound before onCreate calls
        // them; if the library is missing, loading throws UnsatisfiedLinkError.
        System.loadLibrary("net");
    }

    private class NetProvider implements FastNetInterface {
        /**
         * Calls native getNetPtrs on every request instead of caching, so each caller gets the
         * array returned at that moment.
         */
        public long[] transfer () { return getNetPtrs(); }
    }

    private class CoronaRuntimeEventHandler implements CoronaRuntimeListener {
        /**
         * All five callbacks are empty, so this listener changes no state.
         */
        public void onExiting(CoronaRuntime runtime) { }
        public void onLoaded(CoronaRuntime runtime) { }
        public void onResumed(CoronaRuntime runtime) { }
        public void onStarted(CoronaRuntime runtime) { }
        public void onSuspended(CoronaRuntime runtime) { }
    }

    public void onCreate() {
        super.onCreate();

        AssetManager assets = getAssets();

        // initNet runs before the provider is passed to LuaLoader, so any transfer call comes
        // after native setup has received the assets and cache path.
        initNet(assets, getCacheDir().toString());
        LuaLoader.passAssets(assets);
        LuaLoader.passFastNetInterface(new NetProvider());
        CoronaEnvironment.addRuntimeListener(new CoronaRuntimeEventHandler());
    }
    
    public native void initNet (Object assets, String cacheDir);
    public native long[] getNetPtrs ();
}
