/*
 * Checks in the background whether the app should prompt for an update, and shows that prompt.
 * checkForUpdate stores the context and application, then starts ConfigFetcher. ConfigFetcher
 * looks up the device country and requests the update config from a server, falling back to a
 * cached copy or a default BaseConfig, then decides on the UI thread whether to show the dialog.
 * The dialog's positive button either opens the configured URL or starts ApkDownloader, which
 * saves the file while showing progress and then asks the system to install it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alnolor.base.BaseApplication;
import com.alnolor.base.dao.BaseConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateChecker {
    Context context;
    BaseApplication app;

    /**
     * Must run before anything else, because both inner tasks and createUpdateDialog read the
     * context and app fields set here; the cast requires the application class to be a
     * BaseApplication.
     */
    public void checkForUpdate(Context context) {
        this.context = context;
        this.app = (BaseApplication) context.getApplicationContext();
        new ConfigFetcher().execute();

    }

    /**
     * allowNeverUpdate adds a dismiss-only negative button; without it, the non-cancelable dialog
     * closes only through the update action.
     */
    private AlertDialog createUpdateDialog(boolean allowNeverUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(this.app.config.getUpdateConfig().getTitle());
        builder.setMessage(this.app.config.getUpdateConfig().getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(this.context.getResources().getString(R.string.base_update_bt_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A type of "market" hands the URL to whatever activity handles ACTION_VIEW; any
                // other type downloads it as an APK instead.
                if (UpdateChecker.this.app.config.getUpdateConfig().getType().equals("market"))
                    UpdateChecker.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UpdateChecker.this.app.config.getUpdateConfig().getUrl())));
                else {
                    // The file name is the current time in milliseconds plus ".apk", so each
                    // download gets a fresh name.
                    new ApkDownloader("/sdcard/Download/" + Calendar.getInstance().getTimeInMillis() + ".apk").
                            execute(UpdateChecker.this.app.config.getUpdateConfig().getUrl());
                }
                dialog.dismiss();
            }
        });
        if (allowNeverUpdate) {
            builder.setNegativeButton(this.context.getResources().getString(R.string.base_update_bt_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        return builder.create();
    }

    /**
     * Leaves app.config non-null and initialised before onPostExecute reads it. versionCode starts
     * as "0" so it still parses as a number if the package lookup fails.
     */
    class ConfigFetcher extends AsyncTask<Void, Void, Void> {
        String versionCode;

        ConfigFetcher() {
            this.versionCode = "0";
        }

        /**
         * The country lookup comes first and only logs its failures; ipInfo then stays empty and
         * the country stays whatever AppUtils held before.
         */
        protected Void doInBackground(Void... params) {
            String ipInfo = "";
            try {
                Request request = new Request.Builder()
                        .url("https://ipinfo.io/json")
                        .build();
                Response response = app.getHttpClient().newCall(request).execute();

                if (response.isSuccessful()) {
                    ipInfo = response.body().string();
                    JSONObject json = new JSONObject(ipInfo);
                    AppUtils.setCountry(context, json.getString("country"));
                }
                response.close();
            } catch (Exception e) {
                Logger.error("error progress ipInfo: " + e.getMessage());
            }


            try {
                // Converted to a string because it is sent in the query and later compared through
                // Integer.parseInt.
                this.versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
            } catch (PackageManager.NameNotFoundException e) {
            }

            // Only ipInfo is URI-encoded; the other values go into the query string unencoded.
            String configUrl = "https://sdk.updates.example/android/apps/control-new.php?code=" +
                    context.getResources().getString(R.string.code_app) + "&date_install=" + AppUtils.getDateInstall(context) + "&version=" + this.versionCode + "&deviceID=" + AppUtils.getDeviceId(context)
                    + "&country=" + AppUtils.getCountry(context) + "&ipInfo=" + Uri.encode(ipInfo);

            Logger.info("url update: " + configUrl);

            try {
                Request request = new Request.Builder()
                        .url(configUrl)
                        .build();
                Response response = app.getHttpClient().newCall(request).execute();

                if (response.isSuccessful()) {
                    String json = response.body().string();
                    // On success, the raw JSON becomes the live config and is also cached to
                    // files/txt/base.txt so that later failed requests can reuse it.
                    app.config = app.gson.fromJson(json, BaseConfig.class);
                    // ghi lai du lieu
                    AppUtils.writeFile(context, new File(context.getFilesDir().getPath() + "/txt/base.txt"), json);
                } else {
                    // A non-success response and any exception (see the catch below) take the same
                    // fallback: the cached file if it exists, otherwise a default BaseConfig.
                    response.close();
                    //  doc fie txt
                    File fileBase = new File(context.getFilesDir().getPath() + "/txt/base.txt");
                    if (fileBase.exists()) {
                        app.config = app.gson.fromJson(AppUtils.readFile(fileBase), BaseConfig.class);
                    } else {
                        app.config = new BaseConfig();
                    }
                }
            } catch (Exception e) {
                Logger.error("error request update: " + e.getMessage());
                File fileBase = new File(context.getFilesDir().getPath() + "/txt/base.txt");
                if (fileBase.exists()) {
                    app.config = app.gson.fromJson(AppUtils.readFile(fileBase), BaseConfig.class);
                } else {
                    app.config = new BaseConfig();
                }
            }

            // Gson's fromJson can return null, so this guard keeps init from being called on a
            // null config.
            if (app.config == null)
                app.config = new BaseConfig();
            app.config.init(context);

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so dialogs can be shown from here.
         */
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showUpdatePopup(aVoid);
        }

        protected void showUpdatePopup(Void aVoid) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // note update dialog
            long lastTimeShowUpdate = app.preferences.getLong("HDVupdate_lasttime_show_updatepopup", 0);
            // The offset is multiplied by 1000, so it is read as seconds and compared with a
            // millisecond difference. For example, an offset of 3600 with the last popup 30
            // minutes ago gives 1,800,000 ≤ 3,600,000, so nothing is shown. A missing preference
            // defaults to 0, so the first check passes.
            if ((currentTime - lastTimeShowUpdate) <= app.config.getUpdateConfig().getOffsetTime() * 1000) {
                // khong update thi dung o day
                Logger.debug("offset time show update popup");
                return;
            }

            // Status 1 is optional, with a "no" button, and is shown only when the server's
            // version code is higher than the installed one. Status 2 is forced, with no "no"
            // button, and is shown whatever the version. Any other status shows nothing.
            if (app.config.getUpdateConfig().getStatus() == 1) {
                int currentVersionCode = Integer.parseInt(this.versionCode);
                int newVersionCode = Integer.parseInt(app.config.getUpdateConfig().getVersionCode());
                if (currentVersionCode < newVersionCode) {

                    AlertDialog alertDialog = createUpdateDialog(true);
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    alertDialog.show();
                    // The timestamp is written only when a dialog is actually shown, so the
                    // throttle counts from the last displayed popup.
                    app.preferencesEditor.putLong("HDVupdate_lasttime_show_updatepopup", Calendar.getInstance().getTimeInMillis());
                    app.preferencesEditor.commit();
                } else {
                    Logger.debug("version manifest lon h\u01a1n. khong update");
                }


            } else if (app.config.getUpdateConfig().getStatus() == 2) {

                AlertDialog alertDialog = createUpdateDialog(false);
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                alertDialog.show();
                app.preferencesEditor.putLong("HDVupdate_lasttime_show_updatepopup", Calendar.getInstance().getTimeInMillis());
                app.preferencesEditor.commit();
            }

        }
    }


    /**
     * Downloads the URL given to execute into filePath, reporting percent done on a progress
     * dialog, then opens the installer on success or shows a toast on failure.
     */
    class ApkDownloader extends AsyncTask<String, String, Boolean> {
        String filePath;
        ProgressDialog progressDialog;

        ApkDownloader(String filePath) {
            this.filePath = filePath;
        }

        /**
         * Runs on the UI thread before the download starts, so the dialog exists before any
         * progress arrives.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setMessage("Downloading file. Please wait...");
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setMax(100);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        }

        protected Boolean doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length; in that case no
                // progress is published and the bar stays at 0.
                int lengthOfFile = connection.getContentLength();
                // url.openStream opens its own connection, separate from the one used above only
                // to read the length.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(this.filePath);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;

                    if (lengthOfFile > 0)
                        publishProgress("" + (int) ((100 * total) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return true;

            } catch (Exception e) {
                Logger.error("Error download file: " + e.getMessage());
                // Any exception (bad URL, network error, or an unwritable path) ends the task as a
                // failure, which leads to the toast.
                return false;
            }
        }

        protected void onProgressUpdate(String... progress) {
            setDownloadProgress(progress);
        }

        /**
         * Progress travels as strings through publishProgress and is parsed back to an int here.
         */
        protected void setDownloadProgress(String... progress) {
            if (this.progressDialog != null)
                this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        protected void onPostExecute(Boolean result) {
            onDownloadComplete(result);
        }

        protected void onDownloadComplete(Boolean isSuccess) {
            // The superclass's onPostExecute is called from this helper rather than from
            // onPostExecute itself.
            super.onPostExecute(isSuccess);
            if (this.progressDialog != null)
                this.progressDialog.dismiss();
            if (isSuccess) {
                context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file://" + this.filePath), "application/vnd.android.package-archive"));
            } else
                Toast.makeText(context, context.getResources().getString(R.string.base_download_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
