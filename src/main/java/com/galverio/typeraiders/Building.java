/*
 * Represents a destructible building assembled from XML decorations. On commit it takes its box
 * origin and size from the facade decoration. On enter it registers a static collision body and
 * builds its warning, its destroyed version and its sound banks. Each update computes neighbour
 * shadows once, breaks windows in proportion to lost energy, may start smoke below half energy,
 * and collapses at zero energy into debris with a camera shake, removing its body. Rendering draws
 * either the intact or the destroyed decorations plus shadows, in world, editor or thumbnail
 * space.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Body;
import com.galverio.engine.Box;
import com.galverio.engine.Camera;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.SelectionContainer;
import com.galverio.engine.Shake;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundBank;
import com.galverio.engine.SoundGroup;
import com.galverio.engine.Sprites;
import com.galverio.engine.Stage;
import com.galverio.engine.WrappedActor;
import com.galverio.gui.LayerFilter;
import com.galverio.gui.Thumbnail;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

@Root(name = "Building", strict = false)
public class Building extends WrappedActor implements Vulnerable, Thumbnail, SelectionContainer<BuildingDecoration>
{
    @Attribute(name = "Id")
    public int id = 0;
    
    /**
     * The box origin is the reference point of the decorations' local coordinates; render and box
     * subtract it from each decoration position.
     */
    @Attribute(name = "BoxX", required = false)
    public float boxX = 0;
    @Attribute(name = "BoxY", required = false)
    public float boxY = 0;
    
    @ElementList(name = "Decorations")
    public ArrayList<BuildingDecoration> decorations = new ArrayList<>();
    
    private Body<Actor> body;
    private Smoke smoke;
    private boolean shouldSmoke;
    /**
     * A side shadow stays null when the neighbour on that side is missing or does not reach lower
     * than this building.
     */
    public BuildingDecoration shadowLeft, shadowRight, shadowBottom;
    public ImmutableList<BuildingDecoration> destroyed; 
    private SoundBank collapse, glass;
    
    private boolean collapsed;
    private int numWindowsBroken = 0;
    /**
     * Holds the break count already applied, so each update breaks only the windows newly covered
     * by lost energy.
     */
    private int numWindowsBrokenPrevious;
    private boolean shadowsUpdated;
    
    private Warning warning;
    
    /**
     * Energy starts at 1 and damage subtracts from it without clamping, so it can fall below zero;
     * the collapse check uses <= 0.
     */
    private float energy = 1f;

    public Building()
    {
    }
    
    /**
     * Uses the facade decoration, or the first decoration when Guava's find throws because none
     * matches, as the source of boxX/boxY and width/height. With no decorations, the box and size
     * keep their previous values.
     */
    public void updateBox()
    {
        if (decorations.size() > 0)
        {
            BuildingDecoration decoration = null;
            
            try
            {
                decoration = Iterables.find(decorations, BuildingDecorationFilters.isFacade);
            }
            catch (NoSuchElementException e)
            {
                decoration = decorations.get(0);
            }
            
            if (decoration != null)
            {
                boxX = decoration.x;
                boxY = decoration.y;
                
                width = decoration.sprite.width();
                height = decoration.sprite.height();
            }
        }
    }
    
    /**
     * Picks the nearest building strictly to the left and to the right by x. Buildings at the same
     * x, this one included, are ignored.
     */
    public void updateShadows(Iterable<Building> buildings)
    {
        Building left = null;
        Building right = null;
        for (Building building : buildings)
        {
            if (building.x < x)
            {
                if (left == null || left.x < building.x)
                    left = building;
            }
            else if (building.x > x)
            {
                if (right == null || right.x > building.x)
                    right = building;
            }
        }
        
        shadowLeft = getShadowSide(left, false);
        shadowRight = getShadowSide(right, true);
        shadowBottom = getShadowBottom();
    }
    
    /**
     * The building's bottom edge in world space.
     */
    public float floor()
    {
        return y + height;
    }
    
    /**
     * The bottom shadow is stretched horizontally to the building width and placed so that its
     * bottom meets the box's bottom edge.
     */
    protected BuildingDecoration getShadowBottom()
    {
        BuildingDecoration shadow = new BuildingDecoration();
        
        shadow.spriteName = "facade_shadow_bottom_162_1";
        shadow.layer = BuildingLayer.SHADOW_BOTTOM;
        shadow.commit();
        shadow.scalex = width / shadow.sprite.width();
        shadow.x = boxX;
        shadow.y = boxY + height - shadow.sprite.height() * shadow.scaley;
        
        return shadow;
    }
    
    protected BuildingDecoration getShadowSide(Building neighbour, boolean right)
    {
        // A side shadow appears only when the neighbour's bottom edge lies further down, that is
        // has a larger floor value, than this one.
        if (neighbour == null || neighbour.floor() <= floor())
            return null;
        
        BuildingDecoration shadow = new BuildingDecoration();
        
        shadow.spriteName = right ? "facade_shadow_right" : "facade_shadow_left"; 
        shadow.layer = right ? BuildingLayer.SHADOW_RIGHT : BuildingLayer.SHADOW_LEFT;
        shadow.commit();
        
        // Alpha grows with the floor difference: 14 gives 0.2 + 0.4 = 0.6, and any difference of
        // 28 or more reaches the cap of 1.
        float df = neighbour.floor() - floor();
        float fadeVertical = 
                df <= 0 ? 0 :
                0.2f + df / 35f;
        
        float fadeHorizontal = 1f;
        
        shadow.sprite.color.alpha = Math.min(1, fadeHorizontal * fadeVertical);
        
        // The right shadow is aligned to the box's right edge and the left shadow to its left
        // edge.
        if (right)
            shadow.x = boxX + width - shadow.sprite.width() * shadow.scalex;
        else
            shadow.x = boxX;

        // The shadow covers only the part of this building below the neighbour's top. With height
        // 100 and the neighbour's top 30 lower, it is 70 tall, starts at boxY + 30 and is scaled
        // to 70 over the sprite height.
        float shadowHeight = height - Math.max(0, neighbour.y - y);
        shadow.y = boxY + (height - shadowHeight);
        shadow.scaley = Math.max(0, shadowHeight / shadow.sprite.height());
        
        return shadow;
    }
    
    @Commit
    public void commit()
    {
        super.commit();
        updateBox();
    }
    
    /**
     * Entering the stage needs width and height already set by updateBox, because the collision
     * box and the warning's centre offset are derived from them. Smoke is enabled for about half
     * of the buildings.
     */
    @Override
    public void enter(Stage s)
    {
        super.enter(s);

        body = new Body<Actor>(this, this);
        body.boxes.add(new Box(0, 0, width, height));
        stage.map.addStatic(body);
        
        shadowsUpdated = false;
        
        shouldSmoke = Random.nextInt(2) == 0;
        
        warning = new Warning(
                stage,
                new Offset(this, width / 2, height / 2),
                0.1f + 0.1f * Random.nextFloat(),
                Layer.BUILDING_WARNING);
        
        createDestroyedVersion();
        
        glass = new SoundBank(
                "window.*\\.(wav|ogg)", SoundGroup.of(stage, this), 1);
        collapse = new SoundBank(
                "barak_explo[\\d]+.(wav|ogg)", SoundGroup.of(stage, this), 1);
    }
    
    /**
     * Adds bricks, gap and both corners when their builders return a decoration, plus zero to two
     * cracks placed in the lower half of the box.
     */
    protected void createDestroyedVersion()
    {
        ImmutableList.Builder<BuildingDecoration> builder = ImmutableList.builder();
        addDestroyed(builder, BuildingVersions.getBricks(width, height, boxX, boxY));
        addDestroyed(builder, BuildingVersions.getGap(width, height, boxX, boxY));
        addDestroyed(builder, BuildingVersions.getCornerLeft(width, height, boxX, boxY));
        addDestroyed(builder, BuildingVersions.getCornerRight(width, height, boxX, boxY));

        int numCracks = Random.nextInt(3);
        for (int i = 0; i < numCracks; ++i)
        {
            addDestroyed(builder, BuildingVersions.getCrack(width, height / 2f, boxX, boxY + height / 2f));
        }
        
        destroyed = builder.build();
    }
    
    protected void addDestroyed(ImmutableList.Builder<BuildingDecoration> builder, BuildingDecoration decoration)
    {
        if (decoration != null)
            builder.add(decoration);
    }
    
    /**
     * Converts a decoration's local position to world space by subtracting the box origin and
     * adding the building position; the size is the unscaled sprite size.
     */
    @Override
    public Box box(BuildingDecoration decoration)
    {
        return new Box(x + decoration.x - boxX, y + decoration.y - boxY, decoration.sprite.width(), decoration.sprite.height());
    }
    
    /**
     * The top centre of the building.
     */
    public Point attackPoint()
    {
        return new Point(x + width / 2f, y);
    }
    
    /**
     * The warning is drawn only while energy is strictly between 0 and 0.33.
     */
    public void render()
    {
        renderCustom(Layer.BUILDING, 1f, x, y, stage.camera, null);
        
        if (energy < 0.33f && energy > 0)
            warning.render(energy);
    }
    
    public void render(Camera camera, LayerFilter filter)
    {
        renderCustom(Layer.BUILDING, 1f, x, y, camera, filter);
    }
    
    /**
     * Shrinks the building to fit w and h and never enlarges it; -1 leaves that side
     * unconstrained. For example, width 200 with w 100 gives scale 0.5.
     */
    public void thumbnail(float tx, float ty, float w, float h, int tlayer)
    {
        float scale = 1f;
        
        if (w != -1 && width > w)
            scale = Math.min(scale, w / width);
        
        if (h != -1 && height > h)
            scale = Math.min(scale, h / height);
        
        renderCustom(tlayer, scale, tx, ty, null, null);
    }
    
    /**
     * Once the building has collapsed, the destroyed set replaces the decorations, but shadows are
     * still drawn. A null filter draws every layer.
     */
    private void renderCustom(int baseLayer, float scale, float dx, float dy, Camera camera, LayerFilter filter)
    {
        ImmutableList.Builder<BuildingDecoration> render = ImmutableList.builder();
        
        if (collapsed)
            render.addAll(destroyed);
        else
            render.addAll(decorations);

        if (shadowLeft != null) render.add(shadowLeft);
        if (shadowRight != null) render.add(shadowRight);
        if (shadowBottom != null) render.add(shadowBottom);
        
        for (BuildingDecoration d : render.build())
        {
            if (filter == null || filter.accept(d.layer))
                d.render(boxX, boxY, camera, dx, dy, scale, baseLayer);
        }
    }
    
    public float update()
    {
        // Shadows are computed once, on the first update, from the buildings in the ensemble at
        // that time.
        if (!shadowsUpdated)
        {
            updateShadows(stage.ensemble.filter(Building.class));
            shadowsUpdated = true;
        }
        
        numWindowsBrokenPrevious = numWindowsBroken;
        // Windows break in list order as energy falls: with 10 windows, energy 0.75 gives 2 broken
        // and energy 0.5 gives 5, so the windows at indices 2 to 4 break on that update. Window
        // holes are not counted as windows, so adding them leaves the count unchanged.
        numWindowsBroken = (int) (countWindows() * (1f - energy));
        
        int index = 0;
        
        // New holes are collected apart and appended after the loop, because adding to decorations
        // while iterating over it would throw ConcurrentModificationException.
        ArrayList<BuildingDecoration> newDecorations = new ArrayList<>();
        
        for (BuildingDecoration d : decorations)
        {
            if (BuildingDecorationFilters.isWindow.apply(d))
            {
                if (index >= numWindowsBrokenPrevious && index < numWindowsBroken)
                {
                    breakWindow(newDecorations, d);
                }
                ++index;
            }
        }
        
        decorations.addAll(newDecorations);
        
        // Because of the else branch, an update that first creates smoke does not collapse the
        // building, even at zero energy; the collapse happens on the next update.
        if (energy < 0.5f && smoke == null && shouldSmoke)
        {
            smoke = new Smoke(Layer.BUILDING_SMOKE);
            smoke.x = x + width * 0.2f + width * Random.nextFloat() * 0.6f;
            smoke.y = y + 20f;
            stage.ensemble.add(smoke);
        }
        else if (energy <= 0 && !collapsed)
        {
            collapse();
            collapsed = true;
        }
        
        numWindowsBrokenPrevious = numWindowsBroken;
        
        return 0f;
    }
    
    /**
     * The hole is centred on the window's scaled centre and made 12 units smaller than the
     * unscaled sprite. Glass debris uses world coordinates and the scaled window size and falls to
     * the building's floor.
     */
    protected void breakWindow(ArrayList<BuildingDecoration> newDecorations, BuildingDecoration d)
    {
        float dx = d.x + d.scalex * (d.sprite.width() / 2f);
        float dy = d.y + d.scaley * (d.sprite.height() / 2f);  
        
        newDecorations.add(windowHole(dx, dy, d.sprite.width() - 12f, d.sprite.height() - 12f));
        
        stage.ensemble.add(new Glass(x + d.x - boxX, y + d.y - boxY, d.scalex * d.sprite.width(), d.scaley * d.sprite.height(), floor(), 10 + Random.nextInt(10), Layer.DEBRIS));
    
        Sound clip = glass.random();
        if (clip != null)
        {
            clip.gain(0.1f + 0.08f * Random.nextFloat());
            clip.play();
        }
    }
    
    /**
     * Removing the body from the map ends collisions with the collapsed building.
     */
    private void collapse()
    {
        stage.camera.shake(new Shake(stage.timer, 0.1f + 0.3f * Random.nextFloat(), 140f + 40f * Random.nextFloat(), 1 + 2 * Random.nextFloat()));
        stage.ensemble.add(new Boulders(x, y, width, height, floor(), 10 + Random.nextInt(15), Layer.DEBRIS));
        stage.ensemble.add(new Dust(x, y, width, height, 10 + Random.nextInt(15), Layer.DEBRIS_DUST, "dust"));
        stage.ensemble.add(new Debris(x, y, width, height, floor(), 30 + Random.nextInt(30), Layer.DEBRIS_RUBBLE, 1.2f, 52f + 10f * Random.nextFloat(), 1.0f, DebrisSpriteNameFilters.buildingRubble));
        
        Sound clip = collapse.random();
        if (clip != null)
        {
            clip.pitch(1f + 0.2f * Random.nextFloat());
            clip.gain(0.8f + 0.2f * Random.nextFloat());
            clip.play();
        }
        
        stage.map.remove(body);
    }
    
    private int countWindows()
    {
        return Iterables.size(Iterables.filter(decorations, BuildingDecorationFilters.isWindow));
    }
    
    private BuildingDecoration windowHole(float wx, float wy, float w, float h)
    {
        ArrayList<String> names = new ArrayList<>();
        for (String name : Sprites.list())
        {
            if (name.startsWith("windowhole"))
                names.add(name);
        }
        
        BuildingDecoration decoration = new BuildingDecoration();
        
        decoration.layer = 150;
        decoration.spriteName = Random.element(names);
        decoration.commit();
        
        // The hole sprite is scaled uniformly to fit the given size, never above 1, and centred on
        // wx and wy.
        float scale = Math.min(1, Math.min(w / decoration.sprite.width(), h / decoration.sprite.height()));
        decoration.scalex = scale;
        decoration.scaley = scale;
        decoration.x = wx - scale * (decoration.sprite.width() / 2f);
        decoration.y = wy - scale * (decoration.sprite.height() / 2f);
        return decoration;
    }
    
    @Override
    public void damage(float d)
    {
        energy -= d;
    }
    
    @Override
    public float energy()
    {
        return energy;
    }

    @Override
    public String title()
    {
        return String.valueOf(id);
    }
}
