package com.galverio.engine;

/**
 * Provides bounding boxes of selected objects.
 * 
 * @param T type of object that can be selected
 */
public interface SelectionContainer<T> {

    /**
     * Returns a bounding box of the given object.
     * 
     * @param object selected object
     * @return a bounding box of the object
     */
    public Box box(T object);
	
}
