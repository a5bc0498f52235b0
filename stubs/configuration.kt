// API stand-in: flat `key: value` config.
package org.bukkit.configuration.file

class FileConfiguration : java.util.Properties() {
    fun getDouble(path: String, default: Double) = getProperty(path)?.toDoubleOrNull() ?: default
}
