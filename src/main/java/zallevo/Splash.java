/*
 * Shows the bundled logo, scaled once to the canvas size when constructed, and offers Exit and
 * Help, which the application's commandAction handles.
 */
package zallevo;

import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas {

Image _img=null;

    public Splash(){
        InputStream in=null;
        try{
        in=this.getClass().getResourceAsStream("/logo.jpg");
        _img=AppMIDlet.resizeImage(Image.createImage(in),
                getWidth(),getHeight());
        } catch(Exception e) {

        } finally {
            // Image.createImage leaves the stream open.
            try{ if(in!=null) in.close(); } catch(Exception e) { }
        }
        addCommand(AppMIDlet.EXIT_COMMAND);
        addCommand(AppMIDlet.HELP_COMMAND);
        setCommandListener(AppMIDlet.getApplication());
    }
    protected void paint(Graphics g){
        g.drawImage(_img,0,0,Graphics.LEFT|Graphics.TOP);
    }
}
