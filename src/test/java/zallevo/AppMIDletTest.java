/*
 * Each test starts a fresh AppMIDlet in the headless emulator, then polls the display until the
 * expected screen type appears before acting on it. Commands go in through the emulator's display
 * access against whatever screen is current. The resize test skips the emulator's screens and
 * checks AppMIDlet.resizeImage pixel by pixel.
 */
package zallevo;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts AppMIDlet in MicroEmulator's headless host and sends it commands as the host does. */
public class AppMIDletTest {

    private AppMIDlet app;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "zallevo.AppMIDlet"});
        app = AppMIDlet.getApplication();
        // Confirms that the instance from getApplication is the one the bridge runs, so press and
        // shown reach the running MIDlet.
        assertSame(app, MIDletBridge.getCurrentMIDlet());
    }

    private Displayable shown(Class<?> type) throws InterruptedException {
        Displayable current = null;
        // Screens appear asynchronously; this tries up to 100 times at 20 ms each, about two
        // seconds. A null current fails isInstance, so the loop keeps waiting.
        for (int i = 0; i < 100 && !type.isInstance(current); i++) {
            Thread.sleep(20);
            current = Display.getDisplay(app).getCurrent();
        }
        assertTrue("shown: " + current, type.isInstance(current));
        return current;
    }

    private void press(Command cmd) {
        // Sends the command to the current screen the same way a softkey press from the host
        // would.
        MIDletBridge.getMIDletAccess(app).getDisplayAccess().commandAction(cmd, Display.getDisplay(app).getCurrent());
    }

    @Test
    public void startShowsSplashWithLogoAtCanvasSize() throws Exception {
        Splash splash = (Splash) shown(Splash.class);
        assertEquals(splash.getWidth(), splash._img.getWidth());
        assertEquals(splash.getHeight(), splash._img.getHeight());
        // Paints onto an offscreen image only to check that paint completes without throwing.
        splash.paint(Image.createImage(splash.getWidth(), splash.getHeight()).getGraphics());
    }

    @Test
    public void helpOpensHelpFormAndBackReturnsToSplash() throws Exception {
        Displayable splash = shown(Splash.class);
        press(AppMIDlet.HELP_COMMAND);
        Help help = (Help) shown(Help.class);
        assertTrue(((StringItem) help.get(0)).getText().contains("PC application"));
        press(AppMIDlet.BACK_COMMAND);
        // Back must restore the same Splash object, not a new one.
        assertSame(splash, shown(Splash.class));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        shown(Splash.class);
        press(AppMIDlet.EXIT_COMMAND);
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void resizeImageCropsPortraitAndLandscapeTargets() {
        int[] rgb = new int[16];
        // Gives each of the 16 pixels a distinct opaque gray, so every sampled value shows which
        // source index it came from.
        for (int i = 0; i < 16; i++) rgb[i] = 0xFF000000 | (i * 0x0F0F0F);
        Image source = Image.createRGBImage(rgb, 4, 4, false);
        // Portrait 2x4 reads a 4x8 source: pixel (x,y) from (2x,2y), white past the source's rows.
        assertPixels(AppMIDlet.resizeImage(source, 2, 4), rgb[0], rgb[2], rgb[8], rgb[10], -1, -1, -1, -1);
        // Landscape 4x2 reads an 8x4 source: pixel (x,y) from (2x,2y), white past its columns.
        assertPixels(AppMIDlet.resizeImage(source, 4, 2), rgb[0], rgb[2], -1, -1, rgb[8], rgb[10], -1, -1);
    }

    private static void assertPixels(Image image, int... expected) {
        int[] actual = new int[expected.length];
        // Scanlength equals width, so actual is filled row by row, width times height values,
        // matching expected's order.
        image.getRGB(actual, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertArrayEquals(expected, actual);
    }
}
