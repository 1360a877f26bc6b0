/*
 * Item handler for the photo picker. Index 0 opens a gallery chooser for any image type, and index
 * 1 opens the camera. Both results return to SG.onActivityResult with a request code equal to the
 * index.
 */
package com.belritia.teenpatti;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class PhotoSourceChoiceListener implements DialogInterface.OnClickListener
{
	final SG activity;
	
	PhotoSourceChoiceListener(SG activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
	  switch (which)
	  {
	  case 0:
	      Intent intent = new Intent();
	      intent.setType("image/*");
	      intent.setAction(Intent.ACTION_GET_CONTENT);
	      activity.startActivityForResult(intent, which);
	      break;
	  case 1:
	      Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	      // Only with mounted external storage does the camera get faceImage.jpg in the storage
	      // root as its output, the file onActivityResult then crops; without it, no output file
	      // is set.
	      if (SG.isSdCardMounted()) {
	          intent2.putExtra(MediaStore.EXTRA_OUTPUT,
	          Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")));
	      }
	      activity.startActivityForResult(intent2, 1);
	      break;
	   default:
	       break;
	   }
	}
}
