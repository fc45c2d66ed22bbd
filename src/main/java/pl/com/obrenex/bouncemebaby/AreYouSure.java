/*
 * Builds an overlay menu scene whose background and buttons depend on the screen-type string given
 * to the constructor, and turns button clicks into scene changes or process exit. The constructor
 * picks one of five layouts: "AYSA", "AYS", "WIN", "LOOSE" or "WIN_ALL". Each layout attaches a
 * centred background sprite and adds one or two scaled items cut from the activity's shared tiled
 * button texture. Each item is built right after its tile index is set on that texture. The scene
 * registers itself as the click listener, and the handler branches on the item ID.
 */
package pl.com.obrenex.bouncemebaby;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

import pl.com.obrenex.bouncemebaby.handlers.KontrolaMuzyki;

/**
 * Also acts as its own click listener, so the button IDs below only need to match between the
 * constructor and onMenuItemClicked.
 */
public class AreYouSure extends MenuScene implements IOnMenuItemClickListener{
	
	/**
	 * Filled after the superclass constructor runs, so the super call below cannot use it and
	 * fetches the singleton itself.
	 */
	BounceMeBaby activity = BounceMeBaby.getInstance();
	
	/**
	 * Menu item IDs read back through item.getID(). They are distinct, so each click reaches
	 * exactly one switch case.
	 */
	final int PAUSE_MENU_QUIT 		= 0;
	final int PAUSE_MENU_NEXT 		= 1;
	final int PAUSE_MENU_RESET 		= 2;
	final int PAUSE_MENU_TAK_ALL    = 3;
	final int PAUSE_MENU_NIE_ALL    = 4;
	
	private Sprite background;
	
	public AreYouSure(String ScreenType) {
		super(BounceMeBaby.getInstance().mSmoothCamera);
		
		// This static flag is set on GameScene whenever an instance is built, whichever screen
		// type is passed.
		GameScene.resetDisable = true;
		
		// A type string that matches no branch leaves the scene with no background and no items,
		// only the listener.
		if(ScreenType == "AYSA")
		{
			background = new Sprite(0,0, activity.quit_background, activity.getVertexBufferObjectManager());
			// Centres the sprite on the camera. With width 480 and a 400-wide sprite, x is 240 -
			// 200 = 40.
			background.setPosition(activity.mSmoothCamera.getWidth()/2 - background.getWidth()/2, 
					activity.mSmoothCamera.getHeight()/2 - background.getHeight()/2);
			this.attachChild(background);
			// Stops this scene from drawing its own background, so only the sprite and items are
			// drawn by it.
			this.setBackgroundEnabled(false);
			
			activity.ays_buttons_background.setCurrentTileIndex(3);
			
			// Each item is 214 by 78. The decorator scales it to 1.1 when selected and back to 1
			// otherwise.
			IMenuItem TakButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_TAK_ALL, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	        
			// Centres the item horizontally. With a camera width of 480: 240 - 107 = 133.
			TakButton.setPosition(activity.mSmoothCamera.getWidth()/2 - TakButton.getWidth()/2, activity.camera.getHeight()/2-80);
			this.addMenuItem(TakButton);
			
			
			activity.ays_buttons_background.setCurrentTileIndex(4);
			
	          IMenuItem NieButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_NIE_ALL, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          // Sits one item height plus a third below the first button: y = TakButton y + 78 +
	          // 26 = TakButton y + 104.
	          NieButton.setPosition(activity.mSmoothCamera.getWidth()/2 - NieButton.getWidth()/2, 
	  				TakButton.getY() + NieButton.getHeight() + NieButton.getHeight()/3);
	          this.addMenuItem(NieButton);
	         
	
			
		}
		else if(ScreenType == "AYS")
		{
			background = new Sprite(0,0, activity.pause_background, activity.getVertexBufferObjectManager());
			background.setPosition(activity.mSmoothCamera.getWidth()/2 - background.getWidth()/2, 
					activity.mSmoothCamera.getHeight()/2 - background.getHeight()/2);
			this.attachChild(background);
			this.setBackgroundEnabled(false);
			

			
			
			// Adds KontrolaMuzyki's icons to this scene, passing "pause" to both calls, before the
			// pause buttons are laid out.
			KontrolaMuzyki km = new KontrolaMuzyki();
			
			km.rysujIkoneMuzyka(this, "pause");
			km.rysujIkoneDzwieku(this, "pause");
			
			activity.ays_buttons_background.setCurrentTileIndex(1);
			
			IMenuItem resetButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_RESET, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          // Shifted left of centre by a further quarter width. With width 480: 240 - 107 -
	          // 53.5 = 79.5.
	          resetButton.setPosition(activity.camera.getWidth()/2 - resetButton.getWidth()/2-resetButton.getWidth()/4, activity.camera.getHeight()/2-80);
	          this.addMenuItem(resetButton);
			
	          activity.ays_buttons_background.setCurrentTileIndex(2);
	          
	          IMenuItem quitButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_QUIT, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          // Not centred like the others; x is half the width minus 16, so with width 480 it is
	          // 224. y is reset y + 78 + 39, one and a half item heights lower.
	          quitButton.setPosition(activity.camera.getWidth()/2 - 16, 
	        		                 resetButton.getY() + resetButton.getHeight() + resetButton.getHeight()/2);
	          
	          
	          
			
	          this.addMenuItem(quitButton);

	          
		}
		else if(ScreenType == "WIN")
		{
			background = new Sprite(0,0, activity.win_background, activity.getVertexBufferObjectManager());
			background.setPosition(activity.mSmoothCamera.getWidth()/2 - background.getWidth()/2, 
					activity.mSmoothCamera.getHeight()/2 - background.getHeight()/2);
			this.attachChild(background);
			this.setBackgroundEnabled(false);
			
			activity.ays_buttons_background.setCurrentTileIndex(0);
			
			IMenuItem nextLevel = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_NEXT, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          
	          // Same vertical anchor as the first button of the other layouts: half the camera
	          // height minus 80.
	          nextLevel.setPosition(activity.mSmoothCamera.getWidth()/2 - nextLevel.getWidth()/2, activity.camera.getHeight()/2-80);
	
	          this.addMenuItem(nextLevel);
	          
	          activity.ays_buttons_background.setCurrentTileIndex(2);
	          
	          IMenuItem quitButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_QUIT, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          
	          // Left-aligned with nextLevel and placed 104 below it (78 + 78/3).
	          quitButton.setPosition(activity.mSmoothCamera.getWidth()/2-nextLevel.getWidth()/2, nextLevel.getY()+nextLevel.getHeight()+nextLevel.getHeight()/3);
	
	          this.addMenuItem(quitButton);
	          
		}
		else if(ScreenType == "LOOSE")
		{
			background = new Sprite(0,0, activity.gameOver_background, activity.getVertexBufferObjectManager());
			background.setPosition(activity.mSmoothCamera.getWidth()/2 - background.getWidth()/2, 
					activity.mSmoothCamera.getHeight()/2 - background.getHeight()/2);
			this.attachChild(background);
			this.setBackgroundEnabled(false);

		
			
			activity.ays_buttons_background.setCurrentTileIndex(1);
			
			IMenuItem resetButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_RESET, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          // The game-over screen centres reset, unlike the pause screen, which shifts it left.
	          resetButton.setPosition(activity.mSmoothCamera.getWidth()/2 - resetButton.getWidth()/2, activity.camera.getHeight()/2-80);
	          this.addMenuItem(resetButton);
	          

	          activity.ays_buttons_background.setCurrentTileIndex(2);
	          
	          IMenuItem quitButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_QUIT, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          
	          // Uses resetButton's width and position, so quit lines up directly under reset, 104
	          // lower.
	          quitButton.setPosition(activity.mSmoothCamera.getWidth()/2 - resetButton.getWidth()/2, 
	        		                 resetButton.getY() + resetButton.getHeight() + resetButton.getHeight()/3);

	
	          this.addMenuItem(quitButton);
	          
		}
		else if(ScreenType == "WIN_ALL")
		{
			background = new Sprite(0,0, activity.win_all_background, activity.getVertexBufferObjectManager());
			background.setPosition(activity.mSmoothCamera.getWidth()/2 - background.getWidth()/2, 
					activity.mSmoothCamera.getHeight()/2 - background.getHeight()/2);
			this.attachChild(background);
			this.setBackgroundEnabled(false);

		
			
			activity.ays_buttons_background.setCurrentTileIndex(2);
          
	          IMenuItem quitButton = new ScaleMenuItemDecorator (
	                  new SpriteMenuItem(PAUSE_MENU_QUIT, 214, 78, activity.ays_buttons_background, activity.getVertexBufferObjectManager()), 1.1f, 1);
	          
	          
	          // The only button here, so it sits at exactly half the camera height rather than 80
	          // above it.
	          quitButton.setPosition(activity.mSmoothCamera.getWidth()/2 - quitButton.getWidth()/2,
	        		                 activity.camera.getHeight()/2);

	
	          this.addMenuItem(quitButton);
	          
		}
		
		// Without this registration, clicks on the items added above would not reach
		// onMenuItemClicked.
		this.setOnMenuItemClickListener(this);
		
			
	}
	
	
	    /**
	     * Returns true for the five known IDs and false for any other.
	     */
	    @Override
	    public boolean onMenuItemClicked(final MenuScene scene, final IMenuItem item, final float pMenuItemLocalX, final float pMenuItemLocalY)
	    {
	        switch(item.getID()) 
	        {
	        	case PAUSE_MENU_QUIT:
        		 // The click sound plays only while this static flag is true. The same check opens
        		 // every case.
        		 if(BounceMeBaby.kontroler_dzwieku == true)
	          		activity.buttonSound.play();
	          		// Removes the overlay from the current scene before the new scene replaces it.
	          		activity.mScene.clearChildScene();
					
	          		// Gives the camera a fresh empty HUD, so whatever the previous HUD showed is
	          		// no longer displayed.
	          		GameScene.hud2 = new HUD();
		        	activity.mSmoothCamera.setHUD(GameScene.hud2);
		        	// currentScene is updated alongside setScene, so the activity's record matches
		        	// the scene shown.
		        	activity.currentScene = BounceMeBaby.SceneType.WORLD_CHOOSE;
		
		        	activity.setScene(new WorldChoose()); 
	             return true;
	
	         case PAUSE_MENU_NEXT:
       		     if(BounceMeBaby.kontroler_dzwieku == true)
	         		activity.buttonSound.play();
	         	 activity.mScene.clearChildScene();
	         	 
	         	 // Compared ignoring case, so "world" or "World" also lead back to world
	         	 // selection.
	         	 if(GameScene.reset_c_ScreenType.equalsIgnoreCase("WORLD")){
	         		GameScene.hud2 = new HUD();
	         		activity.mSmoothCamera.setHUD(GameScene.hud2);
	         		activity.currentScene = BounceMeBaby.SceneType.WORLD_CHOOSE;
	         		activity.setScene(new WorldChoose());
	         	 } else{					
	         		activity.currentScene = BounceMeBaby.SceneType.GAME;
	         		// Starts the level from GameScene's currentWorld and currentLevel, not from
	         		// the reset pair used below.
	         		activity.setScene(new GameScene(GameScene.currentWorld, GameScene.currentLevel));
	         	 }
        	
	            return true;
	         case PAUSE_MENU_RESET:
       		     if(BounceMeBaby.kontroler_dzwieku == true)
	         		activity.buttonSound.play();
	         	activity.mScene.clearChildScene();
	         
	         	activity.currentScene = BounceMeBaby.SceneType.GAME;
	         	// Restarts with the stored reset world and level, keeping the current HUD.
	         	activity.setScene(new GameScene(GameScene.reset_c_World, GameScene.reset_c_Level));
	         
	            return true;
	            
	         case PAUSE_MENU_TAK_ALL:
	       		  if(BounceMeBaby.kontroler_dzwieku == true)
		         		activity.buttonSound.play(); 
	       		  // Ends the whole process. The return after it only satisfies the compiler.
	       		  System.exit(0);

	            return true;
	         case PAUSE_MENU_NIE_ALL:
	        	 if(BounceMeBaby.kontroler_dzwieku == true)
	         		activity.buttonSound.play();
	        	 // Unlike the other cases, this one neither clears the child scene nor replaces
	        	 // the HUD. It sets the scene before updating currentScene.
	        	 activity.setScene(new MainMenu());
	        	 activity.currentScene = BounceMeBaby.SceneType.MAIN_MENU;
	            return true;
	
	            // IDs outside the five constants report the click as not handled.
	            default:
	             return false;
	        }
	    }

}
