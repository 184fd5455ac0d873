/*
 * Reports which of two fixed map-app package names are installed on the device. The installed
 * package names are read once from PackageManager and kept in a static list. The filtered result
 * is cached the same way, so later calls return the same list without rescanning until clear()
 * drops both caches.
 */
package com.qualario.comments.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {

    private static ArrayList<String> packageInstalled = null;
    private static ArrayList<String> packageNames = null;

    private static final String[] apps = new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"};

    public static List<String> getMapAppInstalled(Context context) {
        // Computed only on the first call, so apps installed or removed afterwards are not seen
        // until clear() runs.
        if (packageInstalled == null) {
            packageInstalled = new ArrayList<>();
            for (String item : apps) {
                if (isAvilible(context, item)) {
                    packageInstalled.add(item);
                }
            }
        }
        return packageInstalled;
    }

    /**
     * Setting both lists to null makes the next call rescan the installed packages and rebuild the
     * result.
     */
    public static void clear() {
        if (packageInstalled != null) {
            packageInstalled.clear();
            packageInstalled = null;
        }
        if (packageNames != null) {
            packageNames.clear();
            packageNames = null;
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName:应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        if (packageNames == null) {
            final PackageManager packageManager = context.getPackageManager();
            // 获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            packageNames = new ArrayList<>();
            // 用于存储所有已安装程序的包名
            // 从packageInfos中将包名逐一取出，压入packageNames中
            if (packageInfos != null) {
                // When getInstalledPackages returns null the list stays empty, so every check
                // returns false.
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    packageNames.add(packName);
                }
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

}
