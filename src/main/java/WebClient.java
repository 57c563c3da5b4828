/*
 * Acts as the MIDlet entry point for a browser and holds the static UI text tables the rest of the
 * program looks up by index. On the first startApp call it gets the Display, builds the
 * BrowserCanvas, initializes Preferences, copies the stored online flag into the canvas, starts a
 * load and hands the screen to a StartupScreen. pauseApp only sets the paused flag, which the next
 * startApp call reads to choose the screen to show and then clears. The static instance field
 * exposes the most recently constructed MIDlet.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet{
	
	/**
	 * Stays null until the first startApp call assigns it.
	 */
	public Display display;
	/**
	 * firstStart makes the setup block run once per instance, and paused is set only by pauseApp
	 * and cleared at the end of every startApp call.
	 */
	private boolean firstStart=true, paused;
	/**
	 * When true, a resume re-shows the current screen instead of switching to the browser canvas.
	 */
	public boolean forceStart=false;
	/**
	 * Mirrors the stored KEY_ONLINE flag and is passed to StartupScreen.show.
	 */
	public boolean online = false;
	/**
	 * Remains null if setup fails before construction, which is why destroyApp and the catch block
	 * test it.
	 */
	public static StartupScreen startupScreen=null;
	public BrowserCanvas browser;
	
	/**
	 * Reassigned on every construction, so it points at the latest WebClient.
	 */
	public static WebClient instance;
	
	public WebClient() {
		super();
		instance = this;
	}
	
	/**
	 * The lifecycle may call this several times, once at launch and again after each pause, so
	 * first-run setup and resume handling are kept separate.
	 */
	protected void startApp() {
		if (firstStart) {
			firstStart=false; 
			try {
						
				// The display must exist before any later step, including the catch block, can set
				// a screen.
				display = Display.getDisplay(this);
				browser = new BrowserCanvas(this);
				// Preferences must be initialized before readFlag is called on the next line.
				Preferences.init(this);
				// A single stored flag drives three fields: if it reads false, ready and online
				// are false, offline becomes true, and the sleep below is skipped.
				browser.ready = online = Preferences.readFlag(StartupScreen.KEY_ONLINE);
				browser.offline = !browser.ready;
				browser.load(1);
				try {
					// The half-second wait happens only in online mode, before the startup screen
					// is built; an interruption is ignored.
					if (!browser.offline) Thread.sleep(500);
				}  catch(Exception e) {}
				startupScreen=new StartupScreen(this); 
				startupScreen.show(online);
	
			} catch(Throwable t) {
				// Any error during setup falls back to showing the startup screen, or the error itself
				// where the startup screen was not built.
				if (startupScreen != null) display.setCurrent(startupScreen);
				else display.setCurrent(new Alert(MEMORY_ERRORS[0], t.toString(), null, AlertType.ERROR));
			}
		}
		// Nothing here runs on the first launch, because paused starts false. After a pause with
		// forceStart false and the browser built, the browser canvas is shown.
		if (paused) {
			if (!forceStart && browser != null) {
				display.setCurrent(browser);
			} else {
				// Re-setting the current displayable brings it back to the foreground; when
				// nothing is current, the startup screen is used.
				if (display.getCurrent() != null) display.setCurrent(display.getCurrent());
				else display.setCurrent(startupScreen);
			}
		}
		// Clearing the flag means a later startApp without an intervening pause leaves the screen
		// as it is.
		paused=false;
	}
	/**
	 * Only records the pause; no screen or resource is released here.
	 */
	protected void pauseApp() {
		paused=true; 
	}
	/**
	 * The unconditional argument is not consulted; only a startup screen that was actually built
	 * is released.
	 */
	protected void destroyApp(boolean unconditional) {
		if (startupScreen != null) startupScreen.release();
	}
	
	/**
	 * Entries are looked up by position, and some labels such as "Open", "Back" and "Refresh"
	 * occur twice, so callers must use the index, not the text. The final three entries are the
	 * font size choices, and inserting an entry shifts every later index.
	 */
	public static final String[] MENU_TEXT = {
		"Open" , "Navigation" , "Tools" , "Phone" , "Preference" , "Exit",
		"Start Page" , "Address" , "Quick Search" , "Bookmark" , "Search" , "My Zone",
		"Help" , "Refresh" , "Back" , "Forward" , "Save As" , "General Settings" ,
		"Display" , "Network" , "Browser" , 
		"Forward" , "Back" , "Window" , "Next" , "Previous" , "Open in New" ,
		"Close Window" , "Open in Background" , "New Window" , "Open", "Add Bookmark" , "Refresh" ,	
		"Send SMS" , "Personal Reference" , "Copy",
		"Selected Text" , "Selected Link" , "Current Screen" , "File Browse",
		"File" , "Download Manager" , "Save As",
		"Shortcuts" , "Restore default settings" , "Clear History" , "Find",
		"Image Zoom" , "Page Contents" , "Save to Netdisk" , "Call" ,
		"Themes" , "Switch" , "Screen Rotate" , "Check network", 
		"Run in Background" , "Close Others" , "Save Image As" , "Close", 
		"History" , "Context Menu" , "Font Size" ,
		
		//字体大小 3
		"Large", "Normal", "Small",
	};
	/**
	 * Index 6 is an empty label, so a soft key mapped to it shows no text.
	 */
	public static final String[] SOFT_KEYS={"Menu","Cancel","Save","Forward","Back","OK","","Back","Switch","Select"};
	/**
	 * Button labels for the input history screen, again used by position.
	 */
	public static final String[] HISTORY_KEYS={"Ok","Cancel","Clear","Paste", "Enter History",};
	
	/**
	 * Index 0 is a start address and the following entries are progress messages; several slots
	 * are deliberately empty, which keeps later indices such as the cached-page message at fixed
	 * positions.
	 */
	public static final String[] DEFAULTS = {
		"http://modhome.example",
		"Receiving data", 
		"Downloading Image ",
		"Opening page ",
		"Refreshing",
		"", 
		"",
		"",
		"",
		"",
		"", 
		"", 
		"", 
		"", 
		"Loading cached page ", 
	};
	/**
	 * startApp uses index 0 as the alert title when setup throws and no startup screen exists;
	 * indices 1 to 3 are empty placeholders.
	 */
	public static final String[] MEMORY_ERRORS={"JAVA program error","","","","Insufficient storage space in system, please clear cache or turn off useless windows","RMS space insufficient",};
	/**
	 * Ordered as an error heading, a code label, three hints, an advice line, then four action
	 * labels and a notice title.
	 */
	public static final String[] ERROR_MESSAGES={"Error when Open!","Error Code:" ," *Please Check your network configuration" ," *Please make sure that address (URL) is correctly spelled and punctuated" ," *The site could be temporarily unavailable or too busy. Try again later.","Please try following operations：","Back" ,"Retry", "Start Page" , "Search" , "UCWEB Error Notice" ,};
		
	/**
	 * Each setting's heading is followed by its option labels, so an option's index is the
	 * heading's index plus its choice number; for example, "Small" at 1 follows "Font Size" at 0.
	 */
	public static final String[] SETTINGS_TEXT = {
		"Font Size", "Small", "Medium", "Large",
		"Image Quality", "No", "Micro", "Low", "Normal", "High",
		"Network", "Monternet", "Direct to Network", 
		"Cached Page" ,  "Text Segmentation", 
		"Download Type" , "Built-in Browser" , "Resume from break point" , 
		"Pre-load type" , "Off" , "On" , "" , "Smooth Scrolling" , "Full screen" , 
		"General Settings" , "Save Successfully" , "Twi-request" , "Save login records" , "Auto-login" , "Browser type" , "User-Agent" , "WAP Access via server" , "Browser" ,
		"Page Optimization" , "Contents Folding" , "Disable segmentation" , "NO" , "UA Type" , "Shadow Connection(Marlow strongly recommends to turn it on )",
		"Backlight Settings" ,  "Rotate Settings" , "Rotate to left" , "Rotate to right" , "Scroll bar settings" , 
		"No" , 
		"Proxy Server" , "Default","Pop-ups" , "No" , "Yes",
	};
	/**
	 * Mixes dialog titles, prompts, memory statistics labels and download choice descriptions; the
	 * empty strings at indices 4 and 14 to 17 hold positions.
	 */
	public static final String[] DIALOG_TEXT = {
		"Button" , "Reset" , "www.modsite.example"  , "Search" , "" ,
		"Please select" , "Network test completed " , 
		"Network test failed" , 
		"Suggest to exit UCWEB and reinitialize" , 
		"Bookmarks" , "History" , "More" , "Reserved Key" , 
		"Notice:Memory space insufficient,please clean your memory!" , "" , "" , "", "", 
		"\"Ok\" will call built-in browser to download;Notica that nokia s40 v3 phones need to exit before click download link.", 
		"untitled", "Please enter keywords" , "Statistics " , "Image" , "Phone number" , "SMS contents" , "Send" , 
		"Tell a friend" , "UCWEB browser,let your handset become the computer!You can surf the WWW/WAP websites faster,download music,pictures,videos etc,you can send and receive email free.Get it from wap.ucweb.com." ,
		"Send SMS" , "Notice" , 
		"Sure to exit UCWEB 6.3 Mod by Kestrel www.modsite.example" , "Pixels" , "http://modhome.example" , "Copy failed" ,
		"Clipboard is empty!", "Clipboard", "OK" , "Edit", "Delete", "Delete All" , "Back" , 
		"Register",
		
		"Page Info" , 
		"Page URL" , "Link URL" , "Image URL" , 
		"Free Memory" , "Memory capcity" , "Operation successfully!" , "Sure to proceed?" , "Operation failed!" , 
		"Browse...","No input record!",
		"Page URL:" , "Focus image URL:" , "Focus link URL:" , "Page Title:" , "Image total:" , "Object total:" , "Total memory:" , 
		"Availabe memory:" , "Upload" , "Download" , 
		"Page cache" , "Input history" , "Visit history" , 
		"Traffic Statistics" , "COOKIES" , "Clear successfully!" , "Edit" ,
		"Error" , "Search Engine" , "Maximum window number" , 
		"Click \"OK\" to call built-in browser to download immediately;Notica that nokia s40 v3 phones need to exit before click download link.Click \"Cancel\" to resume from broken point." , 
		"Hey!I'm playing UCWEB Browser,a popular mobile browser, surfing the Internet,reading novels, watching video.It's cheap & fast! I strongly recommend you to try it! http://wap.ucweb.com" , 
		"Original Image" , "Adaptive" ,
		"Filename" , "Install" , "Open" , "Save" , "Cancel" ,
		": Call built-in browser to download and install" ,
		": Call built-in browser to download and open the file" , 
		": UCWEB Mod By Kestrel" ,
		"http://modhome.example" , 
		": Automatic close UCWEB and call built-in browser to download and install" , 
		": Automatic close UCWEB and call built-in browser to download the file",
		" Preview: view files directly",
		": Not recommended, only for advanced users","(Recommended)","(Not recommended)",
	};
	/**
	 * Covers bookmark menus, edit form fields and confirmation prompts; "/" serves as the folder
	 * path label.
	 */
	public static final String[] BOOKMARK_TEXT = {
		"Bookmarks", "Menu", "Back", "Open", "New", "Add Bookmark", "New Folder", "Management" , 
		"Edit" , "Move Up" , "Move Down" , "Move to Folder" ,
		"Sync Management" , "Delete" , "Delete All", 
		"Export" , "Import" ,
		"Add bookmark" , "New Folder" , "Title" , "Path" , "Save",
		"Edit Bookmark" , "Edit folder",
		"Ok" , "Sure to delete bookmark?" , "Folder" , 
		"/" , "Sure to delete all bookmarks?" , 
		"Input incomplete,please fill out to continue!" ,
		"Bookmark Sync",
		"Open in background", "Same bookmark exists,overwrite?",
	};
	
	/**
	 * Labels for the reset-to-defaults confirmation.
	 */
	public static final String[] RESET_TEXT = {
			"Reset to default", "Save successfully!" , "Empty",
	};
	/**
	 * Field names shown for an OMA download descriptor, ending with the message for a missing
	 * object URL.
	 */
	public static final String[] OMA_TEXT = {
			"OMA Download" , "Sure to download by oma?" , "Type" , 
			"Name" , "Size" , "Vendor" , 
			"ObjectURI" , "InstallNotifyURI" , 
			"NextURI" , "InstallParam" ,
			"OMA description error，Ojbect URL not existing",
	}; 
	/**
	 * Labels for the file browser and for the save-download form, including its validation
	 * messages.
	 */
	public static final String[] FILE_TEXT = {
		"File system", "Back", "Menu",
		"Open", "Delete", "Copy", "Paste", "Rename",
		"Operation", "Property", "Path", 
		"Size", "Motified time", "Readable", "Writalbe", "Hide", "Name",
		"Copy successfully,select folder to paste." , "Copy first!" ,
		"Select folder" , "Exit",
		"Select file" , "Operation failed!",
		"Download", "Filename" , "Please enter filename" , "Download path" , 
		"Please select folder" , "Save" ,
		"*Please check the length" , "*Please check the validity" , 
		" File exist,please change the filename before save!",
		"Fail to create file：", "Suggest to modify permissions." , "Please try other folders",
	};
	/**
	 * The two "Pause" entries let the action label and the task state use separate indices.
	 */
	public static final String[]  DOWNLOAD_TEXT = {
		"Switch" , "Exit manager" , "Download manager" ,
		"Pause" , "Resume" , "Restart" , "Remove Task" , "Wait" , "Pause" , 
		"Finshed" , "Error" , "Remove real file" , 
		"Downloaded tasks" , "Downloading tasks" , "" , 
		"Details" , "Download Path" , "File Size" , "Completed percentage" , "Speed",
		"File Browse" , 
		"Resume from break point is available", "Remove All",
		"Fail to create file", "Uploading data..", "Insufficient storage space",
		"Remain", "New Task", "Downloading", "Downloaded",
	};
	/**
	 * Index 0 is the menu title and the remaining entries are the selectable themes.
	 */
	public static final String[]  THEME_NAMES = {
		"Themes" , "Black" , "Pink" , 
		"Classic" , "Night" ,
	};
	/**
	 * Status lines for the home or startup screen, including the progress messages shown during
	 * its network test.
	 */
	public static final String[] HOME_TEXT = {
		"   Mod by Kestrel" , " Mod By Kestrel", " Configuration", " dynamic data" , " Checking for update", " Updating data"
		, " Loading finished" , " Operation canceled" , " Testing network" , " WELCOME TO UCWEB Kestrel" , "   Mod by Kestrel"
		, " Network test finished" , " Lower the cost by applying data plans" , " Multiwindows are available" , " Page compression by ucweb makes you surf at lower cost & faster speed"
		, " Powerful download manager by ucweb makes rich resouces in your hands" , " Easy-to-use shortcuts make you surf as pleasure."
		, " Connection failed",  " Please contact local operator for GRPS service."
		, "CMCC Card: ", "Unicom Card: ", "Click to dial", "Click to enter start page"
	};
	
	/**
	 * Soft key and menu labels for the text input screen.
	 */
	public static final String[] OPEN_MENU_TEXT = { 
		"Ok" , "Open in new" , "Symbol/Paste" , "CLear" , "Back", "Delete",
	};
	
}
