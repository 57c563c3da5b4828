/*
 * Starts the MIDlet once, online, against a page on this machine, then runs steps in name order
 * that share that MIDlet and server: home load, key to browser, resume after pause, error notices,
 * exit. Each step starts from the screen and server state that the step before left.
 */
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The MIDlet started online against a page on this machine, then driven as the phone does, in
 * the order of the steps' names.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineTest {
	
	static HttpServer server;
	static WebClient web;
	
	@BeforeClass
	public static void start() throws Exception {
		// text() drops the tags and keeps trimmed non-blank lines, so the tag-only lines and the
		// empty line fall away, leaving "First line" and "Second line".
		server = Phone.serve("<html><body>\n<p>First line</p>\n\n  <p>Second <b>line</b></p>  \n</body></html>");
		web = Phone.start("online: true\nhome: " + Phone.home(server) + "\n");
	}
	
	@Test
	public void step1StartShowsStartupScreenAndLoadsHome() throws Exception {
		Phone.waitFor(() -> web.display.getCurrent() == WebClient.startupScreen);
		Phone.waitLoaded(web);
		assertTrue(web.browser.ready);
		assertFalse(web.browser.offline);
		assertSame(WebClient.startupScreen, web.display.getCurrent());
		// After the load, show puts the page's address in place of the loading text.
		assertEquals(Phone.home(server), web.browser.status);
		assertArrayEquals(new String[] {"First line", "Second line"}, web.browser.page);
	}
	
	@Test
	public void step2KeyOpensBrowser() throws Exception {
		WebClient.startupScreen.keyPressed(Canvas.KEY_NUM5);
		Phone.waitFor(() -> web.display.getCurrent() == web.browser);
		assertSame(web.browser, web.display.getCurrent());
	}
	
	@Test
	public void step3ResumeShowsBrowserUnlessForced() throws Exception {
		web.display.setCurrent(WebClient.startupScreen);
		web.pauseApp();
		web.startApp();
		Phone.waitFor(() -> web.display.getCurrent() == web.browser);
		assertSame(web.browser, web.display.getCurrent());
		
		web.display.setCurrent(WebClient.startupScreen);
		Phone.waitFor(() -> web.display.getCurrent() == WebClient.startupScreen);
		web.forceStart = true;
		web.pauseApp();
		web.startApp();
		// The sleep gives time for a switch to the browser that must not happen.
		Thread.sleep(500);
		assertSame(WebClient.startupScreen, web.display.getCurrent());
	}
	
	@Test
	public void step4LoadErrorsShowNotice() throws Exception {
		Phone.code = 404;
		web.browser.load(1);
		Phone.waitLoaded(web);
		assertEquals(WebClient.ERROR_MESSAGES[0], web.browser.status);
		assertArrayEquals(new String[] {WebClient.ERROR_MESSAGES[1] + 404}, web.browser.page);
		
		// With the server stopped the connection fails, and run's catch shows ERROR_MESSAGES[4].
		server.stop(0);
		web.browser.load(1);
		Phone.waitLoaded(web);
		assertArrayEquals(new String[] {WebClient.ERROR_MESSAGES[4]}, web.browser.page);
	}
	
	@Test(expected = IllegalStateException.class)
	public void step5ExitCancelsRepaints() {
		WebClient.startupScreen.show(true);
		web.destroyApp(true);
		// A cancelled java.util.Timer throws IllegalStateException on schedule, so the exception
		// shows that the exit stopped the repaints.
		WebClient.startupScreen.timer.schedule(new TimerTask() {
			public void run() {}
		}, 0);
	}
}
