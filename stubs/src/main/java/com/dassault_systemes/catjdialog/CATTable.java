// Stands in for the host's grid: shows the rows of its key model; a user selects rows by key
// (one at most unless multiple selection is on), which sends the Select notification.
package com.dassault_systemes.catjdialog;

import java.util.Arrays;

import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;

public class CATTable extends CATDialog
{
   private ENOVDataTableModel _keyModel;
   private boolean            _multipleSelection;
   private String[]           _selectedKeys = new String[0];

   public void setKeyModel(ENOVDataTableModel keyModel)
   {
      _keyModel     = keyModel;
      _selectedKeys = new String[0];
   }

   public ENOVDataTableModel getKeyModel()
   {
      return _keyModel;
   }

   public void setMultipleSelection(boolean multipleSelection)
   {
      _multipleSelection = multipleSelection;
   }

   public String[] getSelectedKeys()
   {
      return _selectedKeys;
   }

   public void select(String... keys)
   {
      _selectedKeys = _multipleSelection ? keys : Arrays.copyOf(keys, Math.min(1, keys.length));
      send("Select");
   }

   protected String describe()
   {
      return _keyModel == null ? "" : String.join(" ", _keyModel.getKeys());
   }
}
