/*
 * Integer draw-layer numbers for building decorations, which the editor sorts in descending order.
 * The gaps between them leave room for the in-between values 5, 6 and 7 that BuildingVersions
 * uses.
 */
package com.galverio.typeraiders;

public class BuildingLayer
{
	public	static	final	int	DECORATION_BACK = 0;
	public	static	final	int	PLASTER = 4;
	public	static	final	int	DAMAGE = 10;
	public	static	final	int	DOOR = 30;
	public	static	final	int	WINDOW = 40;
	public	static	final	int	WINDOW_HOLE = 50;
	public	static	final	int	BALCONY = 60;
	public	static	final	int	FOLIAGE = 70;
	public	static	final	int	DECORATION_FRONT = 80;
	public	static	final	int	SHADOW_BOTTOM = 82;
	public	static	final	int	SHADOW_LEFT = 83;
	public	static	final	int	SHADOW_RIGHT = 84;
	public	static	final	int	TOP = 90;
}
