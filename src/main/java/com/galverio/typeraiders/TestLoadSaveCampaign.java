/*
 * Runnable that reads the default campaign XML through Resources and writes it straight back to
 * the same path with the Simple XML Persister. It logs either success or the exception.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;

import java.io.File;
import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class TestLoadSaveCampaign implements Runnable {
	public void run() {
		try {
			Campaign campaign;
			// Try-with-resources closes the stream before the write reopens the file.
			try (InputStream input = Resources.open("res/campaigns/default.xml")) {
				campaign = new Persister().read(Campaign.class, input);
			}
			new Persister().write(campaign, new File("res/campaigns/default.xml"));
			
			Log.info("Scenes loaded and saved successfuly");
		} catch (Exception e) {
			Log.error("Error loading/saving scene", e);
		}
	}
}
