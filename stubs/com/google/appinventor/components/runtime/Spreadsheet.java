// Stand-in for the Spreadsheet component (an online table service): its table is the file <TableName>.csv in
// the folder that the system property spreadsheet.dir names, whose first line is id,createdTime,<columns...>.
package com.google.appinventor.components.runtime;

import gnu.lists.LList;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class Spreadsheet implements Component {
  final Form form;
  String tableName = "";

  public Spreadsheet(ComponentContainer container) {
    form = container.$form();
  }

  public void TableName(String tableName) {
    this.tableName = tableName;
  }

  public void GetColumn(String column) {
    LList values = new LList(), rowIds = new LList(), createdTimes = new LList();
    try {
      List<String> lines = Files.readAllLines(Paths.get(System.getProperty("spreadsheet.dir", "."), tableName + ".csv"));
      int index = Arrays.asList(lines.get(0).split(",")).indexOf(column);
      if (index < 0) {
        throw new IOException("No column " + column + " in " + tableName);
      }
      for (String line : lines.subList(1, lines.size())) {
        String[] cells = line.split(",");
        rowIds.add(cells[0]);
        createdTimes.add(cells[1]);
        values.add(cells[index]);
      }
    } catch (IOException e) {
      form.ErrorOccurred(this, "GetColumn", 2601, e.toString());
      return;
    }
    EventDispatcher.dispatchEvent(this, "GotColumn", 200, values, rowIds, createdTimes);
  }
}
