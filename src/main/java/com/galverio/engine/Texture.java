package com.galverio.engine;

/**
* A texture id with its pixel size and area.
*/
public class Texture {
  public int id;
  public float width;
  public float height;
  public Quad area;
}
