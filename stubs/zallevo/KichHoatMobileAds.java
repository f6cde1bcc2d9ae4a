/*
 * Stand-in for the KichHoatMobileAds mobile ad library, which this project does not hold:
 * it shows no ad, keeps the MIDlet that it is given and ends that MIDlet on exit.
 */
package zallevo;

import javax.microedition.midlet.MIDlet;

public class KichHoatMobileAds {

    private static MIDlet midlet;

    public static void displaySplashScreen(MIDlet m) {
        midlet = m;
    }

    public static void notifyDestroyed() {
        midlet.notifyDestroyed();
    }
}
