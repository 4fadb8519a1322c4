package com.galverio.engine;

/**
 * Marker interface with no members of its own.
 */
public interface Selectable extends Moveable, Position {
    // this interface only serves to group several other interfaces to be implemented
    // by a selectable entity.
}
