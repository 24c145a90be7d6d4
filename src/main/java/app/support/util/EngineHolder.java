/*
 * Holds one shared LoaderHolder, created when the class loads.
 */
package app.support.util;

public abstract class EngineHolder {
    public static final LoaderHolder instance = new LoaderHolder();
}
