/* Stand-in for AndEngine's CameraScene: its children sit in camera coordinates, so it shows (and
 * is touched) in the same place on screen wherever the camera is. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	protected final Camera mCamera;

	public CameraScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	@Override
	protected TouchEvent toSceneCoordinates(final TouchEvent pTouchEvent) {
		return new TouchEvent(pTouchEvent.getAction(), pTouchEvent.getX() - mCamera.getXMin(), pTouchEvent.getY() - mCamera.getYMin(),
				pTouchEvent.getPointerID(), pTouchEvent.getMotionEvent());
	}
}
