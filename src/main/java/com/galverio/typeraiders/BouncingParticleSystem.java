/*
 * Advances each bouncing particle by one frame: it ages the particle out, applies gravity and
 * velocity, bounces it off its floor with damped and randomized motion, and sets its alpha from
 * fade-in and fade-out easing. Returning false from update tells the particle system to drop the
 * particle.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.ParticleSystem;
import com.galverio.engine.Random;

public abstract class BouncingParticleSystem extends ParticleSystem<BouncingParticle>
{
    protected int count;
    protected float floor;
    
    public boolean update(BouncingParticle p)
    {
        float age = stage.timer.now() - p.timestamp;
        // A duration of -1 means the particle never expires.
        if (p.duration != -1 && age >= p.duration)
        {
            return false;
        }
        
        float delta = stage.timer.delta();
        
        // Rotation only advances while the particle is above its floor, since larger y lies lower.
        if (p.y < p.floor)
            p.angle += p.rotation * delta;
        
        p.dy += p.gravity * delta;
        p.x += p.dx * delta;
        p.y += p.dy * delta;
        
        if (p.y > p.floor)
        {
            p.y = p.floor;
            // Bouncing flips the vertical speed and scales it down; for example, dy 200 with
            // dampening 0.5 becomes -100.
            p.dy = -p.dy * p.bounceDampening;
            p.rotation = p.rotationMultiplierAfterBounce * (Random.nextFloat() - 0.5f);
            if (Random.nextBoolean()) p.dx = -p.dx;
            // After a possible sign flip, dx is scaled by a random factor between -1 and 1.
            p.dx *= 2 * (Random.nextFloat() - 0.5f);
        }
        
        float out = p.duration == -1 ? 1 : Easing.easeOutLinear(age, p.durationFadeOut, p.duration);
        p.color.alpha = p.opacity * Easing.easeInLinear(age, p.durationFadeIn) * out;
        
        return true;
    }
}
