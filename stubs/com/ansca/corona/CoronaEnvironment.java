// Stand-in for the game engine's runtime: keeps the registered listeners, as the runtime does to call them later.
package com.ansca.corona;

import java.util.ArrayList;
import java.util.List;

public final class CoronaEnvironment {
    static final List<CoronaRuntimeListener> listeners = new ArrayList<>();

    public static void addRuntimeListener(CoronaRuntimeListener listener) { listeners.add(listener); }
}
