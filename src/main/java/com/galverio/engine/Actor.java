/*
 * Holds an object with position, size, scale, layer and angle that the simpleframework XML library
 * reads and writes as attributes. The persist, commit and complete hooks keep the angle in radians
 * in memory but in degrees in XML. enter records the owning stage, and the other lifecycle methods
 * are empty defaults.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;
import org.simpleframework.xml.core.Complete;
import org.simpleframework.xml.core.Persist;

@Root
public class Actor implements Selectable, Save, Scalable {

  @Attribute(name="X", required=false)
  public float x = 0;
  @Attribute(name="Y", required=false)
  public float y = 0;
  @Attribute(name="Width", required=false)
  public float width = 0;
  @Attribute(name="Height", required=false)
  public float height = 0;
  @Attribute(name="ScaleX", required=false)
  public float scalex = 1;
  @Attribute(name="ScaleY", required=false)
  public float scaley = 1;
  @Attribute(name="Layer", required=false)
  public int layer = 0;
  @Attribute(name="Angle", required=false)
  public float angle = 0;

  public Stage stage;

  /**
   * Runs before serialization and turns the in-memory radians into degrees for the Angle
   * attribute; complete must follow, or the live angle stays in degrees.
   */
  @Persist
  public void persist() {
    angle = (float)Math.toDegrees(angle);
  }
  
  /**
   * After loading, the attribute holds degrees, so Angle="90" becomes about 1.5708 radians here.
   */
  @Commit
  public void commit() {
    angle = (float)Math.toRadians(angle);
  }

  @Complete
  public void complete() {
    // Runs after XML save, giving the live actor back its radians.
    angle = (float)Math.toRadians(angle);
  }

  public boolean persistent() {
    return true;
  }

  public void save() {
  }

  public void enter(Stage s) {
    stage = s;
  }

  public void leave() {
  }

  public void render() {
  }

  public float update() {
    return -1;
  }
  
  @Override
  public void move(float dx, float dy) {
    x += dx; y += dy;
  }
  
  @Override
  public float x() {
    return x;
  }
  
  @Override
  public float y() {
    return y;
  }
  
  @Override
  public void scale(float s) {
    // Multiplies instead of setting, so scale(2) followed by scale(0.5) restores the original
    // factors.
    scalex *= s;
    scaley *= s;
  }
  
}
