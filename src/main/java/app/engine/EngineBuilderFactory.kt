/*
 * Contract for making an Engines.Builder tied to a given EngineCallback.
 */
package app.engine

import app.callback.EngineCallback
import app.engines.Engines

public interface EngineBuilderFactory {
    public fun createBuilder(callback: EngineCallback): Engines.Builder
}
