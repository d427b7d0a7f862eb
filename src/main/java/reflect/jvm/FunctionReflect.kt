/*
 * Rebuilds a KFunction for a lambda or function object by reading the Kotlin @Metadata on its
 * class and deserializing the function descriptor stored there. Returns null when the class has no
 * metadata or no data1 strings.
 */
package reflect.jvm

import kotlin.Metadata
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

public fun <R> Function<R>.asKFunction(): KFunction<R>? {
    val annotation = javaClass.getAnnotation(Metadata::class.java) ?: return null

    val data1 = annotation.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    // data1 carries the serialized proto and data2 the string table; together they yield the name
    // resolver and the function proto.
    val (nameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(data1, annotation.data2)

    val version = JvmMetadataVersion(annotation.metadataVersion, annotation.extraInt and 8 != 0)
    val descriptor = deserializeToDescriptor(
        javaClass, proto, nameResolver, TypeTable(proto.typeTable), version, MemberDeserializer::loadFunction
    )
    return KFunctionImpl(EmptyContainerForLocal, descriptor) as KFunction<R>
}
