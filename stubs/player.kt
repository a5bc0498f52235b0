// API stand-in: a player's click.
package org.bukkit.event.player

enum class Action { LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR }

class PlayerInteractEvent(val player: org.bukkit.entity.Player, val action: Action) { var isCancelled = false }
