// Stands in for the host's frame around a grid; it shows nothing of its own.
package com.dassault_systemes.catjdialog;

public class CATWebPartFrame extends CATDialog
{
}
