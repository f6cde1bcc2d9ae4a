/*
 * Runs the application: startApp shows a full-screen logo canvas, and the shared commandAction
 * switches between it, a help form and exit. Screens are tracked in static fields, so the static
 * setCurrent and the Back command depend on startApp having stored the display and instance first.
 * Splash and Help register this object as their command listener through getApplication, and
 * resizeImage scales the logo to the screen.
 */
package zallevo;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Main MIDlet
 *
 * MIDlet class = AppMIDlet.java
 * Canvas class = Splash.java
 * Form class = Help.java
 */

public class AppMIDlet extends MIDlet implements CommandListener {

    /**
     * commandAction compares commands by identity, so screens must add these exact instances.
     */
    public static final Command HELP_COMMAND = new Command("Help", Command.HELP, 1);
    public static final Command EXIT_COMMAND = new Command("Exit", Command.BACK, 3);
    public static final Command BACK_COMMAND = new Command("Back", Command.BACK, 1);
    
    public static final String APP_NAME="Mobiola\u00AE Video Studio";
    public static final String APP_SUFIX="studio";

    private static Display display;
    private static AppMIDlet instance;

    /**
     * Back target; it is set only when leaving the splash or opening help.
     */
    private static Displayable _previousScr = null;
    private static Displayable _currentScr = null;

    private Splash splashScr;
    private static Help helpScr;

    protected void destroyApp(boolean unconditional) { }

    protected void pauseApp() { }

    /**
     *  Defined the Mobile AD Code to Show Ads 
     */
    protected void startApp() throws MIDletStateChangeException {
        KichHoatMobileAds.displaySplashScreen(this);
        // Assigned before the Splash is built, because its constructor registers getApplication()
        // as listener; display must likewise be set before setCurrent runs.
        instance = this;
        display = Display.getDisplay(this);
        // On resume after pauseApp, shows the screen that was current instead of a new splash.
        if (splashScr != null) {
            display.setCurrent(_currentScr);
            return;
        }
        splashScr = new Splash();
        _currentScr = splashScr;
        setCurrent(splashScr);
    }

    public static AppMIDlet getApplication() {
        return instance;
    }

    public static Displayable getCurrentScr() {
        return _currentScr;
    }

    public static Displayable getPreviousScr() {
        return _previousScr;
    }

    public static final void setCurrent(Displayable nextDisplayable){
        if(nextDisplayable==null) return;
        // Going from the splash to help stores the splash, so Back from help lands on it.
        if(_currentScr instanceof Splash || nextDisplayable instanceof Help)
            _previousScr=_currentScr;
        _currentScr = nextDisplayable;
        display.setCurrent(nextDisplayable);
    }

    public void commandAction(Command cmd, Displayable scr) {
        if (cmd == HELP_COMMAND) {
            if (helpScr == null) helpScr = new Help();
            setCurrent(helpScr);
        }
        if (cmd == BACK_COMMAND) {
            // Bypasses setCurrent, so the previous screen is not updated and a second Back shows
            // the same screen again.
            _currentScr = _previousScr;
            display.setCurrent(_currentScr);
        }
        if (cmd == EXIT_COMMAND) {
            KichHoatMobileAds.notifyDestroyed(); // Defined Mobile Ad Code on Exit
        }
    }

    /**
     * Resizes the given image to the given width and height
     */
    public static final Image resizeImage (Image image, int width, int height) {
        int sourceHeight = image.getHeight();
        int sourceWidth = image.getWidth();

        // Grows the source region to the target's aspect ratio, anchored at the top-left; e.g. a
        // 240x320 source into 120x160 gives sourceHeight 320, so each target pixel samples the
        // source at twice its coordinates. Any part of the region outside the source is left as
        // the blank mutable image.
        if(width < height){
            //portrait
            sourceHeight = height*sourceWidth/width;
        }else{
            //landscape
            sourceWidth = width*sourceHeight/height;
        }

        Image thumb= Image.createImage(width,height);
        Graphics g = thumb.getGraphics();
        for(int y=0;y<height;y++)
            for(int x=0;x<width;x++) {
                // A one-pixel clip plus an offset draw copies source pixel (dx,dy) onto (x,y), a
                // nearest-neighbour sample done with drawImage alone.
                g.setClip(x,y,1,1);
                int dx=x*sourceWidth/width;
                int dy=y*sourceHeight/height;
                g.drawImage(image, x-dx, y-dy, Graphics.LEFT|Graphics.TOP);
        }
        /**
         * Create Immutable image (used when drawImage in paint)
         */
        return Image.createImage(thumb);
    }

/**
 * Repeats the first-start path of startApp without the ads call or the resume check, so each call
 * replaces the splash.
 */
protected void startAppBackupAds(AppMIDlet dlet) throws MIDletStateChangeException {
        instance = this;
        display = Display.getDisplay(this);
        splashScr = new Splash();
        _currentScr = splashScr;
        setCurrent(splashScr);
    }

}
