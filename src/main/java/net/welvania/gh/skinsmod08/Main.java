/*
 * Holds a static Android application context and a queue of Runnables that addToQueue fills and
 * tickCallback drains on the calling thread, both under the queue's lock. getSkin maps a player
 * name to a skin file under the app's external files and starts a LookupThread for it. init must
 * run first, or getTextureOverrideFile returns null and no lookup starts.
 */
package net.welvania.gh.skinsmod08;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class Main {

	public static Context androidContext;
	
	public static ArrayList<Runnable> queue = new ArrayList<Runnable>();
	
	public static void init(Context cxt){
		androidContext = cxt.getApplicationContext();
	}
	
	public static void addToQueue(Runnable r){
		synchronized(queue){
			queue.add(r);
		}
	}
	
	public static void rmRf(File f){
		// Children are deleted before their parent because File.delete fails on a non-empty
		// directory.
		for(File f1 : f.listFiles()){
			if(f1.isDirectory()) rmRf(f1);
			f1.delete();
		}
		f.delete();
	}
	
	public static void rmLastServerWorldDir(){
		File lastServerWorldDir = new File("/sdcard/games/com.mojang/minecraftWorlds/_LastJoinedServer/");
		if(lastServerWorldDir.exists() && lastServerWorldDir.isDirectory()){
			rmRf(lastServerWorldDir);
		}
	}
	
	public static void tickCallback(){
		// The unlocked size check lets empty ticks skip the lock; the loop re-checks under it, so
		// runnables queued by a running runnable also run in this tick.
		if(queue.size() > 0){
			synchronized(queue){
				do{
					queue.remove(0).run();
				}while(queue.size() > 0);
			}
		}
	}
	
	public static native void setPlayerSkin(int eid, String skin);
	
	public static void getSkin(String playername, int eid){
        String rn = "mob/" + playername + ".png";
        File texFile = getTextureOverrideFile(rn);
        if(texFile != null)
        	new LookupThread(playername, eid, texFile, rn).start();
    }
	
	public static File getTextureOverrideFile(String texturePackRelativeName)
    {
		if(androidContext != null){
			File stagingTextureDirectory = new File(androidContext.getExternalFilesDir(null), "textures");
			// Stripping ".." turns "mob/../x.png" into "mob//x.png", keeping the path inside the
			// textures folder.
			return new File(stagingTextureDirectory, texturePackRelativeName.replace("..", ""));
		}
        return null;
    }
	
}
