/*
 * Returns each SDK text from a fixed five-entry array, using one language index shared by the
 * single instance. A call to setLanguage therefore changes what every later call returns, across
 * the whole SDK.
 */
package com.beldelin.platform.android;

/**
 * The SDK's texts in the language chosen through setLanguage (the index order of Consts'
 * LANGUAGE_*: English, Thai, Indonesian, Vietnamese, Simplified Chinese); English for any other
 * index.
 */
public class BeldelinLang {
    private static final BeldelinLang instance = new BeldelinLang();

    private static final String[] LOADING = {"Loading...", "กำลังโหลด...", "Memuat...", "Đang tải...", "加载中..."};
    private static final String[] UPDATE_TITLE = {"New version", "เวอร์ชันใหม่", "Versi baru", "Phiên bản mới", "发现新版本"};
    private static final String[] EXIT_APP = {"Exit", "ออก", "Keluar", "Thoát", "退出"};
    private static final String[] CANCEL = {"Cancel", "ยกเลิก", "Batal", "Hủy", "取消"};
    private static final String[] UPDATE_CANCELLED = {"Update cancelled", "ยกเลิกการอัปเดตแล้ว", "Pembaruan dibatalkan", "Đã hủy cập nhật", "已取消更新"};
    private static final String[] UPDATE = {"Update", "อัปเดต", "Perbarui", "Cập nhật", "更新"};
    private static final String[] DOWNLOAD_FAILED = {"Download failed", "ดาวน์โหลดล้มเหลว", "Unduhan gagal", "Tải xuống thất bại", "下载失败"};

    /**
     * Volatile so that a language set on one thread is seen by text calls on another.
     */
    private volatile int languageIndex = 0;

    private BeldelinLang() {
    }

    public static BeldelinLang getInstance() {
        return instance;
    }

    public void setLanguage(int languageIndex) {
        this.languageIndex = languageIndex;
    }

    private String text(String[] texts) {
        // The index is read once, so the bounds check and the lookup use the same value even if
        // setLanguage runs meanwhile.
        int i = languageIndex;
        // For example, index 2 gives the third entry, and -1 or 7 gives entry 0.
        return i >= 0 && i < texts.length ? texts[i] : texts[0];
    }

    public String loading() {
        return text(LOADING);
    }

    public String updateTitle() {
        return text(UPDATE_TITLE);
    }

    public String exitApp() {
        return text(EXIT_APP);
    }

    public String cancel() {
        return text(CANCEL);
    }

    public String updateCancelled() {
        return text(UPDATE_CANCELLED);
    }

    public String update() {
        return text(UPDATE);
    }

    public String downloadFailed() {
        return text(DOWNLOAD_FAILED);
    }
}
