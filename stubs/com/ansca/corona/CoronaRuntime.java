// Stand-in for the game engine's runtime: the type its runtime callbacks take.
package com.ansca.corona;

public class CoronaRuntime { }
