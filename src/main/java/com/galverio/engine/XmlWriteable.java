/*
 * Lets an object supply its own Xml element for output.
 */
package com.galverio.engine;

public interface XmlWriteable {
    public Xml getXmlWriterElement();
}
