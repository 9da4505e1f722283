// Stands in for the host's combo box: its items and the one a user picks by index (none, index
// -1, until then); picking sends the Select notification.
package com.dassault_systemes.catjdialog;

public class CATComboBox extends CATDialog
{
   private String[] _items          = new String[0];
   private int      _selectionIndex = -1;

   public void setItems(String[] items)
   {
      _items          = items;
      _selectionIndex = -1;
   }

   public String getSelection()
   {
      return _selectionIndex < 0 ? null : _items[_selectionIndex];
   }

   public int getSelectionIndex()
   {
      return _selectionIndex;
   }

   public void pick(int index)
   {
      _selectionIndex = index;
      send("Select");
   }

   protected String describe()
   {
      return String.join(" ", _items);
   }
}
