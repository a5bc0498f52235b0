/*
 * Drives the plugin class named by plugin.yml's main property through one scripted session,
 * printing a line per click for the test to compare. main enables it on a fresh config, then mixes
 * clicks, a move of Sam and tntutils commands; click fires each interaction at the listeners, runs
 * scheduled tasks once, and reports cancellation and any TNT spawned meanwhile.
 */
package ER.Ericson;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/** The start: plays the server's part on the stand-in in stubs/. */
public class TNTUtilsExample {
    public static void main(String[] args) throws Exception {
        var yml = JavaPlugin.getDescription();
        var plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        var config = Path.of("plugins/TNTUtils/config.yml");
        // With no file, the config starts from the bundled defaults, which give the yield of 10.0
        // the test expects before the reload.
        Files.deleteIfExists(config); // a new server
        plugin.onEnable();
        var north = new Vector(0, 0, 1);
        var alex = new Player("Alex", new Location(0, 0, 0, north), "tntutils.reload");
        // Sam's y of 1.62 equals Alex's eye height, so from Alex's eyes he lies at (30, 0, 40),
        // unit direction (0.6, 0, 0.8); the test expects half that as velocity.
        var sam = new Player("Sam", new Location(30, 1.62, 40, north));
        alex.getInventory().setItemInMainHand(new ItemStack(Material.TNT));
        click(alex, Action.LEFT_CLICK_AIR);
        click(sam, Action.LEFT_CLICK_AIR);
        click(alex, Action.RIGHT_CLICK_AIR);
        sam.setLocation(new Location(0, 0, 60, north));
        click(alex, Action.LEFT_CLICK_BLOCK);
        Files.writeString(config, "explosion-radius: 4.0");
        var tntutils = new Command("tntutils");
        var reload = new String[] {"reload"};
        plugin.onCommand(sam, tntutils, "tntutils", reload);
        plugin.onCommand(alex, tntutils, "tntutils", reload);
        if (!plugin.onCommand(alex, tntutils, "tntutils", new String[0])) alex.sendMessage(yml.getProperty("usage"));
        click(alex, Action.LEFT_CLICK_AIR);
        plugin.onDisable();
    }

    static void click(Player player, Action action) {
        var event = new PlayerInteractEvent(player, action);
        var entities = Bukkit.getEntities();
        var count = entities.size();
        Bukkit.callEvent(event);
        Bukkit.tick();
        // entities is the live list, so anything added during the event sits from index count on,
        // and the first such entity is taken as the TNT.
        var tnt = entities.size() > count ? (TNTPrimed) entities.get(count) : null;
        System.out.println(player.getName() + " " + action + (event.isCancelled() ? " cancelled" : "")
                + (tnt == null ? "" : ": TNT " + tnt.getVelocity() + " yield " + tnt.getYield()));
    }
}
