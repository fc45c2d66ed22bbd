/* Stand-in for AndEngine's HUD: a scene held by the camera, updated with it and touched first, in
 * camera pixels. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
