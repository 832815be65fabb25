/*
 * Reads a JSON asset into a ChangeCourseListEntity: the asset is copied through a 1 KB buffer into
 * memory, decoded as UTF-8 and parsed with Gson.
 */
package app.util;

import android.content.Context;

import com.valsavel.english.function.entity.ChangeCourseListEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class AssetCourseLoader {
    public static ChangeCourseListEntity loadCourseList(String fileName, Context context) throws IOException {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        String text = "";
        // Open and read failures are caught and printed, leaving text at its initial value, which
        // is still passed to Gson below.
        try {
            is = context.getResources().getAssets().open(fileName);
            bos = new ByteArrayOutputStream();
            int len;
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, and each pass copies only the len bytes just read.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            text = new String(bos.toByteArray(), "UTF-8");

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bos != null) bos.close();
        }
        // The anonymous TypeToken subclass hands Gson the full target type.
        Type type = new TypeToken<ChangeCourseListEntity>(){}.getType();
        ChangeCourseListEntity list = new Gson().fromJson(text,type);
        return list;
    }
}
