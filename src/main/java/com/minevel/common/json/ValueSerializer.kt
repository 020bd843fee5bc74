/*
 * One singleton per base type turns a raw JSON value into that Kotlin type; the numeric ones share
 * expectNumber and Kotlin's number conversions, while Boolean and String accept only a value
 * already of that type.
 */
package com.minevel.common.json

import com.minevel.common.MinevelException

/**
 * Reads a value of one base type from a JSON value.
 */
internal interface ValueSerializer<T> {
    fun fromJson(value: Any?): T
}

internal object ByteSerializer : ValueSerializer<Byte> {
    override fun fromJson(value: Any?): Byte = value.expectNumber().toByte()
}

internal object ShortSerializer : ValueSerializer<Short> {
    override fun fromJson(value: Any?): Short = value.expectNumber().toShort()
}

internal object IntSerializer : ValueSerializer<Int> {
    override fun fromJson(value: Any?): Int = value.expectNumber().toInt()
}

internal object LongSerializer : ValueSerializer<Long> {
    override fun fromJson(value: Any?): Long = value.expectNumber().toLong()
}

internal object FloatSerializer : ValueSerializer<Float> {
    override fun fromJson(value: Any?): Float = value.expectNumber().toFloat()
}

internal object DoubleSerializer : ValueSerializer<Double> {
    override fun fromJson(value: Any?): Double = value.expectNumber().toDouble()
}

internal object BooleanSerializer : ValueSerializer<Boolean> {
    /**
     * No coercion: the number 1, the string "true" and null all throw.
     */
    override fun fromJson(value: Any?): Boolean = value as? Boolean ?: throw MinevelException("Expected boolean ,was: $value")
}

internal object StringSerializer : ValueSerializer<String> {
    /**
     * A number such as 42 is not turned into "42"; it throws, as does null.
     */
    override fun fromJson(value: Any?): String = value as? String ?: throw MinevelException("Expected string ,was: $value")
}
