// Stands in for the host's web type of a data object: it gives the object's relationships.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVWebType
{
   private ENOVWebRelationships _rels = new ENOVWebRelationships();

   public ENOVWebRelationships getRels()
   {
      return _rels;
   }
}
