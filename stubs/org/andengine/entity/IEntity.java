/* Stand-in for AndEngine's IEntity: what a parent, a modifier or a touch needs of an entity. */
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	float getAlpha();

	void setAlpha(float pAlpha);

	float getScale();

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);

	IEntity getParent();

	void setParent(IEntity pParent);

	void onUpdate(float pSecondsElapsed);
}
