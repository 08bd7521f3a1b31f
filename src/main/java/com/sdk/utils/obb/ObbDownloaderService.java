package com.sdk.utils.obb;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * 扩展文件（obb）下载服务，GL2JNIActivity 启动下载时使用
 */
public class ObbDownloaderService extends DownloaderService
{
}
