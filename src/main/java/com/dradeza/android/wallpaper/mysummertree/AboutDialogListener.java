/*
 * Dialog button listener that holds its AboutPreferenceListener; its click handler is empty, so
 * pressing the button only dismisses the dialog.
 */
package com.dradeza.android.wallpaper.mysummertree;

import android.content.DialogInterface;

class AboutDialogListener implements DialogInterface.OnClickListener
{
	final AboutPreferenceListener aboutOwner;
	
	AboutDialogListener(AboutPreferenceListener owner)
	{
		aboutOwner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		
	}
}
