/*
 * Builds the main tree scene. onStateChanged first places the tire from the swing flag, then picks
 * one of eight build methods by season and time of day. Each build method creates its sprites in a
 * fixed order through SpriteFactory and the entity classes, keeps the tire it creates in a field,
 * and calls getEngine().d().b(this) once, at a point that varies by scene. onAreaTouched later
 * reads the same tireX, tireY and tire fields, so a touch only reaches the tire from the most
 * recent build. ReflectionLayer and ShadowLayer read this layer's offset and sway range when it is
 * set as their scroller.
 */
package com.dradeza.android.wallpaper.mysummertree.core;

import android.content.Context;

import com.dradeza.android.wallpaper.mysummertree.SceneConfig;
import com.dradeza.android.wallpaper.mysummertree.Season;
import com.dradeza.android.wallpaper.mysummertree.TimeOfDay;
import com.dradeza.android.wallpaper.mysummertree.entity.bee.BeeSprite;
import com.dradeza.android.wallpaper.mysummertree.butterflies.Butterfly;
import com.dradeza.android.wallpaper.mysummertree.comets.Comet;
import com.dradeza.android.wallpaper.mysummertree.fireflies.Firefly;
import com.dradeza.android.wallpaper.mysummertree.hearts.HeartMessage;
import com.dradeza.android.wallpaper.mysummertree.particles.leaf.Leaf;
import com.dradeza.android.wallpaper.mysummertree.particles.sparkle.Sparkle;
import com.dradeza.android.wallpaper.mysummertree.particles.tire.Tire;

import org.andengine.b.a_2;

/**
 * A scene layer that, on each state change, spawns the sprites for one season and time of day and
 * sends touches on the tire to it.
 */
public class SeasonalLayer extends com.dradeza.android.wallpaper.mysummertree.core.SceneLayer
{
    /**
     * Left edge of the tire's touch box, which spans tireX to tireX + 100. onStateChanged sets it
     * to 900 or 1400, and it is 0 before the first state change.
     */
    private int tireX;
    /**
     * Top of the touch box, which spans tireY to tireY + 200. It is 730 in both swing positions.
     */
    private int tireY;
	/**
	 * Set by every build method. It is null until the first build, which onAreaTouched checks
	 * before using it. A state change that builds nothing leaves the previous tire here.
	 */
	private Tire tire;

	/**
	 * All arguments are passed through unchanged; the tire position is set later, in
	 * onStateChanged.
	 */
	public SeasonalLayer (a_2 engine, Context context, boolean swayEnabled, float elementWidth, float swayRange)
	{
		super(engine, context, swayEnabled, elementWidth, swayRange);
	}
	
	/**
	 * Spring night scene: a comet, then stars, the tree, tire and limb, and an optional heart.
	 * This layer is registered right after the comet, before the other sprites.
	 */
	private void buildSpringNight (final SceneConfig config)
	{
	    // The comet arguments 0, 500 and 100 are the same in the spring, summer and autumn night
	    // scenes, and in each of them the comet is the only sprite created before the layer is
	    // registered.
	    Comet.spawn("gfx/spring/night", this, 0, 500, 100);
	    
        /* Register this layer. */
       this.getEngine().d().b(this);
        
        /* Spawn the twinkling stars. */
        Firefly.spawnMany("gfx/spring/night", this, false, 0, 800, 700, 950, 20, 0.3f, 1f);
        
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/spring/night/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 0.9f, 1F, 750, 725, 728, 180);
        
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/spring/night", TimeOfDay.NIGHT, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/spring/night/tree.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/spring/night/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.1f, 1F, 1170, 670, 150, 162);    
        
        // The heart and its two initials are spawned only when the config enables them, always at
        // 1150, 820.
        if (config.isHeartVisible())                   
        {
            // The initials are read once at build time, so a changed initial only shows after
            // another onStateChanged.
            HeartMessage.spawnHeart("gfx/spring/night", Season.SUMMER, TimeOfDay.NIGHT, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
	}	

	/**
	 * Autumn night scene: like spring night but without stars, and with a flickering pumpkin added
	 * last.
	 */
	private void buildAutumnNight (final SceneConfig config)
	{
        Comet.spawn("gfx/autumn/night", this, 0, 500, 100);
        
        /* Register this layer. */
       this.getEngine().d().b(this);
           
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/autumn/night/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 0.9f, 1F, 750, 725, 728, 180);
       
        /* Spawn the tire. */
		this.tire = Tire.create("gfx/autumn/night", TimeOfDay.NIGHT, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/autumn/night/tree.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/autumn/night/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.1f, 1F, 1170, 670, 150, 162);    
        
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/autumn/night", Season.SUMMER, TimeOfDay.NIGHT, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
        
        // The pumpkin and its flicker sprite take the same placement arguments as the tree.
        SpriteFactory.createSprite("gfx/autumn/night/pumpkin.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0f, 1F, 650, 100, 1143, 961);

        // The returned sprite is kept so a modifier can be attached to it; the plain pumpkin above
        // needs no reference.
        org.andengine.c.d.e pumpkinFlicker = SpriteFactory.createSprite("gfx/autumn/night/pumpkin_flicker.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0f, 1F, 650, 100, 1143, 961);

        // startColor and endColor mirror each other: every argument that is 0.5 in one is 1 in the
        // other.
        org.andengine.c.a.a startColor = new org.andengine.c.a.a(0.5f, 1f, 0.5f);
        org.andengine.c.a.a endColor = new org.andengine.c.a.a(1f, 0.5f, 1f);

        // The k instance is wrapped in a new f and passed to pumpkinFlicker.a. Each autumn night
        // build creates its own set, so no modifier object is shared between builds.
        org.andengine.c.a.k loopColorModifier = new org.andengine.c.a.k(startColor, endColor);
         
        /* Let the pumpkin flicker endlessly. */
        pumpkinFlicker.a(new org.andengine.c.a.f(
                loopColorModifier));
	}

	/**
	 * Summer night scene, built in the same order as spring night but with 30 stars and RGBA_4444
	 * textures.
	 */
	private void buildSummerNight (final SceneConfig config)
	{   
        // Summer night is the only night scene whose stars span 0 to the layer's element width;
        // spring night uses a fixed 0 to 800.
        Comet.spawn("gfx/summer/night", this, 0, 500, 100);
        
        /* Register this layer. */
       this.getEngine().d().b(this);
        
        /* Spawn the twinkling stars. */
        Firefly.spawnMany("gfx/summer/night", this, false, 0, this.getElementWidth(), 700, 950, 30, 0.3f, 1f);
               
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/summer/night/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 0.9f, 1F, 750, 725, 728, 180);
       
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/summer/night", TimeOfDay.NIGHT, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/summer/night/tree.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/summer/night/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    
        
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/summer/night", Season.SUMMER, TimeOfDay.NIGHT, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
	}
	
	/**
	 * Winter night scene: no comet or stars. Ten sparkles follow the tree and heart, and the layer
	 * is registered last.
	 */
	private void buildWinterNight (final SceneConfig config)
	{   
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/winter/night", TimeOfDay.NIGHT, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/winter/night/tree.png", this, org.andengine.opengl.c.b.a.RGBA_8888, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/winter/night/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    
        
        // Winter scenes pass Season.WINTER to the heart and autumn day passes Season.AUTUMN, while
        // every other scene passes Season.SUMMER.
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/winter/night", Season.WINTER, TimeOfDay.NIGHT, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
        
        // Each sparkle has a fixed position; the three values after the coordinates differ from
        // one sparkle to the next.
        Sparkle.spawnSparkle("gfx/winter/night", this, 710, 510, 0.7f, 1f, 0.81f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 800, 280, 0.5f, 1f, 1.1f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 850, 600, 0.7f, 1.3f, 1.7f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 950, 300, 0.5f, 1f, 1.15f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1130, 470, 0.7f, 1f, 1.15f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1150, 150, 1.3f, 1.5f, 0.65f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1150, 700, 0.5f, 1f, 1f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1350, 440, 0.5f, 0.9f, 1.5f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1550, 390, 0.7f, 1f, 0.7f);
        Sparkle.spawnSparkle("gfx/winter/night", this, 1600, 770, 1f, 1.5f, 0.6f);
        
        /* Register this layer. */
       this.getEngine().d().b(this);
	}
	
	/**
	 * Summer day scene: a butterfly behind the tree and a second one after the heart. Each takes
	 * its color from the config.
	 */
	private void buildSummerDay (final SceneConfig config)
	{
        /* Spawn a butterfly floating about. */        
        Butterfly.spawn("gfx/summer/day", this, 700, 750, config.getButterfly1Color(), 0.35f, 43, true, 0.3f);
            
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/summer/day/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 0.9f, 1F, 750, 725, 728, 180);
       
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/summer/day", TimeOfDay.DAY, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/summer/day/tree.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/summer/day/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    

        // Both butterfly calls read their color from config at build time, so a changed
        // ButterflyColor only shows after the next rebuild.
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/summer/day", Season.SUMMER, TimeOfDay.DAY, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }

        /* Spawn another butterfly floating about. */        
        Butterfly.spawn("gfx/summer/day", this, 550, 650, config.getButterfly2Color(), 0.6f, 47, false, 0.3f);        
        
        /* Register this layer. */
       this.getEngine().d().b(this);
	}	
	
	/**
	 * Spring day scene: one bee before the tree and two more after the heart.
	 */
	private void buildSpringDay (final SceneConfig config)
	{
        /* Spawn a bee buzzing about. */
        BeeSprite.createBee("gfx/spring/day", this, 0, 700, 0.50f, 70, true, 0.75f);
        
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/spring/day/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 0.9f, 1F, 750, 725, 728, 180);
       
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/spring/day", TimeOfDay.DAY, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/spring/day/tree.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/spring/day/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    
                             
        // The bees created after the heart get false as their boolean argument, while the first
        // bee gets true; the two butterflies in summer day are split the same way.
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/spring/day", Season.SUMMER, TimeOfDay.DAY, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }

        /* Spawn another bee buzzing about. */                                 
        BeeSprite.createBee("gfx/spring/day", this, 500, 750, 1.0f, 80, false, 0.75f);
        
        /* Spawn another bee buzzing about. */                                 
        BeeSprite.createBee("gfx/spring/day", this, 1500, 800, 1.5f, 73, false, 0.75f);
        
        /* Register this layer. */
       this.getEngine().d().b(this);
	}

	/**
	 * Autumn day scene: falling leaves are spawned between the tree back and the tire.
	 */
	private void buildAutumnDay (final SceneConfig config)
	{
        /* Spawn the back of the tree. */
        SpriteFactory.createSprite("gfx/autumn/day/tree_back.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 0.9f, 1F, 750, 725, 728, 180);
       
        /* Spawn the leaves. */
        Leaf.spawnLeaves("gfx/autumn/day", this, 550, 1793, 300, 1280, 50);  
                                      
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/autumn/day", TimeOfDay.DAY, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/autumn/day/tree.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/autumn/day/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    
                            
        // Leaves are this scene's only extra sprites, so without the heart it holds just the tree
        // back, leaves, tire, tree and limb.
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/autumn/day", Season.AUTUMN, TimeOfDay.DAY, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
        
        /* Register this layer. */
       this.getEngine().d().b(this);
	}	

	/**
	 * Winter day scene: only the tire, tree, limb and optional heart.
	 */
	private void buildWinterDay (final SceneConfig config)
	{
           
        /* Spawn the tire. */
        this.tire = Tire.create("gfx/winter/day", TimeOfDay.DAY, this, 150, this.tireX, this.tireY);
        
        /* Spawn the tree. */
        SpriteFactory.createSprite("gfx/winter/day/tree.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.0f, 1F, 650, 100, 1143, 961);
        
        /* Spawn the limb. */
        SpriteFactory.createSprite("gfx/winter/day/tree_limb.png", this, org.andengine.opengl.c.b.a.RGBA_4444, 1.1f, 1F, 1170, 670, 150, 162);    
                            
        // Winter day creates no tree_back sprite. Winter night is the only other scene without
        // one.
        if (config.isHeartVisible())                   
        {
            HeartMessage.spawnHeart("gfx/winter/day", Season.WINTER, TimeOfDay.DAY, this, 
                    config.getFirstInitial(), config.getSecondInitial(), 1150, 820);
        }
        
        /* Register this layer. */
       this.getEngine().d().b(this);
	}
	

	/**
	 * Touches move the tire only when they land inside its box after the sway shift; anything else
	 * is ignored.
	 */
	public final void onAreaTouched (final float touchX, final float touchY)
	{                
        /* Shift the touch by the current sway offset of the layer. */
        float val = this.getScrollOffset()*this.getSwayRange();
        // A positive offset maps the touch to the element width minus the offset; a negative one
        // adds its size. With swayRange 100, a scroll offset of 0.5 gives val 50 and adds the
        // element width - 50, while -0.5 gives val -50 and adds 50. Only X is shifted; touchY is
        // tested as given.
        float newTouchX = touchX + ((val > 0) ? this.getElementWidth() - val : val*-1);
        
        /* Check if the user touched the tire on the tree. */
        if ((newTouchX >= this.tireX) && (newTouchX <= (this.tireX+100))
                && (touchY >= this.tireY) && (touchY <= (this.tireY+200)))
        {   
            /* Accelerate the rotation speed of the tire. */
            if (this.tire != null)
            {
                // Worked through with element width 2000 and sway range 100: offset 0.5 turns a
                // touch at x 0 into 1950, outside a 1400–1500 box. Offset -0.5 turns a touch at
                // 1380 into 1430, which is inside. A touch before the first state change can reach
                // the box at 0–100 but finds tire null.
                this.tire.accelerate();
            }
        }
	}

	/**
	 * Each call spawns the scene for the config's season and time of day. The tire location
	 * follows the swing setting, either 900 or 1400 on X, with Y 730 in both cases.
	 */
	@Override
	public final void onStateChanged (final SceneConfig config)
	{   
	    /* Set the location of the tire and swing. */
        if (config.isSwingPosition())
        {
            // These coordinates must be set before the season switch, because every build method
            // hands tireX and tireY to Tire.create, and onAreaTouched tests touches against the
            // same values.
            this.tireX = 900;
            this.tireY = 730;
        }
        else
        {
            // With swing false the tire is hit for shifted X from 1400 to 1500 and Y from 730 to
            // 930.
            this.tireX = 1400;
            this.tireY = 730;
        }
        
	    /* Check which season to spawn. */
	    switch (config.getSeason())
        {
        	// Each inner switch picks one build method. A time of day other than DAY or NIGHT
        	// builds nothing, leaving tire on the previous scene's tire while tireX and tireY have
        	// already moved.
        	case SUMMER:
        	{	    
        	    /* Spawn sprites based on time of day. */
        	    switch (config.getTimeOfDay())
        	    {
                	// Builds only add sprites: nothing in this method removes what an earlier call
                	// created.
                	case DAY:   { this.buildSummerDay(config); break; }
                	// The night builds register the layer at different points: right after the
                	// comet in spring, summer and autumn, and last of all in winter.
                	case NIGHT: { this.buildSummerNight(config); break; }
                	default:    { break; }
        	    }
        	    
        	    break;
        	}
        	case AUTUMN:
        	{
        	    /* Spawn sprites based on time of day. */
        	    switch (config.getTimeOfDay())
        	    {
                    case DAY:   { this.buildAutumnDay(config); break; }
                    case NIGHT: { this.buildAutumnNight(config); break; }
                    default:    { break; }
        	    }   
        	    
        	    break;
        	}
        	// Winter is handled here like the other seasons, whereas ShadowLayer returns early for
        	// it.
        	case WINTER:
        	{
                /* Spawn sprites based on time of day. */
                switch (config.getTimeOfDay())
                {
                    case DAY:   { this.buildWinterDay(config); break; }
                    case NIGHT: { this.buildWinterNight(config); break; }
                    default:    { break; }
                }       	    
        		break;
        	} 
        	case SPRING:
        	{
                /* Spawn sprites based on time of day. */
                switch (config.getTimeOfDay())
                {
                    case DAY:   { this.buildSpringDay(config); break; }
                    case NIGHT: { this.buildSpringNight(config); break; }
                    default:    { break; }
                }        	    
        	    break;
        	}
        	// An unmatched season lands here and builds nothing. A null season throws at the outer
        	// switch, after the tire coordinates have already been updated.
        	default: { break; }
        }	    
	}
}
