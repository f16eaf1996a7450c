/*
 * Handles WebView download requests by checking the storage-write permission and building a file
 * name. onDownloadStart derives the name from the URL path with getFileNameFromUrl. If that is
 * empty it falls back to the URL text after the last backslash, then to a timestamp. It then
 * strips characters rejected by illegalCharPattern. It ends by logging the name and showing a
 * toast.
 */
package com.fendedex.widget.Browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.fendedex.R;
import com.fendedex.utils.Logger;
import com.fendedex.utils.Utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NinjaDownloadListener  implements DownloadListener {

    public final Context context;
    /**
     * Matches backslash, slash, colon, asterisk, question mark, percent, double quote, angle
     * brackets and pipe. removeIllegalChars deletes every match.
     */
    public static Pattern illegalCharPattern = Pattern.compile("[\\\\/:*?%\"<>|]");

    public NinjaDownloadListener(Context context){
        this.context = context;
    }

    public static String getFileNameFromUrl(String url){
        try {
            URL parsedUrl = new URL(url);
            String pathName=parsedUrl.getPath();
            String [] pathSegments=pathName.split("[\\\\/]");
            // A path of "/" splits into no segments, so the length check falls through to "".
            if(pathSegments!=null&&pathSegments.length>0){
                String fileName=pathSegments[pathSegments.length-1];
                String [] nameParts=fileName.split("\\.");
                if(nameParts!=null&&nameParts.length>1){
                    int length=nameParts.length;
                    fileName = "";
                    // Rejoins every part except the last with dots and then adds the last part as
                    // the extension. For ["a","b","apk"] this gives "a.b" plus ".apk".
                    for (int i = 0;i<length;i++)
                    {
                        if (i<nameParts.length-1)
                        {
                            fileName+=nameParts[i];
                            if (i<length-2)
                            {
                                fileName+=".";
                            }
                        }

                    }
                    fileName+="."+nameParts[length-1];
                    return fileName;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String removeIllegalChars(String fileName) {
        if (fileName == null) {
            return null;
        }
        Matcher matcher = illegalCharPattern.matcher(fileName);
        return matcher.replaceAll("");
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.log("onDownloadStart " +downloadUrl+"  "+contentDisposition +"   "+mimetype);
        // An unknown size (-1) or an empty URL ends handling with no message.
        if (contentLength == -1 || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // From Android M on, a missing write permission shows a toast and opens this app's details
        // screen instead of continuing. NEW_TASK is added because the context may not be an
        // activity. Failures to open the screen are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PackageManager pm = context.getPackageManager();
            int permission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", Utils.getOwnPackageName(context));
            if (permission != PackageManager.PERMISSION_GRANTED) {
                try {
                    Toast.makeText(context, R.string.permission_record_denied_sd, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("package:" + Utils.getOwnPackageName(context)));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        String downloadFileName=null;

        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadFileName = getFileNameFromUrl(downloadUrl);
            if (!TextUtils.isEmpty(downloadFileName)) {
                // A name taken from the URL gets ".apk" added unless it already ends with it, e.g.
                // "report.pdf" becomes "report.pdf.apk".
                if(!downloadFileName.toLowerCase().endsWith(".apk")) {
                    downloadFileName += ".apk";
                }
            }
        }

        if (TextUtils.isEmpty(downloadFileName)) {
            // lastIndexOf returns -1 when there is no backslash, so the whole URL becomes the
            // name. It is empty only when the URL ends with a backslash.
            downloadFileName = downloadUrl.substring(downloadUrl.lastIndexOf("\\")+1);
            Logger.log("fileName="+downloadFileName);
        }

        if (TextUtils.isEmpty(downloadFileName)) {
            downloadFileName = System.currentTimeMillis() + ".apk";
            Logger.log("fileName="+downloadFileName);
        }

        if (!TextUtils.isEmpty(downloadFileName)) {
            downloadFileName = removeIllegalChars(downloadFileName);
            Logger.log("fileName="+downloadFileName);
        }

        // Both branches append ".apk" when it is missing, so the final name ends in ".apk"
        // whatever the MIME type.
        if (!TextUtils.isEmpty(mimetype) && mimetype.toLowerCase().equals("application/vnd.android.package-archive")) {//apk直接链接
            if(!downloadFileName.toLowerCase().endsWith(".apk")) {
                downloadFileName += ".apk";
            }
        }else{
            if(!downloadFileName.toLowerCase().endsWith(".apk")) {
                downloadFileName += ".apk";
            }
        }

        Logger.log("fileName="+downloadFileName);
        Toast.makeText(context, R.string.added_download_task,
                Toast.LENGTH_SHORT).show();
    }
}
