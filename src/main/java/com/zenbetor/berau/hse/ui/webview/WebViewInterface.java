package com.zenbetor.berau.hse.ui.webview;

import java.io.File;

/**
 * Told when a file download started by DownloadUtil or DownloadUtilLibrary ends: the file, and
 * the status "sukses" or "gagal" (the file is null then).
 */
public interface WebViewInterface {
    void onDoneDownloadFile(File file, String status);
}
