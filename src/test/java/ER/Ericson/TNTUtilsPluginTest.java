/*
 * Captures standard output as UTF-8, runs the example's session and requires its exact transcript
 * of chat messages, cancellations, TNT velocities and yields. The aimed shot's (0.3, 0, 0.4)
 * checks targeting, and the yield falling from 10.0 to 4.0 after Alex's reload checks that the
 * config is read again.
 */
package ER.Ericson;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.junit.Test;

public class TNTUtilsPluginTest {
    @Test
    public void exampleDoesEveryJob() throws Exception {
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        TNTUtilsExample.main(null);
        assertEquals("""
        Alex: §aHas lanzado una TNT dirigida hacia Sam
        Alex LEFT_CLICK_AIR cancelled: TNT Vector(x=0.3, y=0.0, z=0.4) yield 10.0
        Sam LEFT_CLICK_AIR
        Alex RIGHT_CLICK_AIR
        Alex: §aHas lanzado una TNT normal.
        Alex LEFT_CLICK_BLOCK cancelled: TNT Vector(x=0.0, y=0.0, z=1.5) yield 10.0
        Sam: §cNo tienes permiso para ejecutar este comando.
        Alex: §aTNTUtils: Configuración recargada correctamente.
        Alex: /<command> reload
        Alex: §aHas lanzado una TNT normal.
        Alex LEFT_CLICK_AIR cancelled: TNT Vector(x=0.0, y=0.0, z=1.5) yield 4.0
        """, out.toString("UTF-8"));
    }
}
