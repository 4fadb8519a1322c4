/*
 * Integer layer numbers that place each kind of sprite in the scene's draw order. Some values are
 * derived from others, so the order in which they are declared here does not match their numeric
 * order.
 */
package com.galverio.typeraiders;

public class Layer {

	public static final int SKY = 100;
	/**
	 * The sky group sits just above SKY: moon at 103, stars at 104, back clouds at 105 and front
	 * clouds at 115.
	 */
	public static final int MOON = SKY + 3;
	public static final int STAR = SKY + 4;

	public static final int CLOUD_BACK = SKY + 5;

	public static final int CLOUD_FRONT = SKY + 15;

	public static final int BACKDROP_BACK = 150;
	public static final int LIGHTNING = 151;
	
	public static final int BACKDROP = 156;

	public static final int BACKDROP_FRONT = 300;
	public static final int BACKDROP_BUILDINGS_BACK = 304;

	public static final int BACKDROP_BUILDINGS_FRONT = 314;

	public static final int SAUCER_DEBRIS_BACK = 400;

	public static final int PLANE = 450;
	
	public static final int ROAD = 900;

	public static final int ROAD_SURFACE = 950;

	public static final int ROAD_SHADOW = 1000;
	public static final int ROAD_RAINDROPS = 1100;

	public static final int BUILDING_SMOKE = 1250;

	public static final int BUILDING = 1300;
	public static final int BUILDING_BRICKS = 1305;
	public static final int BUILDING_CRACKS = 1306;
	public static final int BUILDING_GAPS = 1307;
	public static final int BUILDING_CORNERS = 1309;

	public static final int BUILDING_DECORATION_HOLE = 1450;
	public static final int BUILDING_WARNING = 1550;

	public static final int BUILDING_EXPLOSION = 1650;

	public static final int SAUCER_BEAM = 1651;

	/**
	 * At 1150, laser balls sit between road raindrops (1100) and building smoke (1250), below
	 * buildings.
	 */
	public static final int SAUCER_LASER_BALL = 1150;
	public static final int SAUCER_LASER = SAUCER_LASER_BALL + 1;

	/**
	 * This resolves to 1671: above building explosions (1650) and beams (1651) but below road
	 * decoration (1700). The saucer extras that follow run from 1672 to 1677.
	 */
	public static final int SAUCER = SAUCER_LASER + 520;
	
	public static final int SAUCER_DECORATION = SAUCER + 1;
	public static final int SAUCER_DEBRIS_FRONT = SAUCER + 2;
	
	public static final int SAUCER_SMOKE = SAUCER + 4;
	public static final int SAUCER_BEAM_TIP = SAUCER + 5;
	public static final int SAUCER_EXPLOSION	= SAUCER + 6;
	
	public static final int ROAD_DECORATION = 1700;

	public static final int DEBRIS = 1720;
	
	public static final int DEBRIS_RUBBLE = DEBRIS + 1;
	public static final int DEBRIS_DUST = DEBRIS + 2;
	/**
	 * This resolves to 990: just above the road surface (950) and below road shadows (1000), far
	 * below the trunk and top.
	 */
	public static final int TREE_BOTTOM = ROAD_SHADOW - 10;
	/**
	 * Trunk 1750 and top 1751, with LOGO at 1752 and WEATHER at 1800.
	 */
	public static final int TREE_TRUNK = DEBRIS + 30;
	public static final int TREE_TOP = TREE_TRUNK + 1;

	public static final int LOGO = TREE_TOP + 1;
	public static final int WEATHER = LOGO + 48;

	public static final int LEVEL_SELECT_BACKGROUND = 1900;

	/**
	 * Level select text is at 1953, with its label shadow, label and label text at 1954, 1955 and
	 * 1956.
	 */
	public static final int LEVEL_SELECT_TEXT = LEVEL_SELECT_BACKGROUND + 53;
	public static final int LEVEL_SELECT_LABEL_SHADOW = LEVEL_SELECT_TEXT + 1;
	public static final int LEVEL_SELECT_LABEL = LEVEL_SELECT_TEXT + 2;
	public static final int LEVEL_SELECT_LABEL_TEXT = LEVEL_SELECT_TEXT + 3;

	public static final int TEXT = 2820;
	
	public static final int TYPE_SHADOW = 2849;
	public static final int TYPE = 2850;

	/**
	 * CURTAIN and SHADE share 3000, so the layer number alone does not order them against each
	 * other.
	 */
	public static final int CURTAIN = 3000;
	public static final int SHADE = 3000;

}
