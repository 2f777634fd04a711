// Stand-in for the Download extension: copies the bytes of an http, https or file URL into a file named after
// the URL's last segment, in the folder Folder of the app's files folder, then fires DownloadComplete.
package com.google.appinventor.components.runtime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Download implements Component {
  final Form form;
  String folder = "";

  public Download(ComponentContainer container) {
    form = container.$form();
  }

  public void Folder(String folder) {
    this.folder = folder;
  }

  public void Download(String url) {
    File file = new File(new File(form.getFilesDir(), folder), url.substring(url.lastIndexOf('/') + 1));
    try (InputStream in = new URL(url).openStream()) {
      file.getParentFile().mkdirs();
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      form.ErrorOccurred(this, "Download", 1101, e.toString());
      return;
    }
    EventDispatcher.dispatchEvent(this, "DownloadComplete", url, file.getName(), file.getPath());
  }
}
