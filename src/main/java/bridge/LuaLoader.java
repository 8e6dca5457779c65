/*
 * Holds the app's AssetManager and a native-state provider in static fields, set once by the two
 * pass methods.
 */
package bridge;

import android.content.res.AssetManager;

public class LuaLoader {
    // Kept for the bridge's Lua side.
    static AssetManager assets;
    /**
     * Stays null until passFastNetInterface runs.
     */
    static FastNetInterface fastNetInterface;

    public static void passAssets (AssetManager assets) { LuaLoader.assets = assets; }
    public static void passFastNetInterface (FastNetInterface fastNetInterface) { LuaLoader.fastNetInterface = fastNetInterface; }
}
