// API stand-in: a plugin and its files.
package org.bukkit.plugin.java

import org.bukkit.command.*
import org.bukkit.configuration.file.FileConfiguration
import java.io.File
import java.util.Properties
import java.util.logging.Logger

abstract class JavaPlugin {
    companion object { @JvmStatic val description = Properties().apply { load(JavaPlugin::class.java.getResourceAsStream("/plugin.yml")) } }

    private val file = File("plugins/" + description["name"], "config.yml")
    private var config: FileConfiguration? = null
    val logger = Logger.getLogger(description.getProperty("name"))

    open fun onEnable() {}
    open fun onDisable() {}
    open fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>) = false

    fun saveDefaultConfig() {
        if (!file.exists()) file.apply { parentFile.mkdirs() }.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
    }

    fun getConfig() = config ?: reloadConfig()
    /**
     * Throws if the file is missing, unlike Bukkit, which yields an empty config with the jar's
     * defaults.
     */
    fun reloadConfig() = FileConfiguration().apply { file.reader().use(::load) }.also { config = it }
}
