/*
 * Maps Java reflection types to value serializers and checks decoded values. Primitive and boxed
 * forms of a type map to the same serializer, and any unmatched type yields null.
 */
package com.minevel.common.json

import com.minevel.common.MinevelException
import com.minevel.common.isPrimitiveOrString
import java.lang.reflect.Type

internal fun serializerForBaseType(type: Type): ValueSerializer<out Any> {
    // The result is not enforced; unsupported types fail on the non-null check below.
    type.isPrimitiveOrString()
    // Unmatched types turn that null into a NullPointerException here.
    return serializerForType(type)!!
}

internal fun serializerForType(type: Type): ValueSerializer<out Any>? {
    return when (type) {
        Byte::class.java, Byte::class.javaObjectType -> ByteSerializer
        Short::class.java, Short::class.javaObjectType -> ShortSerializer
        Int::class.java, Int::class.javaObjectType -> IntSerializer
        Long::class.java, Long::class.javaObjectType -> LongSerializer
        Float::class.java, Float::class.javaObjectType -> FloatSerializer
        Double::class.java, Double::class.javaObjectType -> DoubleSerializer
        Boolean::class.java, Boolean::class.javaObjectType -> BooleanSerializer
        String::class.java -> StringSerializer
        else -> null
    }
}

/**
 * Throws `MinevelException` for any non-Number, including null. Otherwise it returns the receiver
 * unchanged.
 */
internal fun Any?.expectNumber(): Number {
    if (this !is Number) {
        throw MinevelException("Expected number ,was: $this")
    }
    return this
}
