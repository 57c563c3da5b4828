import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The screen shown at start. Online it follows the start page's loading and a key opens the
 * browser; offline it tells the user that there is no connection.
 */
public class StartupScreen extends Canvas {
	
	/** The descriptor's attribute that says the phone is online. */
	public static final String KEY_ONLINE = "online";
	
	private WebClient web;
	private boolean online;
	/**
	 * Repaints the screen every 500 ms while online, so the browser's status line follows the load.
	 * Null while offline.
	 */
	Timer timer;
	
	public StartupScreen(WebClient web) {
		this.web = web;
	}
	
	/**
	 * Makes this the current screen and, online, starts the repaints.
	 */
	public void show(boolean online) {
		this.online = online;
		web.display.setCurrent(this);
		if (online) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					repaint();
				}
			}, 500, 500);
		}
	}
	
	protected void paint(Graphics g) {
		String[] text = online
			? new String[] {WebClient.HOME_TEXT[9], WebClient.HOME_TEXT[0], web.browser.status, WebClient.HOME_TEXT[22]}
			: new String[] {WebClient.HOME_TEXT[9], WebClient.HOME_TEXT[0], WebClient.HOME_TEXT[17], WebClient.HOME_TEXT[18]};
		BrowserCanvas.drawLines(g, getWidth(), getHeight(), text);
	}
	
	/**
	 * Any key opens the browser, as HOME_TEXT[22] says, and ends the repaints.
	 */
	protected void keyPressed(int keyCode) {
		release();
		web.display.setCurrent(web.browser);
	}
	
	/**
	 * Stops the repaints, so that no thread of the MIDlet outlives it.
	 */
	public void release() {
		if (timer != null) timer.cancel();
	}
}
