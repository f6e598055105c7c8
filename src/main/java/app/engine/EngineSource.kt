/*
 * Component contract that hands out an Engine model through engine().
 */
package app.engine

import app.core.Component
import app.engine.model.Engine

public interface EngineSource : Component {
    public fun engine(): Engine
}
