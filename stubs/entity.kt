// API stand-in: players and TNT, with no blocks.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.util.Vector

open class Entity(var location: Location) {
    var velocity = Vector(0.0, 0.0, 0.0)
    var isDead = false
    var isOnGround = false
    val world get() = Bukkit

    fun getNearbyEntities(x: Double, y: Double, z: Double) = Bukkit.entities.filter {
        val d = it.location.toVector().subtract(location.toVector())
        it !== this && Math.abs(d.x) <= x && Math.abs(d.y) <= y && Math.abs(d.z) <= z
    }

    /**
     * Always true in this stub, unlike Bukkit, which checks for blocks between the two entities.
     */
    fun hasLineOfSight(other: Entity) = true
}

class TNTPrimed(location: Location) : Entity(location) {
    var fuseTicks = 0
    var yield = 0f
}

class Player(override val name: String, location: Location, vararg val permissions: String) : Entity(location), org.bukkit.command.CommandSender {
    val inventory = Inventory()
    val eyeLocation get() = location.run { Location(x, y + 1.62, z, direction) }

    init { Bukkit.entities += this }

    override fun hasPermission(name: String) = name in permissions
    override fun sendMessage(message: String) = println("$name: $message")
}
