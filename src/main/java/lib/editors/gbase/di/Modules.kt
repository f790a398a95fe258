package lib.editors.gbase.di

import org.koin.core.module.Module

/**
 * Function forms of baseModule and toolsModule for callers that use the getter name.
 */
fun getBaseModule(): Module = baseModule

fun getToolsModule(): Module = toolsModule
