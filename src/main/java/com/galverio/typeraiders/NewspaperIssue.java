/*
 * Describes one newspaper front page. Simple XML fills the id, main title, left and right title
 * arrays and subtitle from the issues file. The masthead name, issue number, date and price are
 * not mapped and are generated again for each new instance.
 */
package com.galverio.typeraiders;

import com.galverio.engine.NameGenerator;
import com.galverio.engine.Random;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root(name="NewspaperIssue", strict=false)
public class NewspaperIssue {
	/**
	 * One generator is shared by all issues, and each instance draws its name from it.
	 */
	private static NameGenerator nameGenerator = new NameGenerator("res/newspapers/newspapers.txt", "newspaper_name");
	public final String name = nameGenerator.get();
	/**
	 * Volume and number are random offsets added to 100 and 400.
	 */
	public final String number = "Volume " + (100 + Random.nextInt(200)) + ", No. " + (400 + Random.nextInt(500));
	/**
	 * The date is the moment of construction, formatted in English whatever the default locale is.
	 */
	public final String datetime = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.ENGLISH).format(new Date());
	public final String price = Random.from("25", "35", "45") + " cents";

	@Attribute(name="id")
	public String id;
	
	@Element(name="main")
	public String mainTitle;
	
	@ElementArray(name="left")
	public String leftTitle[];
	
	@ElementArray(name="right")
	public String rightTitle[];
	
	@Element(name="subtitle")
	public String subtitle;
}
