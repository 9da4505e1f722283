// Stands in for the host's notification, handed to each controller callback.
package com.dassault_systemes.catjdialog;

public class CATNotification
{
}
