/* Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole render view, which is
 * how the engine scales touches. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
