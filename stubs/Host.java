/* Stand-in for the game that loads the mod: shadows native setPlayerSkin; play() does its part. */
import net.welvania.gh.skinsmod08.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Implements(value = Main.class, isInAndroidSdk = false)
public class Host {

	public static String skins = "";
	
	@Implementation
	protected static void setPlayerSkin(int eid, String skin){
		// Only records each call in skins and prints it, instead of applying a skin.
		skins += eid + " " + skin + ";";
		System.out.println("entity " + eid + " skin " + Main.getTextureOverrideFile(skin));
	}
	
	@Test
	public void play() throws Exception {
		Main.init(RuntimeEnvironment.getApplication());
		String[] players = System.getProperty("players").split(",");
		for(int i = 0; i < players.length; i++) Main.getSkin(players[i], i);
		for(Thread t : Thread.getAllStackTraces().keySet())
			while(t instanceof LookupThread && t.isAlive()){ t.join(50); Main.tickCallback(); }
		Main.tickCallback();
		Main.rmLastServerWorldDir();
	}
	
}
