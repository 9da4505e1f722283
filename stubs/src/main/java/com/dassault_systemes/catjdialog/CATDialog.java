// Stands in for the host's dialog framework: every widget is a CATDialog and transmits
// notifications; the dialog that a command stacks is one too, holding its widgets by name and the
// controller that the notifications bound in its definition call. It prints what a user sees.
package com.dassault_systemes.catjdialog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CATDialog
{
   private String                 _name;
   private CATDialog              _dialog     = this;
   private Object                 _controller;
   private Map<String, CATDialog> _widgets    = new LinkedHashMap<>();
   private Map<String, String>    _callbacks  = new HashMap<>();

   public CATDialog()
   {
   }

   public CATDialog(String name, Object controller)
   {
      _name       = name;
      _controller = controller;
   }

   public String getName()
   {
      return _name;
   }

   public void add(String name, CATDialog widget)
   {
      widget._name   = name;
      widget._dialog = this;
      _widgets.put(name, widget);
   }

   public CATDialog getWidget(String name)
   {
      return _widgets.get(name);
   }

   /**
    * Binds a notification of this widget to the controller method that it calls.
    */
   public void bind(String notification, String method)
   {
      _callbacks.put(notification, method);
   }

   /**
    * Calls the controller method bound to the notification with this widget, a CATNotification
    * and null; a notification with no binding does nothing.
    */
   public void send(String notification)
   {
      String method = _callbacks.get(notification);
      if (method == null) return;
      Object controller = _dialog._controller;
      try
      {
         controller.getClass().getMethod(method, CATDialog.class, CATNotification.class, Object.class)
                   .invoke(controller, this, new CATNotification(), null);
      }
      catch (ReflectiveOperationException e)
      {
         throw new IllegalStateException(_name + " " + notification + " -> " + method, e);
      }
   }

   /**
    * Prints the dialog's name, then each widget that shows something.
    */
   public void print()
   {
      System.out.println(_name);
      for (Map.Entry<String, CATDialog> widget : _widgets.entrySet())
      {
         String shown = widget.getValue().describe();
         if (shown != null) System.out.println("   " + widget.getKey() + ": " + shown);
      }
   }

   /**
    * What a user sees of this widget, or null for nothing.
    */
   protected String describe()
   {
      return null;
   }
}
