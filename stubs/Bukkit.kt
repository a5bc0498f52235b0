// API stand-in: the server and its world; TNT neither flies nor explodes.
package org.bukkit

import org.bukkit.entity.*
import org.bukkit.util.Vector
import java.util.function.Consumer

object Bukkit {
    private val listeners = mutableListOf<Any>()
    val tasks = mutableListOf<Task>()
    @JvmStatic val entities = mutableListOf<Entity>()
    @JvmStatic val pluginManager get() = this
    @JvmStatic val scheduler get() = this

    fun registerEvents(listener: Any, plugin: Any) { listeners += listener }

    @JvmStatic fun callEvent(event: Any) = listeners.forEach { l ->
        l.javaClass.methods.filter { it.isAnnotationPresent(org.bukkit.event.EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }.forEach { it.invoke(l, event) }
    }

    /**
     * Delay and period are ignored in this stub, where each tick() runs every task, unlike Bukkit,
     * which waits the delay and repeats every period ticks.
     */
    fun runTaskTimer(plugin: Any, body: Consumer<Task>, delay: Long, period: Long) = Task(body).also { tasks += it }

    fun spawn(location: Location, type: Class<TNTPrimed>) = TNTPrimed(location).also { entities += it }

    @JvmStatic fun tick() = tasks.toList().forEach { it.body.accept(it) }
}

class Task(val body: Consumer<Task>) { fun cancel() { Bukkit.tasks -= this } }

enum class Material { AIR, TNT }
class ItemStack(val type: Material)
class Inventory { var itemInMainHand = ItemStack(Material.AIR) }

class Location(val x: Double, val y: Double, val z: Double, val direction: Vector) {
    fun toVector() = Vector(x, y, z)
}
