/*
 * Starts the MIDlet from a descriptor that gives only the home address, so the absent online flag
 * reads off, then checks the offline state.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The MIDlet started without the online setting. */
public class OfflineTest {
	
	@Test
	public void startOfflineMakesNoConnection() throws Exception {
		String home = Phone.home(Phone.serve("<p>page</p>"));
		WebClient web = Phone.start("home: " + home + "\n");
		Phone.waitFor(() -> web.display.getCurrent() == WebClient.startupScreen);
		assertSame(WebClient.startupScreen, web.display.getCurrent());
		assertTrue(web.browser.offline);
		assertFalse(web.browser.ready);
		// Zero requests means the offline load showed the notice without connecting.
		assertEquals(0, Phone.requests);
		assertEquals(WebClient.ERROR_MESSAGES[0], web.browser.status);
		assertArrayEquals(new String[] {WebClient.ERROR_MESSAGES[2]}, web.browser.page);
	}
}
