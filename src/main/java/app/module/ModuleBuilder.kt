package app.module

import modules.Module

/**
 * The module is disabled unless enabled is passed. The declaration runs on the new module.
 */
fun buildModule(
    enabled: Boolean = false,
    moduleDeclaration: Module.() -> Unit
) = Module(enabled)
    .apply(moduleDeclaration)
