package app.module

import modules.Module
import registry.nameOf
import serialization.Serializer
import kotlin.reflect.KClass

/**
 * The cast only narrows the out-projected serializer type. The pair returned is the receiver
 * itself.
 */
@Suppress("UNCHECKED_CAST")
fun Pair<Module, out Serializer<*>>.registerSerializers(
    classes: Array<KClass<*>>
) = second.registry()
    .run {
        // The classes are added to the registry's serializer set before each one is registered in
        // the module under its derived name.
        setSerializers(serializers().plus(classes))
        classes.forEach {
            first.register(it.nameOf(namespace(), kind()), second, true)
        }
    }.let { this as Pair<Module, Serializer<*>> }
