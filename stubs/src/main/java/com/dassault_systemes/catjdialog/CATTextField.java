// Stands in for the host's text field: the text a user types, which sends the Modify notification.
package com.dassault_systemes.catjdialog;

public class CATTextField extends CATDialog
{
   private String _text = "";

   public String getText()
   {
      return _text;
   }

   public void type(String text)
   {
      _text = text;
      send("Modify");
   }

   protected String describe()
   {
      return "\"" + _text + "\"";
   }
}
