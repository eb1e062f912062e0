package com.dradeza.android.wallpaper.mysummertree;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.core.BackgroundLayer;
import com.dradeza.android.wallpaper.mysummertree.core.LandscapeLayer;
import com.dradeza.android.wallpaper.mysummertree.core.MiddleGrassLayer;
import com.dradeza.android.wallpaper.mysummertree.core.NearGrassLayer;
import com.dradeza.android.wallpaper.mysummertree.core.ReflectionLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SceneLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SceneListener;
import com.dradeza.android.wallpaper.mysummertree.core.ShadowLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SeasonalLayer;
import com.dradeza.android.wallpaper.mysummertree.core.SkyLayer;
import com.dradeza.android.wallpaper.mysummertree.core.TreeLayer;
import com.dradeza.android.wallpaper.mysummertree.core.WaitMessageLayer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Holds the wallpaper layers and rebuilds them from a config. requestRebuild only marks a rebuild,
 * which runs on the next onUpdate call with a frame of at most 0.5 s.
 */
public class WallpaperScene implements org.andengine.c.b.c 
{
	private ArrayList entities;
	private boolean rebuildPending;
	private Context context;
	private org.andengine.b.a_2 engine;
	private Hashtable savedScrollOffsets;
	private static int defaultScrollOffset = 450;
	private SceneConfig config;
	
	public WallpaperScene(org.andengine.b.a_2 pEngine, Context pContext)
	{
		entities = new ArrayList();
		rebuildPending = false;
		savedScrollOffsets = new Hashtable();
		
		engine = pEngine;
		context = pContext;
		
		config = AppSettings.getInstance().getConfig();
		
		bindScene(config);
	}
	
	/**
	 * The flag goes to setVisible unchanged, so resume passes true and requestRebuild passes false.
	 */
	private void setEntitiesVisible(boolean visible)
	{
		Iterator it = entities.iterator();
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			currentItem.setVisible(visible);
		}
	}
	
	/**
	 * Clears and refills the list. The other loops visit layers in this order, and the wait
	 * message is always last. Shadow and reflection layers exist only for DAY, and both share the
	 * one SeasonalLayer.
	 */
	private void createEntities(SceneConfig conf)
	{
		entities.clear();
		
		BackgroundLayer background = new BackgroundLayer(engine, context, false, 0);
		SkyLayer clouds = new SkyLayer(engine, context, false, 1f);
		
		LandscapeLayer landscape = new LandscapeLayer(engine, context, true, 1f);
		SeasonalLayer seasondep = new SeasonalLayer(engine, context, true, 2000, 2f);
		TreeLayer tree = new TreeLayer(engine, context, true, 2.2f);
		MiddleGrassLayer middlegrass = new MiddleGrassLayer(engine, context, true, 3f);
		NearGrassLayer neargrass = new NearGrassLayer(engine, context, true, 4.5f);
	
		WaitMessageLayer wms = new WaitMessageLayer(engine, context, false, 0);
		
		entities.add(background);
		entities.add(clouds);
		entities.add(landscape);
		entities.add(seasondep);
		entities.add(tree);
		entities.add(middlegrass);
		entities.add(neargrass);
		
		// With auto-scrolling, the foreground layers move at -15 and the clouds at 10. Without it,
		// only the clouds move, at 15.
		if (AppSettings.getInstance().isAutoScrollingEnabled())
		{
			clouds.setScrollSpeed(10);
			landscape.setScrollSpeed(-15);
			seasondep.setScrollSpeed(-15);
			tree.setScrollSpeed(-15);
			middlegrass.setScrollSpeed(-15);
			neargrass.setScrollSpeed(-15);
		}
		else
		{
			clouds.setScrollSpeed(15);
		}
		
		if (conf.getTimeOfDay() == TimeOfDay.DAY)
		{
			ShadowLayer shadows = new ShadowLayer(engine, context, true, 2000, 2f);
			ReflectionLayer reflections = new ReflectionLayer(engine, context, false, 840, 0f);
			reflections.setScroller(seasondep);
			shadows.setScroller(seasondep);			
			entities.add(shadows);
			entities.add(reflections);
			
			if (AppSettings.getInstance().isAutoScrollingEnabled())
			{
				shadows.setScrollSpeed(-15);
			}
		}

		entities.add(wms);
	}
	
	private void bindScene(SceneConfig conf)
	{
		// This reads the old list before createEntities clears it; otherwise restoreScrollOffsets
		// has nothing to restore.
		saveScrollOffsets();
		
		engine.c();
		// Reuse an existing scene, otherwise create and register a new one
		if (engine.d() != null)
		{
			engine.d().b();
			engine.d().u();
			engine.d().a();
			engine.d().v();
			engine.d().w();
			engine.d().t();
		}
		else
		{
			engine.a(new org.andengine.c.b.e());
			engine.d().a(true);
			engine.d().a(this);
		}
		
		engine.b();
	}
	
	private void revealWaitMessage()
	{
		Iterator it = entities.iterator();
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			if (currentItem instanceof WaitMessageLayer)
			{
				((WaitMessageLayer)currentItem).setVisible(true);
			}
		}
	}
	
	private void hideWaitMessage()
	{
		Iterator it = entities.iterator();
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			if (currentItem instanceof WaitMessageLayer)
			{
				((WaitMessageLayer)currentItem).setVisible(false);
			}
		}
	}
	
	/**
	 * Stores each layer's scroll offset under its class name, so two layers of one class share one
	 * entry.
	 */
	private void saveScrollOffsets()
	{
		savedScrollOffsets.clear();
		
		Iterator it = entities.iterator();
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			if(currentItem instanceof SceneLayer)
			{
				float scrollOffset = ((SceneLayer)currentItem).getScrollOffset();
				savedScrollOffsets.put(currentItem.getClass().getName(), scrollOffset);
			}
		}
	}
	
	/**
	 * A class with no saved entry unboxes null and throws. Only SeasonalLayer and ShadowLayer then
	 * fall back to 450, e.g. ShadowLayer on the first rebuild for DAY after a list without it.
	 */
	private void restoreScrollOffsets()
	{
		Iterator it = entities.iterator();
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			if(currentItem instanceof SceneLayer)
			{
				try{
					float value = (Float) savedScrollOffsets.get(currentItem.getClass().getName());
					((SceneLayer)currentItem).setScrollOffset(value);
				}
				catch(Exception e)
				{
					if(currentItem instanceof SeasonalLayer)
					{
						((SeasonalLayer)currentItem).setScrollOffset(defaultScrollOffset);
					}
					if(currentItem instanceof ShadowLayer)
					{
						((ShadowLayer)currentItem).setScrollOffset(defaultScrollOffset);
					}
					
				}
				
			}
		}
	}

	public final ArrayList getEntities()
	{
		return entities;
	}

	public final void onUpdate(float secondsElapsed) 
	{
		// Returns before rebuildPending is cleared, so a pending rebuild waits for a later call at
		// or below 0.5.
		if (secondsElapsed > 0.5000) return;
		
		if (rebuildPending)
		{
			bindScene(config);
			reloadTextures();
			createEntities(config);
			
			//recover scroll offsets
			restoreScrollOffsets();
			
			Iterator it = entities.iterator();
			while(it.hasNext())
			{
				SceneListener currentItem = (SceneListener) it.next();
				currentItem.onStateChanged(config);
				System.out.println(currentItem.getClass());
				currentItem.setVisible(true);
			}
			
			// Runs after the loop, so the wait message ends with setVisible(false) while every
			// other layer keeps true.
			hideWaitMessage();
		}
		rebuildPending = false;
	}

	/**
	 * Only stores the config; the rebuild happens in onUpdate. showWaitMessage comes after
	 * setEntitiesVisible, so the wait message ends with setVisible(true).
	 */
	public final void requestRebuild(SceneConfig conf) 
	{
		setEntitiesVisible(false);
		showWaitMessage();
		System.out.println("ATTACHED!");
		
		config = conf;
		
		
		rebuildPending = true;
	}

	/**
	 * Forwards every touch's coordinates to each SeasonalLayer and always reports the touch as
	 * handled.
	 */
	@Override
	public final boolean a(org.andengine.c.b.e pScene, org.andengine.input.a.a_2 pSceneTouchEvent) 
	{
		// Touch event handler
		Iterator it = entities.iterator();
		
		while(it.hasNext())
		{
			SceneListener currentItem = (SceneListener) it.next();
			if(currentItem instanceof SeasonalLayer)
			{
				((SeasonalLayer)currentItem).onAreaTouched(pSceneTouchEvent.b(), pSceneTouchEvent.c());
			}
		}
		
		return true;
	}
	
	/**
	 * Blocks the calling thread for 250 ms. An interrupt only prints a stack trace and ends the
	 * wait early.
	 */
	public final void reloadTextures()
	{
		engine.i().c();
		engine.i().a();
		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public final void resume() 
	{
		// Drops any rebuild still pending from requestRebuild.
		rebuildPending = false;
		setEntitiesVisible(true);
		hideWaitMessage();
	}

	public final void showWaitMessage() 
	{
		revealWaitMessage();
	}
}
