/*
 * Collects sprites submitted through draw during a frame, then in render sorts them by layer,
 * vertical position and texture, culls those outside the virtual view, and writes the rest as four
 * interleaved vertices each into one shared buffer that is drawn as quads whenever the bound
 * texture changes. initialize must run once the OpenGL context exists, setVirtualSize and
 * setPhysicalSize before setupOrthoView, and setupOrthoView before the first render, because it
 * points the GL vertex, texture coordinate and color arrays at that buffer. Textures are also
 * created and filled here, and static counters feed printStatistics.
 */
package com.galverio.engine;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashSet;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTCompiledVertexArray;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GLContext;

/**
 * A batching renderer for 2D sprites.
 */
public final class Renderer {

    /**
     * Offset of each field in the vertex buffer.
     */
    private static final int VERTEX_SIZE         = 5 * Float.SIZE / Byte.SIZE;
    /**
     * Each vertex is 20 bytes: x and y floats at byte 0, texture u and v from byte 8, and a 4-byte
     * color from byte 16, where a fifth float would sit.
     */
    private static final int TEXTURE_COORD_OFFSET = 2 * Float.SIZE / Byte.SIZE;
    /**
     * The color occupies a float-sized slot but is written as one packed int and read by OpenGL as
     * four unsigned bytes.
     */
    private static final int COLOR_OFFSET         = 4 * Float.SIZE / Byte.SIZE;
    
    /**
     * Amount of bytes each sprite requires to reside in the vertex buffer.
     */
    private static final int SPRITE_SIZE          = VERTEX_SIZE * 4;

    /**
     * Maximum number of sprites we can handle per frame (determines buffer sizes).
     */
    private static final int MAX_SPRITES_PER_FRAME = 8000;

    /**
     * Statistics for debugging.
     */
    private static int numSpritesSkipped;
    /**
     * Incremented in flushBuffer by the number of sprites actually drawn, so culled sprites never
     * count here.
     */
    private static int numSpritesRendered;
    private static int numFrames;
    /**
     * Counts every sprite with a nonzero angle, including rotated ones that are then culled.
     */
    private static int numSpritesRotated;

    /**
     * Dimensions of the virtual surface.
     */
    private static int virtualWidth;
    private static int virtualHeight;

    /**
     * Dimensions of the physical screen.
     */
    private static int physicalWidth;
    private static int physicalHeight;

    /**
     * This array holds all sprites that are about to be rendered this frame.
     */
    private static Sprite[] spritesToDraw;
    /**
     * Number of filled slots in spritesToDraw; draw appends at this index and render resets it to
     * 0 after each frame.
     */
    private static int numSpritesToDraw = 0;

    /**
     * Arrays for RadixSort.
     */
    private static int[] sort_y;
    /**
     * Sort keys filled per frame by sortSprites, indexed like spritesToDraw.
     */
    private static int[] sort_layer;
    private static int[] sort_texture;

    /**
     * Instance of the radix sorter that sorts all sprites to be rendered into order.
     */
    private static RadixSort sort;

    /**
     * Statistics for debugging.
     */
    private static int maxSpritesInFrame;

    /**
     * OpenGL capabilities.
     */
    private static ContextCapabilities capabilities;

    /**
     * Flag to limit error reporting to one occurence per session.
     */
    private static boolean maxSpritesLimitReached = false;

    /**
     * Highest number of glBindTexture calls render made in a single frame.
     */
    private static int maxTextureSwaps            = 0;
    /**
     * Highest number of distinct texture ids bound in a single frame; for sorted textures A, A, B,
     * A a frame makes 3 swaps but binds only 2 distinct textures.
     */
    private static int maxTexturesSwapped         = 0;
    /**
     * One-shot flag: the next render logs the first frame name of each distinct sprite definition
     * drawn, then clears it.
     */
    private static boolean makeTextureUsageSnapshot;
    /**
     * Bytes allocated by createTexture, at 4 bytes per texel.
     */
    private static int textureMemoryUsed          = 0;

    /**
     * Vertex storage for MAX_SPRITES_PER_FRAME sprites, written through its floats and ints views
     * and handed to OpenGL through views derived from its bytes.
     */
    private static MultiBuffer buffer;

    /**
     * Float view starting at the texture coordinates of the first vertex, passed to
     * glTexCoordPointer with the vertex stride.
     */
    private static FloatBuffer texCoordBuffer;

    /**
     * Byte view starting at the color of the first vertex, passed to glColorPointer with the
     * vertex stride.
     */
    private static ByteBuffer colorBuffer;

    private static ArrayList<Texture> textures;

    /**
     * Receives the id from glGenTextures; rewound before each use so the id is written and read at
     * index 0.
     */
    private static IntBuffer scratch = BufferUtil.createIntBuffer(4);

	/**
	 * Horizontal pixels taken off the viewport by setupOrthoView, half of them on the left; 0
	 * unless widescreen is requested.
	 */
	private static int margin;

    /**
     * Initializes the renderer. This will allocate all buffers and objects needed to draw
     * sprites. This function must be called after the OpenGL context has been created.
     */
    public static void initialize() {
        // Cached so createTexture and flushBuffer can test for OpenGL 1.2 and the compiled vertex
        // array extension without querying each time.
        capabilities = GLContext.getCapabilities();

        spritesToDraw  = new Sprite[MAX_SPRITES_PER_FRAME];
        sort_layer     = new int   [MAX_SPRITES_PER_FRAME];
        sort_texture   = new int   [MAX_SPRITES_PER_FRAME];
        sort_y         = new int   [MAX_SPRITES_PER_FRAME];

        sort      = new RadixSort();
        sort.resetIndices();
        
        textures = new ArrayList<Texture>();

        // 4 vertices per sprite at 20 bytes each: 8000 sprites need 32000 vertices, 640000 bytes.
        buffer = new MultiBuffer((MAX_SPRITES_PER_FRAME << 2) * VERTEX_SIZE);
    
        texCoordBuffer = BufferUtil.chop(buffer.bytes, TEXTURE_COORD_OFFSET).asFloatBuffer();

        colorBuffer = BufferUtil.chop(buffer.bytes, COLOR_OFFSET);
    }

    public static void makeTextureUsageSnapshot() {
        makeTextureUsageSnapshot = true;
    }
    
    /**
     * Queries the current context, so a GL context must exist; returns the first value
     * glGetInteger wrote.
     */
    public static int getMaxTextureSize() {
        IntBuffer v = BufferUtil.createIntBuffer(16);
        GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE, v);
        return v.get();
    }

    /**
     * Percentages use integer division and are relative to sprites actually drawn, not to sprites
     * submitted, so the skipped share can exceed 100 percent. The numSpritesRendered guard avoids
     * dividing by zero before anything is drawn, and numFrames is then nonzero because render
     * increments it in the same call that flushed.
     */
    public static void printStatistics() {
        Log.debug("Used texture memory: " + textureMemoryUsed / 1024 + "KB");
        Log.debug("Frames rendered:  " + numFrames);
        if (numSpritesRendered > 0) {
            Log.debug("Sprites rotated:  " + numSpritesRotated + " (" + (numSpritesRotated * 100 / numSpritesRendered) + "%)");
            Log.debug("Sprites skipped:  " + numSpritesSkipped + " (" + (numSpritesSkipped * 100 / numSpritesRendered) + "%)");
            Log.debug("Sprites per frame:  " + maxSpritesInFrame + " max / " + (numSpritesRendered / numFrames) + " avg");
        }
        Log.debug("Max texture swaps per frame:  " + maxTextureSwaps);
        Log.debug("Max textures swapped per frame:  " + maxTexturesSwapped);
    }

    /**
     * Sets the virtual size of the surface. All further drawing commands will refer
     * to the virtual dimensions set here.
     * 
     * @param w virtual width
     * @param h virtual height
     */
    public static void setVirtualSize(int w, int h) {
        // Read by setupOrthoView for the projection, by drawSprite for culling and by
        // RoundedCorners when that class first loads, so it must be set before any of these.
        virtualWidth  = w;
        virtualHeight = h;
    }

    /**
     * Sets the pysical size of the surface.
     * 
     * @param w physical width
     * @param h physical height
     */
    public static void setPhysicalSize(int w, int h) {
        physicalWidth  = w;
        physicalHeight = h;
    }

    public static int width()        { return virtualWidth; }
    public static int height()       { return virtualHeight; }

    /**
     * Width of the viewport set by setupOrthoView, the physical width minus the margin; the height
     * is not reduced.
     */
    public static int physicalWidth()  { return physicalWidth - margin; }
    public static int physicalHeight() { return physicalHeight; }
    public static int physicalMargin() { return margin; }

    
    /**
     * Sets up the OpenGL environment. Virtual coordinates are mapped onto the viewport.
     * Blending and textures are enabled, depth test is disabled.
     */
    public static void setupOrthoView(boolean widescreen) {
    	// For widescreen the margin is (width - width * 4 / 9) / 3 in integer math: a 1920 pixel
    	// screen gives (1920 - 853) / 3 = 355, so the viewport starts at x 177 and is 1565 pixels
    	// wide. The log prints margin / 2, the left offset.
    	if (widescreen)
    		margin = physicalWidth - (physicalWidth * 4 / 9);
    	else
    		margin = 0;
    		
    	margin /= 3;
    	
    	Log.debug("Screen size: " + physicalWidth + "x" + physicalHeight + ", virtual " + virtualWidth + "x" + virtualHeight
    			+ ", widescreen " + (widescreen ? "enabled" : "disabled") + ", margin " + (margin / 2));

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // Top at 0 and bottom at virtualHeight put the origin at the upper left with y growing
        // downward, and map the virtual size onto the whole viewport whatever its pixel size.
        GL11.glOrtho(0, virtualWidth, virtualHeight, 0, -1, 1);
        
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();

        GL11.glViewport(margin / 2, 0, physicalWidth - margin, physicalHeight);

        // Without depth testing, overlap is decided purely by draw order, which is why render
        // sorts the sprites first.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glShadeModel(GL11.GL_FLAT);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); // gl source blending function

        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
        // These pointers keep referring to the shared buffer, so render only rewrites its
        // contents; calling this before initialize would pass null buffers. All three arrays use
        // the VERTEX_SIZE stride because they are interleaved.
        GL11.glVertexPointer(2, VERTEX_SIZE, buffer.floats);
        GL11.glTexCoordPointer(2, VERTEX_SIZE, texCoordBuffer);
        GL11.glColorPointer(4, true, VERTEX_SIZE, colorBuffer);
    }

    //--- Resource management ---//
    
    public static Texture createTexture(int width, int height) {
        // Non-square or non-power-of-two sizes are rejected with null after logging, before any GL
        // call, so callers must check for null.
        if (width != height) {
            Log.error("Cannot create a non-square texture. Image is " + width + "x" + height + ".");
            return null;
        }
        if (!MathUtil.isPowerOfTwo(width)) {
            Log.error("Cannot create a texture with dimensions that are not a power of two. Image is " + width + "x" + height + ".");
            return null;
        }

        scratch.rewind();
        GL11.glGenTextures(scratch);
        Texture t = new Texture();
        t.width  = width;
        t.height = height;
        t.id     = scratch.get();
        t.area   = new Quad(0, 0, width, height);

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, t.id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        // Edge clamping keeps linear filtering at the texture border from blending in texels of
        // the opposite edge; GL_CLAMP is used when OpenGL 1.2 is missing.
        if (capabilities.OpenGL12) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        } else {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
        }
        // The null data pointer allocates storage without contents; pixels arrive later through
        // uploadTextureData.
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, (int) t.width, (int) t.height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);

        // For example a 1024x1024 texture adds 4194304 bytes, shown as 4096KB by printStatistics.
        textureMemoryUsed += width * height * 4;

        textures.add(t);
        
        return t;
    }

    /**
     * The nine writes cover a (w + 2) x (h + 2) region starting at (x, y); the copy at (x + 1, y +
     * 1) is written last, so the image ends up there surrounded by a one-pixel border repeating
     * its own edge pixels, which linear filtering then samples instead of neighbouring content.
     * The texture must be large enough for that whole region.
     */
    public static void uploadTextureData(Texture texture, Image image, int x, int y) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.id);
        int w = image.width;
        int h = image.height;
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);

        // Also copy the image at every offset of a 3x3 box around the target position.
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 2, y + 2, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 2, y, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y + 2, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y + 1, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 2, y + 1, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 1, y, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 1, y + 2, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        // Must stay last: written earlier, a shifted copy would overwrite the outer rows or
        // columns of the image.
        GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x + 1, y + 1, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
    }

    //--- Screenshots ---//

    public static Image getScreenshot() {
        return getScreenshot(0, 0, physicalWidth, physicalHeight);
    }

    /**
     * glReadPixels counts rows from the bottom, so the top-based y is flipped: with physicalHeight
     * 1080, y 100 and height 200 the read starts at row 780. Coordinates are physical pixels and
     * include the margin area.
     */
    public static Image getScreenshot(int x, int y, int width, int height) {
        Log.debug("Screenshot " + x + " " + y + ", " + width + "x" + height);
        Image image = new Image(width, height);
        GL11.glReadPixels(x, physicalHeight - (y + height), width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.data);
        return image;
    }

    //--- Rendering code ---//

    private static void clearScreen() {
        // Clears to fully transparent black each frame before any sprite is drawn.
        GL11.glClearColor(0,0,0,0);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
    }

    /**
     * Adds the given sprite to an internal list of sprites that will be drawn when <code>render()</code>
     * is called later.
     * @param sprite sprite to draw
     */
    public static void draw(Sprite sprite) {
        // At MAX_SPRITES_PER_FRAME further sprites are dropped; the error is logged only once per
        // session because the flag is never reset.
        if (numSpritesToDraw == MAX_SPRITES_PER_FRAME) {
            if (!maxSpritesLimitReached) {
                Log.error("Sprite limit reached (MAX_SPRITES=" + MAX_SPRITES_PER_FRAME + ")");
                maxSpritesLimitReached = true;
            }
            return;
        }
        spritesToDraw[numSpritesToDraw++] = sprite;
    }

    /**
     * Culls the sprite against the virtual view and returns false if it lies fully outside;
     * otherwise writes its four vertices into slot index and returns true. render passes its
     * running count as index, so culled sprites leave no gap in the buffer.
     */
    private static boolean drawSprite(int index, Sprite sprite) {
        SpriteFrame frame = sprite.definition.frames.get(sprite.frame());
        // Definition and sprite scales multiply: 2 and 1.5 give 3.
        float scaleh  = sprite.definition.scaleHorizontal * sprite.scaleHorizontal;
        float scalev  = sprite.definition.scaleVertical   * sprite.scaleVertical;
        float w       = frame.slice.width * scaleh;
        float h       = frame.slice.height * scalev;
        float x1, y1, x2, y2, x3, y3, x4, y4;
        float viewx   = 0;
        float viewy   = 0;
        float vieww   = virtualWidth;
        float viewh   = virtualHeight;

        float minx, maxx, miny, maxy;
        
        // Calculate the region the sprite will occupy on the screen.
        if (sprite.angle == 0) {
            // The scaled hotspot is the offset from position to the upper left corner: position
            // (100, 50), hotspot (-8, -8), scale 2 and a 16x16 slice give corners (84, 34) and
            // (116, 66).
            x1 = sprite.position.x + frame.hotspotx * scaleh;
            y1 = sprite.position.y + frame.hotspoty * scalev;
            x2 = x1 + w;
            y2 = y1;
            x3 = x2;
            y3 = y1 + h;
            x4 = x1;
            y4 = y3;
            
            // Don't render sprites that are off-screen.
            if (x3 < viewx || y3 < viewy || x1 > viewx + vieww || y1 > viewy + viewh) {
                numSpritesSkipped++;
                return false;
            }
        } else {
            // Rotates each corner offset about position by angle in radians; with angle 0 the same
            // corners as the branch above would result.
            float s  = (float) Math.sin(sprite.angle);
            float c  = (float) Math.cos(sprite.angle);
            float ax = frame.hotspotx * scaleh;
            float ay = frame.hotspoty * scalev;
            x1 = sprite.position.x + ax*c - ay*s;
            y1 = sprite.position.y + ax*s + ay*c; 
            x2 = sprite.position.x + (ax+w)*c - ay*s;
            y2 = sprite.position.y + (ax+w)*s + ay*c;
            x3 = sprite.position.x + (ax+w)*c - (ay+h)*s;
            y3 = sprite.position.y + (ax+w)*s + (ay+h)*c;
            x4 = sprite.position.x + ax*c - (ay+h)*s;
            y4 = sprite.position.y + ax*s + (ay+h)*c; 
                    
            // Counted before culling, so rotated sprites that get skipped are included.
            numSpritesRotated++;
                    
            // Culling uses the bounding box of the rotated corners, so a sprite is kept when its
            // box reaches the view even if its rotated shape does not.
            minx = Math.min(Math.min(x1,x2),Math.min(x3,x4));
            miny = Math.min(Math.min(y1,y2),Math.min(y3,y4));
            maxx = Math.max(Math.max(x1,x2),Math.max(x3,x4));
            maxy = Math.max(Math.max(y1,y2),Math.max(y3,y4));
            if (maxx < viewx || maxy < viewy || minx > viewx+vieww || miny > viewy+viewh) {
                numSpritesSkipped++;
                return false;
            }            
        }
        
        // Write vertex positions, texture coordinates and colors into the buffer.
        int color  = sprite.color.toInt();
        // Offsets are in bytes and shifted right by 2 to index the float and int views: slot 2
        // starts at byte 160, float 40, with its first color at int (160 + 16) >> 2 = 44.
        int offset = index * SPRITE_SIZE;
 
        buffer.floats.position(offset >> 2);
        // Vertices go lower right, lower left, upper left, upper right, each with the matching
        // corner of the slice texture rectangle.
        buffer.floats.put(x3).put(y3).put(frame.slice.textureLowerRight.x).put(frame.slice.textureLowerRight.y);
        buffer.ints.position((offset + COLOR_OFFSET) >> 2);
        buffer.ints.put(color);
        // The next vertex starts 20 bytes further on.
        offset += VERTEX_SIZE;

        buffer.floats.position(offset >> 2);
        buffer.floats.put(x4).put(y4).put(frame.slice.textureUpperLeft.x).put(frame.slice.textureLowerRight.y);
        buffer.ints.position((offset + COLOR_OFFSET) >> 2);
        buffer.ints.put(color);
        offset += VERTEX_SIZE;
        
        buffer.floats.position(offset >> 2);
        buffer.floats.put(x1).put(y1).put(frame.slice.textureUpperLeft.x).put(frame.slice.textureUpperLeft.y);
        buffer.ints.position((offset + COLOR_OFFSET) >> 2);
        buffer.ints.put(color);
        offset += VERTEX_SIZE;
        
        buffer.floats.position(offset >> 2);
        buffer.floats.put(x2).put(y2).put(frame.slice.textureLowerRight.x).put(frame.slice.textureUpperLeft.y);
        buffer.ints.position((offset + COLOR_OFFSET) >> 2);
        buffer.ints.put(color);
        
        return true;
    }

    /**
     * Sorts the sprites to be drawn in the next frame.
     */
    private static void sortSprites() {
        Sprite sprite;
        int n = numSpritesToDraw;
        for (int i = 0; i < n; i++) {
            sprite = spritesToDraw[i];
            // Scaling by 10 before truncating keeps one decimal: y 12.37 becomes 123, so y values
            // within the same tenth compare equal.
            sort_y[i]       = (int) (sprite.position.y * 10); // 1 decimal place
            sort_layer[i]   = sprite.layer;
            sort_texture[i] = sprite.definition.frames.get(sprite.frame()).slice.texture.id;
        }

        // Texture is the least significant key, layer the most.
        sort.resetIndices().sort(sort_texture, n).sort(sort_y, n).sort(sort_layer, n);
    }

    /**
     * Draws spriteCount quads, spriteCount << 2 vertices, from the start of the buffer, locking
     * the arrays when the compiled vertex array extension exists; a count of 0 draws nothing and
     * changes no counter.
     */
    private static void flushBuffer(int spriteCount) {
        if (spriteCount > 0) {
            buffer.floats.flip();
            if (capabilities.GL_EXT_compiled_vertex_array) EXTCompiledVertexArray.glLockArraysEXT(0, spriteCount << 2);
            GL11.glDrawArrays(GL11.GL_QUADS, 0, spriteCount << 2);
            if (capabilities.GL_EXT_compiled_vertex_array) EXTCompiledVertexArray.glUnlockArraysEXT();
            numSpritesRendered += spriteCount;
            // Resets the float view so the next batch is written from slot 0 again.
            buffer.floats.clear();
        }
    }

    public static void render() {
        clearScreen();
        sortSprites();

        // Positions into spritesToDraw in sorted order.
        int[] indices = sort.getIndices();

        int renderCount         = 0; // Number of sprites written to the buffer since the last flush.
        // -1 means nothing bound yet, so the first sprite always binds and counts as a swap
        // without flushing an empty batch.
        int currentTextureID    = -1;
        int frameTextureSwaps   = 0;
        HashSet<Integer> texturesSwapped = new HashSet<Integer>();
        HashSet<String> spritesRendered = new HashSet<String>();

        for (int i = 0; i < numSpritesToDraw; i++) {
            int index = indices[i];

            // Records the name of frame 0 of each definition, deduplicated by the set.
            if (makeTextureUsageSnapshot) {
                spritesRendered.add(spritesToDraw[index].definition.frames.get(0).name);
            }
            
            int textureID = (spritesToDraw[index].definition.frames.get(spritesToDraw[index].frame())).slice.texture.id;
            // The buffer is drawn with a single texture, so the sprites gathered so far are
            // flushed before binding a new one and the next batch restarts at slot 0. The swap is
            // counted even if every sprite then drawn with that texture is culled.
            if (textureID != currentTextureID) {
                if (currentTextureID != -1) {
                    flushBuffer(renderCount);
                    renderCount = 0;
                }
                frameTextureSwaps++;
                texturesSwapped.add(textureID);

                GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureID);
                currentTextureID = textureID;
            }
            
            // A culled sprite does not advance renderCount, so the next sprite reuses its slot.
            if (drawSprite(renderCount, spritesToDraw[index]))
                renderCount++;
        }

        // Draws the last batch, which no texture change flushed.
        flushBuffer(renderCount);

        if (makeTextureUsageSnapshot) {
            for (String name: spritesRendered)
                Log.debug(name);
            makeTextureUsageSnapshot = false;            
        }
        
        maxTextureSwaps     = Math.max(maxTextureSwaps, frameTextureSwaps);
        maxTexturesSwapped  = Math.max(maxTexturesSwapped, texturesSwapped.size());
        maxSpritesInFrame   = Math.max(maxSpritesInFrame, numSpritesToDraw);
        // Empties the queue, so sprites must be submitted through draw again every frame.
        numSpritesToDraw    = 0;
        numFrames           += 1;
    }

}
