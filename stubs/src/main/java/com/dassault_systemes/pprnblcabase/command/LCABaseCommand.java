// Stands in for the host's command base: stackSingleObjectDialog builds the dialog that <name>.xml
// on the classpath defines, with its controller and widgets, hands the controller the session,
// the dialog, the selected object and the command, sends the create and document changed
// notifications, and keeps the dialog open in the session.
package com.dassault_systemes.pprnblcabase.command;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.controller.LCASingleObjectDialogController;

public class LCABaseCommand
{
   private String _name;

   /**
    * The name of the dialog this command stacked.
    */
   public String getName()
   {
      return _name;
   }

   /**
    * The definition's root names the Controller class; each child element is a widget of the
    * catjdialog class that it is named after, set into the controller's field of its Name. Each
    * attribute binds the notification it names to the controller method it gives (no widget sends
    * Name or Controller).
    */
   protected void stackSingleObjectDialog(CATSession session, String name, boolean flag)
   {
      _name = name;
      try (InputStream in = getClass().getClassLoader().getResourceAsStream(name + ".xml"))
      {
         Element definition = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
         LCASingleObjectDialogController controller = (LCASingleObjectDialogController)
            Class.forName(definition.getAttribute("Controller")).getDeclaredConstructor().newInstance();
         CATDialog dialog = new CATDialog(name, controller);
         bind(dialog, definition);
         NodeList widgets = definition.getElementsByTagName("*");
         for (int i = 0; i < widgets.getLength(); i++)
         {
            Element   element = (Element) widgets.item(i);
            CATDialog widget  = (CATDialog) Class.forName(CATDialog.class.getPackageName() + "." + element.getTagName())
                                                 .getDeclaredConstructor().newInstance();
            dialog.add(element.getAttribute("Name"), widget);
            bind(widget, element);
            controller.getClass().getField(element.getAttribute("Name")).set(controller, widget);
         }
         controller._session     = session;
         controller._dialog      = dialog;
         controller._dataObj     = session.getSelectedObject();
         controller._lcaCmdObject = this;
         session.setDialog(dialog);
         dialog.send("Create");
         dialog.send("DocumentChanged");
      }
      catch (Exception e)
      {
         throw new IllegalStateException("Cannot stack dialog " + name, e);
      }
   }

   private static void bind(CATDialog widget, Element element)
   {
      NamedNodeMap attributes = element.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++)
      {
         widget.bind(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
      }
   }
}
