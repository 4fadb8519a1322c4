/*
 * A renderable sprite that takes its frames from a SpriteDefinition, either one passed in directly
 * or one looked up by name through Sprites. The frame index inherited from SpriteBase selects the
 * entry used for size and hotspot. Sizes and hotspot offsets combine the definition's scale with
 * this sprite's own horizontal and vertical scale.
 */
package com.galverio.engine;

/**
 * A sprite drawn from the frames of a SpriteDefinition.
 */
public class Sprite extends SpriteBase {
	public SpriteDefinition definition;
	public float angle;

	public Sprite(SpriteDefinition spriteDefinition) {
		super();
		this.angle = 0;
		definition = spriteDefinition;
	}
	
	public Sprite(String name) {
		super();
		this.angle = 0;
		definition = Sprites.get(name);
	}
	
  /**
   * Wraps any index into the frame range, so -1 with 4 frames gives -1 % 4 = -1, then +4 = 3. An
   * empty definition sets frame 0.
   */
  public void setFrame(int frame) {
    final int numFrames = definition.frames.size();
    if (numFrames > 0) {
      this.frame = frame % numFrames;
      if (this.frame < 0)
        this.frame += numFrames;
    }
    else
        this.frame = 0;
  }
	
  public float width(int frames) {
    return definition.width(frame);
  }
  
  public float height(int frames) {
    return definition.height(frame);
  }
  
  public float width() {
    return scaleHorizontal * definition.width(this.frame());
  }
  
  public float height() {
    return scaleVertical * definition.height(this.frame());
  }

	public Box box() {
		Box box = new Box();
		box.x = x();
		box.y = y();
		box.width =  scaleHorizontal * definition.width(this.frame());
		box.height =  scaleVertical * definition.height(this.frame());
		return box;
	}

	/**
	 * Hotspot offset of the current frame, scaled by both the definition's and this sprite's
	 * scale.
	 */
	public float x() {
		return scaleHorizontal * definition.scaleHorizontal * definition.frames.get(this.frame()).hotspotx;
	}
	
	public float y() {
		return scaleVertical * definition.scaleVertical * definition.frames.get(this.frame()).hotspoty;
	}
	
	public void render() {
		Renderer.draw(this);
	}
}
