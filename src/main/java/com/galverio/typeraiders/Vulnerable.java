/*
 * Something that can take damage and report its energy.
 */
package com.galverio.typeraiders;

public interface Vulnerable {
    void damage(float amount);
    float energy();
}
