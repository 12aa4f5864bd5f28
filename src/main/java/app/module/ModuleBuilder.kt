/*
 * Creates a Koin Module with the given enabled flag and runs the declaration block on it.
 */
package app.module

import org.koin.core.module.Module

fun buildModule(
    enabled: Boolean = false,
    moduleDeclaration: Module.() -> Unit
) = Module(enabled)
    .apply(moduleDeclaration)
