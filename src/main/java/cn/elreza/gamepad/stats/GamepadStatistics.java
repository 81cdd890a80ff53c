/*
 * Records gamepad and mapping events as comma-separated lines appended to a file in the app's
 * files directory, and later sends them to a stats server as binary StatRecord messages. Each
 * reporter method passes its event name to logEvent, which builds the fields, joins them and
 * writes the line under the shared lock. uploadStats sends each eight-field line, then deletes the
 * file and reopens an empty one. The constructor opens the file, so events can be logged once an
 * instance exists.
 */
package cn.elreza.gamepad.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.elreza.gamepad.utils.FileContentUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GamepadStatistics implements GamepadStatsReporter {
    public final String channelKey= "KO_CHANNEL";
    private String channel = "openID";//获得该值后初始化 ， 则渠道信息通过value=“XXX”传入
    private String packageName = "app_pkgname";
    private String appVersion = "app_pkgname";
    private String statsFilePath = "E:\\fileStatiCache.txt";
    private FileOutputStream statsStream;

    private String serverHost = "collector.example";
    private Context context;
    private Object lock = new Object();

    private int serverPort = 51234;

    /**
     * Fills the package name, version name and KO_CHANNEL metadata value. If the lookup throws,
     * the error is printed and the remaining defaults stay. A missing metadata key leaves channel
     * null, which joinFields writes as an empty field.
     */
    public GamepadStatistics(Context context) {
        this.context = context;
        statsFilePath = context.getFilesDir() + File.separator + "fileStatiCache.txt";
        channel = "chanel_default";
        packageName = "app_pkgname";
        appVersion = "app_version";
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            packageName = context.getPackageName();
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            if (info != null && info.metaData != null) {
                channel = info.metaData.getString(channelKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        openStatsFile();
    }

    /**
     * 打开文件
     */
    public void openStatsFile() {
        synchronized (lock) {
            try {
                File fileStatic = new File(statsFilePath);
                if (!fileStatic.exists()) {
                    fileStatic.createNewFile();
                }
                // Append mode keeps lines from earlier runs until an upload deletes the file. An
                // IOException here is only printed.
                statsStream = new FileOutputStream(statsFilePath, true);//追加写入文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * 写入一条统计记录
     */
    private void logEvent(String eventName, String ...fields) {
        // For example, addGamepad("a","b","c","d") writes atGamepadAdd, then the channel, package
        // and version, then b,a,c,d.
        String[] data = buildFields(eventName,fields);
        writeLine(joinFields(data).toString());
    }

    /**
     * Needs at least four fields, or an ArrayIndexOutOfBoundsException is thrown, and any extras
     * are dropped. The first two fields swap, so fields[1] fills the gp_desc slot and fields[0]
     * the gp_name slot.
     */
    private String[] buildFields(String eventName,String ...fields){
        // 字段顺序与 StatRecord 的 fieldNames 一致
        return new String[]{eventName,channel,packageName,appVersion,fields[1],fields[0],fields[2],fields[3]};
    }
    /**
     * Joins with commas and no trailing comma, writing null as empty: {"x",null,"y"} gives "x,,y".
     */
    public StringBuilder joinFields(String[] datas){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < datas.length; i++) {
            String data = datas[i];
            builder.append(data != null ? data : "");
            if(i < datas.length - 1){
                builder.append(",");
            }
        }
        System.out.println(builder.toString());
        return builder;
    }
    /***
     *
     * @param line 一条已经格式话好的日志信息
     */
    private void writeLine(String line) {
        // The lock keeps each line whole across threads and stops writes during a delete or
        // reopen. Flushing puts every line in the file at once.
        synchronized (lock) {
            try {
                statsStream.write(line.toString().getBytes("UTF-8"));
                statsStream.write("\n".getBytes());
                statsStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeStream() {
        try {
            statsStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     */
    private void deleteStatsFile() {
        synchronized (lock) {
            File f = new File(statsFilePath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    @Override
    public void upload() {
        System.out.println("GamepadStatistser:upload");
        // Returns at once; the sending is left to a new StatsUploadThread given this instance.
        new StatsUploadThread(this).start();

    }

    @Override
    public void addGamepad(String... fields) {
        String action = "atGamepadAdd";
        logEvent(action, fields);
    }

    @Override
    public void activeGamepad(String... fields) {
        String action = "atGamepadActive";
        logEvent(action, fields);
    }
    @Override
    public void mappingMatchViaLocalTable(String... fields) {
        String action = "atGamepadMappingMatchViaLocalTable";
        logEvent(action, fields);
    }

    @Override
    public void mappingMatchViaSharePer(String... fields) {
        String action = "atGamepadMappingMatchViaSharePer";
        logEvent(action, fields);
    }

    @Override
    public void sdkInstance(String... fields) {
        String action = "atGamepadSdkInstance";
        logEvent(action, fields);
    }

    @Override
    public void mapping(String... fields) {
        String action = "atGamepadMapping";
        logEvent(action, fields);
    }

    @Override
    public void mappingSuccess(String... fields) {
        String action = "atGamepadMappingSuccess";
        logEvent(action, fields);
    }

    @Override
    public void mappingFail(String... fields) {
        String action = "atGamepadMappingFail";
        logEvent(action, fields);
    }

    @Override
    public void mappingMatchViaNet(String... fields) {
        String action = "atGamepadMappingMatchViaNet";
        logEvent(action, fields);
    }
    public void uploadStats() throws IOException {
        System.out.println("GamepadStatistser:upload start");
        // If connecting fails, the IOException leaves the file untouched, so its lines wait for
        // the next upload.
        StatsConnection connection = new StatsConnection(serverHost, serverPort);
        connection.connect();
        DataOutputStream stream = connection.getStream();
        String filecontent = FileContentUtils.readFileText(new File(statsFilePath));
        String[] lines = filecontent.split("\n");
        try {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                String[] fields = line.split(",");
                // A line is sent only if it splits into exactly eight parts. String.split drops
                // trailing empty strings, so a line ending in empty values falls short and is
                // skipped, as is one where a value holds a comma.
                if (fields != null && fields.length == 8) {
                    StatRecord record = new StatRecord(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7]);
                    stream.write(record.toBytes());
                    stream.flush();
                }
            }
        } finally {
            // Also closed when a write fails, so the connection does not stay open.
            stream.close();
        }
        // Reached only when every write succeeded; a failed write propagates and keeps the file,
        // so lines already sent go out again. The stream is closed before deleting, and
        // openStatsFile creates a new empty file.
        closeStream();
        deleteStatsFile();
        openStatsFile();
        System.out.println("GamepadStatistser:upload complete");
    }
}
