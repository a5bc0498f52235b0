/*
 * Turns a left click while holding TNT into a launched primed TNT whose explosion power comes from
 * the config. onEnable loads the config before registering the listener, so explosionRadius is set
 * before any click is handled. On a click, a player within 50 blocks and in line of sight becomes
 * the target: with one, a repeating task steers the TNT toward them every tick; without one, the
 * TNT is thrown once along the player's view. The reload command rereads the file and refreshes
 * the same field.
 */
package ER.Ericson;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class TNTUtilsPlugin extends JavaPlugin implements Listener {

    /**
     * Explosion yield for every launched TNT; only loadConfigValues writes it.
     */
    private double explosionRadius;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadConfigValues();
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("TNTUtils activado correctamente.");
    }

    @Override
    public void onDisable() {
        getLogger().info("TNTUtils desactivado.");
    }

    private void loadConfigValues() {
        FileConfiguration config = getConfig();
        // Falls back to 10.0 when explosion-radius is absent.
        explosionRadius = config.getDouble("explosion-radius", 10.0);
        getLogger().info("Configuración cargada: radio de explosión = " + explosionRadius);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Verifica si el jugador hace clic izquierdo con TNT en la mano
        if (event.getAction().toString().contains("LEFT_CLICK") && player.getInventory().getItemInMainHand().getType() == Material.TNT) {
            Player targetPlayer = getTargetPlayer(player);
            if (targetPlayer != null) {
                launchGuidedTNT(player, targetPlayer);
            } else {
                launchNormalTNT(player);
            }
            // Cancelling stops the click's normal effect, such as hitting a block.
            event.setCancelled(true);
        }
    }

    /**
     * Returns the first player, in the order getNearbyEntities gives, inside a 50-block box and in
     * line of sight; this is not necessarily the one being looked at. Returns null if there is
     * none.
     */
    private Player getTargetPlayer(Player player) {
        for (Entity entity : player.getNearbyEntities(50, 50, 50)) {
            if (entity instanceof Player && player.hasLineOfSight(entity)) {
                return (Player) entity;
            }
        }
        return null;
    }

    private void launchGuidedTNT(Player shooter, Player target) {
        TNTPrimed tnt = shooter.getWorld().spawn(shooter.getEyeLocation(), TNTPrimed.class);
        // 80 ticks is four seconds at the standard 20 ticks per second.
        tnt.setFuseTicks(80);
        tnt.setYield((float) explosionRadius);

        // Usa una tarea repetitiva para mover la TNT hacia el objetivo
        Bukkit.getScheduler().runTaskTimer(this, task -> {
            if (tnt.isDead()) {
                task.cancel();
                return;
            }
            // Steering pauses while the TNT rests on the ground.
            if (tnt.isOnGround()) return;
            // Unit vector from the TNT to the target; for example, a target 10 blocks due east
            // gives (1,0,0), so the velocity becomes (0.5,0,0), or 0.5 blocks per tick.
            Vector direction = target.getLocation().toVector().subtract(tnt.getLocation().toVector()).normalize();
            tnt.setVelocity(direction.multiply(0.5)); // Ajusta la velocidad hacia el objetivo
        }, 0L, 1L); // Se repite cada tick para actualizar la dirección

        shooter.sendMessage("§aHas lanzado una TNT dirigida hacia " + target.getName());
    }

    private void launchNormalTNT(Player player) {
        TNTPrimed tnt = player.getWorld().spawn(player.getEyeLocation(), TNTPrimed.class);
        tnt.setFuseTicks(80);
        tnt.setYield((float) explosionRadius);
        // The look direction is a unit vector, so the throw speed is 1.5 blocks per tick.
        tnt.setVelocity(player.getLocation().getDirection().multiply(1.5)); // Lanza TNT hacia donde mira el jugador

        player.sendMessage("§aHas lanzado una TNT normal.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("tntutils")) {
            // Only "reload" is handled; anything else falls through to false, which makes Bukkit
            // show the command usage.
            if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission("tntutils.reload")) {
                    // reloadConfig must run first so loadConfigValues reads the file's current
                    // values rather than the cached ones.
                    reloadConfig();
                    loadConfigValues();
                    sender.sendMessage("§aTNTUtils: Configuración recargada correctamente.");
                } else {
                    sender.sendMessage("§cNo tienes permiso para ejecutar este comando.");
                }
                return true;
            }
        }
        return false;
    }
}
