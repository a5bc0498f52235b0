// API stand-in: a vector.
package org.bukkit.util

/**
 * Immutable in this stub, while Bukkit's Vector methods change it in place.
 */
data class Vector(val x: Double, val y: Double, val z: Double) {
    fun subtract(o: Vector) = Vector(x - o.x, y - o.y, z - o.z)
    fun multiply(m: Double) = Vector(x * m, y * m, z * m)
    fun normalize() = Math.sqrt(x * x + y * y + z * z).let { Vector(x / it, y / it, z / it) }
}
