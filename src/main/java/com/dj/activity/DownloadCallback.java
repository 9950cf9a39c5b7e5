/*
 * Streams an OkHttp response body into a file at the given path. It reports percent progress
 * through the activity's handler after each chunk and signals failure by running
 * DownloadFailedRunnable on the UI thread. Any failure deletes the partial file, and both streams
 * are closed in finally on every path.
 */
package com.dj.activity;

import android.os.Message;
import android.util.Log;

import com.dj.utils.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
  final BaseActivity activity;
  final String downloadPath;

  DownloadCallback(BaseActivity activity, String downloadPath) {
    this.activity = activity;
    this.downloadPath = downloadPath;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    activity.runOnUiThread(new DownloadFailedRunnable(activity));
  }

  @Override
  public void onResponse(Call call, Response response) {
    InputStream is = null;
    byte[] buf = new byte[1048576];
    int len = 0;
    FileOutputStream fos = null;
    try {
      is = response.body().byteStream();
      // A non-successful status is turned into an IOException so that it takes the same catch path
      // as other errors: the failure notice plus deletion of the file.
      if (!response.isSuccessful())
        throw new IOException("HTTP " + response.code());
      long total = response.body().contentLength();
      long current = 0;
      File file = new File(downloadPath);
      fos = new FileOutputStream(file);
      while ((len = is.read(buf)) != -1) {
        fos.write(buf, 0, len);
        current += len;
        // Float division keeps the fraction; for example, 524288 of 1048576 bytes gives 0.5 × 100
        // = 50.
        int progress = (int) (current * 1.0f / total * 100);
        Log.d("h_bl", "progress=" + progress);
        // Each message carries what=1, the percent in arg1 and the target file in obj, and one
        // message is sent per chunk read.
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = progress;
        msg.obj = file;
        activity.handler.sendMessage(msg);

      }
      fos.flush();
      Log.d("h_bl", "文件下载成功");
    } catch (Exception e) {
      activity.runOnUiThread(new DownloadFailedRunnable(activity));
      FileUtil.deleteFile(downloadPath);
    } finally {
      try {
        if (is != null)
          is.close();
      } catch (IOException e) {
      }
      try {
        if (fos != null)
          fos.close();
      } catch (IOException e) {
      }
    }
  }
}
