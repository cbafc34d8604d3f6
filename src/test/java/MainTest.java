/*
 * Points skin downloads at local files and runs the host with two players, then expects a skin to
 * be applied only for the one whose file exists. It then checks that override paths are normalized
 * and that queued cleanup runs.
 */
import static org.junit.Assert.*;

import java.io.File;
import net.welvania.gh.skinsmod08.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void jobs() throws Exception {
		LookupThread.skinServer = new File("stubs/skins").toURI().toString();
		Main.androidContext = null;
		Main.getSkin("Alex", 5);
		System.setProperty("players", "Alex,Nobody");
		new Host().play();
		// "Nobody" has no skin file, so its download fails and only entity 0 is recorded.
		assertEquals("0 mob/Alex.png;", Host.skins);
		File f = Main.getTextureOverrideFile("mob/Alex.png"), t = f.getParentFile().getParentFile();
		assertTrue(f.length() > 0);
		assertEquals(f, Main.getTextureOverrideFile("mob/../Alex.png"));
		// Asserting after one tick relies on a job queued during a tick running in that same tick.
		Main.addToQueue(() -> Main.addToQueue(() -> Main.rmRf(t)));
		Main.tickCallback();
		assertFalse(t.exists());
	}
	
}
