/*
 * Uploads log files through HttpUtil on background threads. uploadPackageSysLog first reports
 * network state, and only when that report succeeds with an id does it start an upload of the file
 * under the disk directory tagged with that id. uploadGoogleDumpLog uploads directly and blocks
 * its caller until the upload thread ends. Upload responses are discarded in both paths.
 */
package com.sdk;

import com.sdk.define.MetaDefine;
import com.sdk.define.PlatFromDefine;
import com.sdk.utils.DeviceInfo;
import com.sdk.utils.SDCardScanner;
import com.sdk.utils.log.Logger;
import com.sdk.utils.log.LoggerFactory;
import com.snail.util.HttpUtil;

public class PerforCollect
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PerforCollect.class);
    /**
     * 在后台线程上传更新日志
     * @param iTotalLength 总大小
     * @param log_path 文件路径
     * @param uri uri
     * @param id 上报返回的id
     */
    private static void uploadPackageSysUpdateLog(final int iTotalLength, final String log_path, final String uri, final String id)
    {
        // The caller returns at once and the upload's outcome is ignored. log_path must already be
        // a full path here; uploadPackageSysLog adds the disk directory before calling.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpUtil.sendFileToServer(log_path, id,iTotalLength, uri,
                        new HttpUtil.HttpUpLoadListener()
                        {
                            @Override
                            public void onSuccess(String response) {}

                            @Override
                            public void onFailure(String response) {}
                        });
            }
        }).start();
    }
    /**
     * 上传dump文件，等待上传线程结束
     * @param iTotalLength 总大小
     * @param log_path 相对于磁盘目录的文件路径
     * @param uri uri
     * @param id id
     */
    public static void uploadGoogleDumpLog(final int iTotalLength, final String log_path, final String uri, final String id)
    {
        final Thread upload = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpUtil.sendFileToServer(SDCardScanner.getDiskDir() + "/" + log_path, id,iTotalLength, uri,
                        new HttpUtil.HttpUpLoadListener()
                {
                    @Override
                    public void onSuccess(String response) {}

                    @Override
                    public void onFailure(String response) {}
                });
            }
        });
        upload.start();
        try
        {
            // join holds the calling thread until sendFileToServer returns; if the wait is
            // interrupted the exception is printed and the method returns while the upload may
            // still be running.
            upload.join();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * 上报网络状态，成功后上传更新日志
     * @param type 类型
     * @param iTotalLength 总大小
     * @param log_path 相对于磁盘目录的文件路径
     * @param netWorkStateURL 地址
     * @param parmess 参数
     * @param uri 日志上传地址
     */
    public static void uploadPackageSysLog(final String type, final int iTotalLength, final String log_path, final String netWorkStateURL, final String parmess, final String uri)
    {
        // The full path is built once here and captured by the callback, so the upload after a
        // successful report uses the path as it was at call time.
        final String path = SDCardScanner.getDiskDir() + "/" + log_path;
        // The report sends a fixed game id, the channel name from meta-data and the device
        // version; if the report fails, no upload is started.
        HttpUtil.upUpdateNetWorkState(PlatFromDefine.getmGameActivity().getApplicationContext(), netWorkStateURL,
                "59", PlatFromDefine.getMeta(MetaDefine.SNAIL_CHANNEL_NAME), DeviceInfo.getVersion(), type, parmess,
                new HttpUtil.HttpCallbackListener()
                {
                    @Override
                    public void onSuccess(final String id)
                    {
                        uploadPackageSysUpdateLog(iTotalLength, path , uri, id);
                    }

                    @Override
                    public void onFailure(String message, Throwable throwable)
                    {

                    }
                });

    }
}
