/* Fetches a player's skin, then queues setPlayerSkin. */
package net.welvania.gh.skinsmod08;

import java.io.*;
import java.net.URL;
import java.nio.file.*;

public class LookupThread extends Thread {

	/**
	 * Read once when the class loads; the player name and ".png" are appended to it directly, so
	 * it must end with a separator.
	 */
	public static String skinServer = System.getProperty("skinServer", "http://localhost:8765/");
	
	public LookupThread(String playername, int eid, File texFile, String rn){
		super(() -> {
			try(InputStream in = new URL(skinServer + playername + ".png").openStream()){
				texFile.getParentFile().mkdirs();
				Files.copy(in, texFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				// The skin is applied only after a successful download, and through Main's queue
				// rather than from this thread; failures are only printed.
				Main.addToQueue(() -> Main.setPlayerSkin(eid, rn));
			}catch(Exception e){
				e.printStackTrace();
			}
		});
	}
	
}
