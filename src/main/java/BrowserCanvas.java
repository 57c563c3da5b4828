import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The page view. It opens the start page in a numbered window and shows the page's text, a line
 * of the page to a line, under a status line.
 */
public class BrowserCanvas extends Canvas implements Runnable {
	
	/** The descriptor's attribute that holds the start page's address. */
	public static final String KEY_HOME = "home";
	
	public boolean ready, offline;
	/** What the browser is doing, or the address of the page it shows. */
	public String status = "";
	/** The page's text without its tags, one non-blank line to an entry. */
	String[] page = {};
	
	private int window;
	private String url;
	
	/**
	 * Takes the MIDlet as WebClient hands it; the canvas reads its settings through Preferences.
	 */
	public BrowserCanvas(WebClient web) {
	}
	
	/**
	 * Opens the start page in window number window. Offline no connection is made and the page
	 * is the network's error notice; online the page is fetched in a thread of its own.
	 */
	public void load(int window) {
		this.window = window;
		url = Preferences.read(KEY_HOME, WebClient.DEFAULTS[0]);
		if (offline) {
			error(WebClient.ERROR_MESSAGES[2]);
		} else {
			status = WebClient.DEFAULTS[3] + url;
			new Thread(this).start();
		}
	}
	
	/**
	 * Fetches the page and keeps its text, or the error notice where that fails. The connection
	 * is closed in every case.
	 */
	public void run() {
		HttpConnection c = null;
		try {
			c = (HttpConnection) Connector.open(url);
			int code = c.getResponseCode();
			if (code != HttpConnection.HTTP_OK) {
				error(WebClient.ERROR_MESSAGES[1] + code);
				return;
			}
			InputStream in = c.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b = in.read(); b != -1; b = in.read()) bytes.write(b);
			in.close();
			show(text(new String(bytes.toByteArray(), "UTF-8")), url);
		} catch (Exception e) {
			error(WebClient.ERROR_MESSAGES[4]);
		} finally {
			try {
				if (c != null) c.close();
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Leaves out the tags of html, then keeps each non-blank line, trimmed.
	 */
	static String[] text(String html) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		boolean inTag = false;
		for (int i = 0; i <= html.length(); i++) {
			char ch = i < html.length() ? html.charAt(i) : '\n';
			if (ch == '<') inTag = true;
			else if (ch == '>') inTag = false;
			else if (inTag) continue;
			else if (ch != '\n') line.append(ch);
			else {
				String kept = line.toString().trim();
				if (kept.length() > 0) lines.addElement(kept);
				line.setLength(0);
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
	
	/**
	 * Shows the error notice: the status says the page could not be opened, its one line why.
	 */
	private void error(String why) {
		show(new String[] {why}, WebClient.ERROR_MESSAGES[0]);
	}
	
	/**
	 * Puts lines in place of the page shown before, with its status, and repaints.
	 */
	private void show(String[] lines, String newStatus) {
		page = lines;
		status = newStatus;
		repaint();
	}
	
	protected void paint(Graphics g) {
		String[] text = new String[page.length + 1];
		text[0] = window + " " + status;
		System.arraycopy(page, 0, text, 1, page.length);
		drawLines(g, getWidth(), getHeight(), text);
	}
	
	/**
	 * Draws text, a line to a row, on a white ground. The startup screen draws with it too.
	 */
	static void drawLines(Graphics g, int width, int height, String[] text) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		g.setColor(0x000000);
		int row = g.getFont().getHeight();
		for (int i = 0; i < text.length; i++) {
			g.drawString(text[i], 0, i * row, Graphics.TOP | Graphics.LEFT);
		}
	}
}
