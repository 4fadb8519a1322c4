/*
 * Lists the files in a directory that pass an extension filter as the items of a string selection
 * dialog. The constructor stores the directory and extension before calling reload, which fills
 * the item list from them.
 */
package com.galverio.gui;

import com.galverio.engine.Dir;
import com.galverio.engine.FilenameFilterExtension;
import com.galverio.engine.Font;

public class FileSelectDialog extends StringSelectDialog {
  private String dir;
  private String extension;

  public FileSelectDialog(
      String id,
      String title,
      String dir,
      String extension,
      Font fontNormal,
      Font fontSelected) {
    super(id, title, fontNormal, fontSelected);
    this.dir = dir;
    this.extension = extension;
    reload();
  }
  
  @Override
  public void reload() {
    // With a null directory, reload leaves the current items as they are instead of clearing them.
    if (dir != null) {
      listContext.items.clear();
      for (String filename : Dir.list(dir, new FilenameFilterExtension(extension))) {
        listContext.items.add(filename);
      }
    }
  }
}
