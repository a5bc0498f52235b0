// API stand-in: commands.
package org.bukkit.command

/**
 * Concrete in this stub, while Bukkit's Command is abstract.
 */
class Command(val name: String)

interface CommandSender {
    val name: String
    fun hasPermission(name: String): Boolean
    fun sendMessage(message: String)
}
