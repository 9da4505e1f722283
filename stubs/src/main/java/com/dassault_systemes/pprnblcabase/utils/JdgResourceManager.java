// Stands in for the host's resource manager: a dialog's strings come from <dialog name>.properties
// on the classpath.
package com.dassault_systemes.pprnblcabase.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.dassault_systemes.catjsystem.CATSession;

public class JdgResourceManager
{
   /**
    * @return the value of id in <xmlDlgName>.properties, else defaultValue
    */
   public static String getStringValue(CATSession session, String xmlDlgName, String id, String defaultValue)
   {
      Properties properties = new Properties();
      try (InputStream in = JdgResourceManager.class.getClassLoader().getResourceAsStream(xmlDlgName + ".properties"))
      {
         if (in != null) properties.load(in);
      }
      catch (IOException e)
      {
         return defaultValue;
      }
      return properties.getProperty(id, defaultValue);
   }
}
