/*
 * Application subclass that prepares the app's shared services when defaultProcessInit runs. It
 * sets the app version and log flag, then starts crash reporting, the HTTP client, Hawk storage,
 * the OSS client, the push-click handler and the greenDAO database, in that order. The OSS client
 * and DAO session are kept in static fields, so every caller shares the same instances.
 * getAppDebug feeds the logging and HTTP debug switches. The fragment manager is created lazily
 * through its getter.
 */
package com.evtedor.gamelife;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.guangda.dao.DaoMaster;
import com.guangda.dao.DaoSession;
import com.qualario.comments.frame.CommonApplication;
import com.qualario.comments.util.L;
import com.qualario.comments.util.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.tencent.bugly.crashreport.CrashReport;
import com.evtedor.gamelife.groble.fragManager.CustomFragmentManager;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.util.C;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.receiver.MessageCall;

import ricky.oknet.OkHttpUtils;
import ricky.oknet.cookie.store.PersistentCookieStore;

public class PassengerApp extends CommonApplication {

  private static DaoSession daoSession;
  private CustomFragmentManager mFragmentManager;

  public static OSS mOss;

  /**
   * Always false, and defaultProcessInit passes this value to L.LogEnable and to both HTTP debug
   * flags, so this one return value switches all of them.
   */
  @Override protected boolean getAppDebug() {
    return false;
  }

  /**
   * Each step runs once here, and getDaoSession returns null until initDatabase, the last step,
   * has finished.
   */
  @Override protected void defaultProcessInit() {
    Constant.APP_VERSION = SystemTool.getAppVersion(this);
    L.LogEnable = getAppDebug();
    initBugly();
    initOkhttp();
    initHawk();
    initOss();
    initData();
    initDatabase();
  }

  private void initData() {
    // A pushed text message opens the main screen.
    MessageCall.setOnBrandItemClickListener(new MessageCall.OnBrandItemClickListener() {
      @Override public void doClick(int type, String id) {
        // Opens the main screen with the application as context, forwarding only the push type.
        MainAty.startAtyForPush(PassengerApp.this, type);
      }
    });
  }

  private void initBugly() {
    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
  }

  private void initOkhttp() {
    OkHttpUtils.init(this);
    // Every request uses C.getHost() as its base URL, and the connect, read and write timeouts all
    // take Constant.NETWORK_TIMEOUT.
    OkHttpUtils.getInstance().baseUrl(C.getHost()).debug(getAppDebug(), getAppDebug(), "OKNet")
        .setConnectTimeout(Constant.NETWORK_TIMEOUT)
        .setReadTimeOut(Constant.NETWORK_TIMEOUT)
        .setWriteTimeOut(Constant.NETWORK_TIMEOUT)
        .setCookieStore(new PersistentCookieStore());
  }

  private void initHawk() {
    // Hawk values go to SQLite-backed storage without encryption and with full log output; build()
    // completes the setup.
    Hawk.init(this).setEncryptionMethod(HawkBuilder.EncryptionMethod.NO_ENCRYPTION).
        setStorage(HawkBuilder.newSqliteStorage(this)).setLogLevel(LogLevel.FULL).build();
  }

  /**
   * 该方法做oss的初始化操作
   */
  private void initOss() {
    // An exception anywhere in this block is only printed, so mOss stays null and later users of
    // it see null.
    try {
      // The endpoint can be overridden with the gamelife.oss system property; when that property
      // is unset, the built-in default endpoint is used.
      String endpoint = System.getProperty("gamelife.oss", "http://oss-cn-shenzhen.aliyuncs.com");
      OSSCredentialProvider credentialProvider =
          new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID",
              "YOUR_ACCESS_KEY_SECRET");
      ClientConfiguration conf = new ClientConfiguration();
      // The same timeout as the HTTP client's.
      conf.setConnectionTimeout(Constant.NETWORK_TIMEOUT); // 连接超时
      conf.setSocketTimeout(Constant.NETWORK_TIMEOUT); // socket超时
      conf.setMaxConcurrentRequest(5); // 最大并发请求数
      conf.setMaxErrorRetry(2); // 失败后最大重试次数
      conf.setIpWithHeader("lolimages.oss-cn-shenzhen.aliyuncs.com"); // Host header (the bucket) for an IP endpoint
      mOss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initDatabase() {
    // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises, so
    // stored rows do not survive an upgrade.
    DaoMaster.DevOpenHelper devOpenHelper =
        new DaoMaster.DevOpenHelper(this, "youjiDb", null);
    SQLiteDatabase db = devOpenHelper.getWritableDatabase();
    DaoMaster daoMaster = new DaoMaster(db);
    // Stored in a static field, so every getDaoSession caller shares this single session.
    daoSession = daoMaster.newSession();
  }

  public DaoSession getDaoSession() {
    return daoSession;
  }

  public CustomFragmentManager getFragmentManager() {
    // The manager is built on the first call, and later calls return the same instance.
    if (mFragmentManager == null) {
      mFragmentManager = new CustomFragmentManager();
    }
    return mFragmentManager;
  }
}
