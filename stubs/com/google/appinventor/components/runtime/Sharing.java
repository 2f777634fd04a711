// Stand-in for the Sharing component: ShareFile starts an ACTION_SEND intent for the file, of MIME type Type.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;
import java.io.File;

public class Sharing implements Component {
  final Form form;
  String type = "*/*";

  public Sharing(ComponentContainer container) {
    form = container.$form();
  }

  public void Type(String type) {
    this.type = type;
  }

  public void ShareFile(String path) {
    form.startActivity(new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path))));
  }
}
