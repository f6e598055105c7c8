/*
 * Stateless function object that keys a Module by its id.
 */
package rugby.peltavio.layout

import app.carousel.state.Module

object ModuleIdSelector : (Module) -> String {

    override fun invoke(module: Module): String = module.id
}
