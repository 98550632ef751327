/*
 * Reads a whole asset file into a string, decoding its bytes with the platform's default charset.
 */
package com.nornefen.data;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetFileReader
{
	public static String readAsText(String fileName, Context context) throws IOException
	{
		String result = "";
        // open throws IOException for a missing asset, and that exception propagates to the
        // caller.
        InputStream input = context.getAssets().open(fileName);

        if(input != null)
        {
            // The buffer is sized from available(). When that reports 0, nothing is read and the
            // result stays empty. Each chunk that is read is decoded on its own and appended.
            int size = input.available();

            if(size > 0)
            {
                // read the entire asset into a local byte buffer
                byte[] buffer = new byte[size];
                int count;
                while ((count = input.read(buffer, 0, buffer.length)) > 0)
                {
                    String inString = new String(buffer, 0, count);
                    result += inString;
                    Log.w("FileUtillities", "Reading from resource " + fileName);
                }
            }
            input.close();
        }

		return result;
	}
}
