/*
 * Builds a help form holding one fixed paragraph in the medium system font, with the shared Back
 * command handled by the application's commandAction.
 */
package zallevo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public  class Help extends Form{

private String helpText="  From your PC browser go to www.software-vendor.example and download - " +
    "Mobiola\u00AE Video Studio.\n" +
    "  Mobiola\u00AE Video Studio is a PC application and you should not install it to your device. " +
    "You should install the application to your PC according to Installation Manual.";

    public Help(){
        super("Help");
        Font textFont=Font.getFont(Font.FACE_SYSTEM,
                    Font.STYLE_PLAIN,
                    Font.SIZE_MEDIUM);
        StringItem item=new StringItem(null,helpText);
        item.setFont(textFont);
        append(item);
        addCommand(AppMIDlet.BACK_COMMAND);
        // getApplication() must already be set by startApp, otherwise the listener passed here is
        // null.
        setCommandListener(AppMIDlet.getApplication());
    }
}
