/*
 * A position tied to a word and to the label that draws it; TypoBlink searches these.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Position;

public interface WordAnchor extends Position {
    TypingLabel label();
    Word word();
}
