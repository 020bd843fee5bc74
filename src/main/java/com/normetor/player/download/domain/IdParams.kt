/*
 * Wraps one String id as a value object. Equality and hash code follow the id alone, and toString
 * prints Param(id=...).
 */
package com.normetor.player.download.domain

class IdParams(
    val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdParams) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Param(id=$id)"
    }
}
