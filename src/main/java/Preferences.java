import javax.microedition.midlet.MIDlet;

/**
 * The browser's settings, read from the MIDlet's descriptor (JAD or manifest attributes). Nothing
 * writes them: a setting is changed by editing the descriptor.
 */
public class Preferences {
	
	private static MIDlet midlet;
	
	/**
	 * Keeps the MIDlet, whose attributes hold the settings. Must be called before any read.
	 */
	public static void init(MIDlet m) {
		midlet = m;
	}
	
	/**
	 * Returns true only where the attribute reads "true", so an absent flag is off.
	 */
	public static boolean readFlag(String key) {
		return "true".equals(midlet.getAppProperty(key));
	}
	
	/**
	 * Returns the attribute, or def where the descriptor does not set it.
	 */
	public static String read(String key, String def) {
		String value = midlet.getAppProperty(key);
		return value == null ? def : value;
	}
}
