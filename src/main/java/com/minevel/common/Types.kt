/*
 * True for String and for primitive classes such as int; boxed and generic types give false.
 */
package com.minevel.common

import java.lang.reflect.Type

internal fun Type.isPrimitiveOrString(): Boolean =
    this == String::class.java || (this is Class<*> && this.isPrimitive)
