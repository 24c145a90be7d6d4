package app.engine;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class EngineState {
}
